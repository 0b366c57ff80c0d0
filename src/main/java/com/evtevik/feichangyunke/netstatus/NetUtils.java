/*
 * Both public checks read the active network from ConnectivityManager, and a missing service or no
 * active network counts as offline. getAPNType sorts a connected network into WIFI, MOBILE, or
 * OTHER for any other type.
 */
package com.evtevik.feichangyunke.netstatus;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络状态工具：当前是否联网，以及联网的类型
 */
public class NetUtils {

    public enum NetType {
        WIFI, MOBILE, OTHER, NONE
    }

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = getActiveInfo(context);
        // Requires a connected network, not just one that exists, so a network that is still
        // connecting gives false.
        return info != null && info.isConnected();
    }

    public static NetType getAPNType(Context context) {
        NetworkInfo info = getActiveInfo(context);
        if (info == null || !info.isConnected()) {
            return NetType.NONE;
        }
        // Uses the legacy type constants, so an Ethernet link, for example, comes out as OTHER.
        switch (info.getType()) {
            case ConnectivityManager.TYPE_WIFI:
                return NetType.WIFI;
            case ConnectivityManager.TYPE_MOBILE:
                return NetType.MOBILE;
            default:
                return NetType.OTHER;
        }
    }

    private static NetworkInfo getActiveInfo(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }
}
