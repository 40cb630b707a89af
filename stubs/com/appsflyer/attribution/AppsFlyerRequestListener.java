// Stand-in for AppsFlyer: the answer to an event request.
package com.appsflyer.attribution;

public interface AppsFlyerRequestListener {
    void onSuccess();

    void onError(int error, String errorDesc);
}
