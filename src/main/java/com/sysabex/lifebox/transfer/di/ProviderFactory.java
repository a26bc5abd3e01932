/*
 * Supplies a Toasty.Config, the configuration object of the Toasty toast library, from
 * TransferModule.getProvider, which returns Toasty.Config.getInstance(). get() and create both
 * route through provideProvider.
 */
package com.sysabex.lifebox.transfer.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import es.dmoral.toasty.Toasty;

public final class ProviderFactory implements Factory<Toasty.Config> {
    private TransferModule module;

    public ProviderFactory(TransferModule module) {
        this.module = module;
    }

    public static Toasty.Config create(TransferModule transferModule) {
        return provideProvider(transferModule);
    }

    /**
     * A null configuration triggers a NullPointerException from checkNotNull.
     */
    public static Toasty.Config provideProvider(TransferModule transferModule) {
        return Preconditions.checkNotNull(transferModule.getProvider(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public Toasty.Config get() {
        return create(this.module);
    }
}
