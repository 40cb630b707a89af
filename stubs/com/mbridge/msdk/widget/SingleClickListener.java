// Stand-in for Mintegral's click listener: hands each click to onSingleClick.
package com.mbridge.msdk.widget;

import android.view.View;

public abstract class SingleClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        onSingleClick(v);
    }

    protected abstract void onSingleClick(View v);
}
