/*
 * Reports whether the device has an active Wi-Fi or mobile-data network; a missing connectivity
 * service, no active network or any other network type gives false.
 */
package com.garmetra.okg_driver.controller.utility;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class InternetConnection {

    public static boolean checkConnection(Context context)
    {
        final ConnectivityManager conMgr = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        if (conMgr == null)
            return false;

        final NetworkInfo activeNetwork = conMgr.getActiveNetworkInfo();

        return activeNetwork != null
                && (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI
                || activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE);
    }
}
