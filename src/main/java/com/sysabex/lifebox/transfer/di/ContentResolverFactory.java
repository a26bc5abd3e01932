/*
 * Hands out the ContentResolver of TransferModule's context. get(), create and
 * provideContentResolver chain into one another, and the factory holds nothing but the module
 * reference.
 */
package com.sysabex.lifebox.transfer.di;

import android.content.ContentResolver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContentResolverFactory implements Factory<ContentResolver> {
    private TransferModule module;

    public ContentResolverFactory(TransferModule module) {
        this.module = module;
    }

    public static ContentResolver create(TransferModule transferModule) {
        return provideContentResolver(transferModule);
    }

    /**
     * A null resolver is rejected by checkNotNull with a NullPointerException instead of being
     * returned.
     */
    public static ContentResolver provideContentResolver(TransferModule transferModule) {
        return Preconditions.checkNotNull(transferModule.getContentResolver(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public ContentResolver get() {
        return create(this.module);
    }
}
