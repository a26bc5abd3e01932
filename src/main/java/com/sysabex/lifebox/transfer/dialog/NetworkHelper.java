/*
 * Reads Wi-Fi and connectivity state from system services injected from the app component in the
 * constructor. It reports the DHCP gateway as a dotted string, whether the device hotspot is on,
 * and whether there is a connected active network. The hotspot check throws its reflection
 * exceptions to the caller when the method is missing or fails.
 */
package com.sysabex.lifebox.transfer.dialog;

import android.annotation.SuppressLint;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

import com.sysabex.lifebox.transfer.TransferApplication;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import javax.inject.Inject;

@SuppressLint("PrivateApi")
public class NetworkHelper {

    @Inject
    ConnectivityManager connectivityManager;

    @Inject
    WifiManager wifiManager;

    public NetworkHelper() {
        TransferApplication.getAppComponent().inject(this);
    }

    private String intToIp(int i) {
        return (i & 0xFF) + "." + ((i >> 8) & 0xFF) + "." + ((i >> 16) & 0xFF) + "." + ((i >> 24) & 0xFF);
    }

    public String getGatewayAddress() {
        DhcpInfo dhcpInfo = wifiManager.getDhcpInfo();
        return intToIp(dhcpInfo.gateway);
    }

    // getWifiApState is not part of the public WifiManager API, so it is called through reflection
    public boolean isWifiApEnabled() throws IllegalAccessException, NoSuchMethodException, InvocationTargetException
    {
        Class<?> wmclass = wifiManager.getClass();
        Method wifiState = wmclass.getMethod("getWifiApState");
        // The Integer result is unboxed; values above 10 are lowered by 10 first, so a raw 13
        // becomes 3 and passes.
        int state = (int) wifiState.invoke(wifiManager);
        if (state > 10) {
            state -= 10;
        }
        return state == 13 || state == 3;
    }

    public boolean isNetworkConnected() {
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        // Returns false when there is no active network.
        return activeNetwork != null && activeNetwork.isConnected();
    }
}
