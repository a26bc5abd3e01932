/*
 * Returns the Context that TransferModule was constructed with, through the chain get() to create
 * to provideContext. The module keeps that context in a final field, so each call yields the same
 * object.
 */
package com.sysabex.lifebox.transfer.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextFactory implements Factory<Context> {
    private TransferModule module;

    public ContextFactory(TransferModule module) {
        this.module = module;
    }

    public static Context create(TransferModule transferModule) {
        return provideContext(transferModule);
    }

    public static Context provideContext(TransferModule transferModule) {
        return Preconditions.checkNotNull(transferModule.getContext(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public Context get() {
        return create(this.module);
    }
}
