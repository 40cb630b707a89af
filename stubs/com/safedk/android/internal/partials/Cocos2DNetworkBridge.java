// Stand-in for SafeDK's network bridge: hands the response's body on as it is.
package com.safedk.android.internal.partials;

import okhttp3.Response;
import okhttp3.ResponseBody;

public class Cocos2DNetworkBridge {
    public static ResponseBody okhttp3Response_body(Response response) {
        return response.body();
    }
}
