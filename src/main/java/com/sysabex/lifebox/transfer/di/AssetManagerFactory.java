package com.sysabex.lifebox.transfer.di;

import android.content.res.AssetManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AssetManagerFactory implements Factory<AssetManager> {
    private TransferModule module;

    public AssetManagerFactory(TransferModule module) {
        this.module = module;
    }

    public static AssetManager create(TransferModule transferModule) {
        return provideAssetManager(transferModule);
    }

    /**
     * Read from the module's context on every call; get() and create both reach it, so
     * they behave identically.
     */
    public static AssetManager provideAssetManager(TransferModule transferModule) {
        return Preconditions.checkNotNull(transferModule.getAssets(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public AssetManager get() {
        return create(this.module);
    }
}
