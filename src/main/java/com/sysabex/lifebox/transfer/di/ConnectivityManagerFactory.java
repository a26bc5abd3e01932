/*
 * Supplies the ConnectivityManager that TransferModule looks up from its context. get() delegates
 * to the static create, which delegates to provideConnectivityManager, so all three paths return
 * the result of the same lookup.
 */
package com.sysabex.lifebox.transfer.di;

import android.net.ConnectivityManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConnectivityManagerFactory implements Factory<ConnectivityManager> {
    private TransferModule module;

    public ConnectivityManagerFactory(TransferModule module) {
        this.module = module;
    }

    public static ConnectivityManager create(TransferModule transferModule) {
        return provideConnectivityManager(transferModule);
    }

    /**
     * checkNotNull throws a NullPointerException carrying this message if the system service
     * lookup returns null.
     */
    public static ConnectivityManager provideConnectivityManager(TransferModule transferModule) {
        return Preconditions.checkNotNull(transferModule.getConnectivityManager(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public ConnectivityManager get() {
        return create(this.module);
    }
}
