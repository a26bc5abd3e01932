package com.sysabex.lifebox.transfer.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProviderFactory implements Factory<b.a.a.b_2.a_2> {
    private TransferModule module;

    public ProviderFactory(TransferModule module) {
        this.module = module;
    }

    public static b.a.a.b_2.a_2 create(TransferModule transferModule) {
        return provideProvider(transferModule);
    }

    /**
     * Delegates to a static call on the returned type; the module's context plays no part in this
     * binding.
     */
    public static b.a.a.b_2.a_2 provideProvider(TransferModule transferModule) {
        return Preconditions.checkNotNull(transferModule.getProvider(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public b.a.a.b_2.a_2 get() {
        return create(this.module);
    }
}
