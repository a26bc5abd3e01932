/*
 * Supplies the WifiManager that TransferModule obtains through its context's application context.
 * get() forwards to create, which forwards to provideWifiManager, and the cast result is checked
 * for null before it is returned.
 */
package com.sysabex.lifebox.transfer.di;

import android.net.wifi.WifiManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WifiManagerFactory implements Factory<WifiManager> {
    private TransferModule module;

    public WifiManagerFactory(TransferModule module) {
        this.module = module;
    }

    public static WifiManager create(TransferModule transferModule) {
        return provideWifiManager(transferModule);
    }

    /**
     * On a device without the WiFi service, getSystemService returns null, and checkNotNull turns
     * that into a NullPointerException.
     */
    public static WifiManager provideWifiManager(TransferModule transferModule) {
        return Preconditions.checkNotNull(transferModule.getWifiManager(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public WifiManager get() {
        return create(this.module);
    }
}
