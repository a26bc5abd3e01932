/*
 * Gives out the Resources of TransferModule's context, reached through get() to create to
 * provideResources. The lookup is repeated on each call because neither the factory nor the module
 * stores the result.
 */
package com.sysabex.lifebox.transfer.di;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ResourcesFactory implements Factory<Resources> {
    private TransferModule module;

    public ResourcesFactory(TransferModule module) {
        this.module = module;
    }

    public static Resources create(TransferModule transferModule) {
        return provideResources(transferModule);
    }

    public static Resources provideResources(TransferModule transferModule) {
        return Preconditions.checkNotNull(transferModule.getResources(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public Resources get() {
        return create(this.module);
    }
}
