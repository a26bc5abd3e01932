/*
 * Sets NetworkHelper's two @Inject fields one at a time. Each method replaces only its own field.
 */
package com.sysabex.lifebox.transfer.dialog;

import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;

public final class NetworkHelperInjector {

    public static void injectConnectivityManager(NetworkHelper instance, ConnectivityManager connectivityManager) {
        instance.connectivityManager = connectivityManager;
    }

    public static void injectWifiManager(NetworkHelper instance, WifiManager wifiManager) {
        instance.wifiManager = wifiManager;
    }
}
