/*
 * Wraps one Context and derives from it the objects the transfer graph needs: system services,
 * resources, preferences, a database and a few helper objects. Each getter computes its value on
 * every call and nothing is cached, so whether one instance is shared depends on how the factories
 * that call these getters are used. The getters are package-private, so only classes in this
 * package, such as the factories, can reach them.
 */
package com.sysabex.lifebox.transfer.di;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.preference.PreferenceManager;

import com.sysabex.lifebox.transfer.client.database.database.TransferDatabase;
import com.sysabex.lifebox.transfer.dialog.DialogFactory;
import com.sysabex.lifebox.transfer.dialog.NetworkHelper;
import com.sysabex.lifebox.transfer.dialog.ProgressCalculator;

import es.dmoral.toasty.Toasty;

public class TransferModule {
    /**
     * Held for the module's lifetime. A null context makes the context-based getters throw a
     * NullPointerException, while getContext would return null and trip the factory's null check.
     */
    private final Context context;

    public TransferModule(Context context) {
        this.context = context;
    }

    Context getContext() {
        return context;
    }

    Resources getResources() {
        return context.getResources();
    }

    ContentResolver getContentResolver() {
        return context.getContentResolver();
    }

    AssetManager getAssets() {
        return context.getAssets();
    }

    Toasty.Config getProvider() {
        // This configuration comes from Toasty's static accessor, not from the context.
        return Toasty.Config.getInstance();
    }

    TransferDatabase getTransferDatabase() {
        // Each call runs the whole chain on the held context with the TransferDatabase class and
        // this name.
        return androidx.i.d_2.a(context, TransferDatabase.class, "LifeboxTransfer-Database").a().b();
    }

    com.google.gson.Gson getHttpClient() {
        return new com.google.gson.Gson();
    }

    WifiManager getWifiManager() {
        // The WiFi service is requested from the application context, unlike the
        // ConnectivityManager below, which comes from the held context directly.
        return (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    SharedPreferences getSharedPreferences() {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    ConnectivityManager getConnectivityManager() {
        return (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    DialogFactory getDialogFactory() {
        return new DialogFactory();
    }

    ProgressCalculator getProgressCalculator() {
        return new ProgressCalculator();
    }

    NetworkHelper getNetworkHelper() {
        return new NetworkHelper();
    }
}
