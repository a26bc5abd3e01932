package com.sysabex.lifebox.transfer.di;

import android.content.res.AssetManager;

public final class AssetManagerFactory implements a.a.b_2<AssetManager> {
    private TransferModule module;

    public AssetManagerFactory(TransferModule module) {
        this.module = module;
    }

    public static AssetManager create(TransferModule transferModule) {
        return provideAssetManager(transferModule);
    }

    /**
     * Read from the module's context on every call; b() and get() both route through create, so
     * they behave identically.
     */
    public static AssetManager provideAssetManager(TransferModule transferModule) {
        return a.a.d_2.a(transferModule.getAssets(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public AssetManager get() {
        return create(this.module);
    }

    @Override
    public Object b() {
        return get();
    }
}
