/*
 * Produces NetworkHelper objects by forwarding get() and create to provideNetworkHelper, which
 * calls TransferModule.getNetworkHelper. The module builds a new NetworkHelper on every call, so
 * two injections through this factory never share one.
 */
package com.sysabex.lifebox.transfer.di;

import com.sysabex.lifebox.transfer.dialog.NetworkHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkHelperFactory implements Factory<NetworkHelper> {
    private TransferModule module;

    public NetworkHelperFactory(TransferModule module) {
        this.module = module;
    }

    public static NetworkHelper create(TransferModule transferModule) {
        return provideNetworkHelper(transferModule);
    }

    public static NetworkHelper provideNetworkHelper(TransferModule transferModule) {
        return Preconditions.checkNotNull(transferModule.getNetworkHelper(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public NetworkHelper get() {
        return create(this.module);
    }
}
