package com.sysabex.lifebox.transfer.di;

import android.content.res.Resources;

public final class ResourcesFactory implements a.a.b_2<Resources> {
    private TransferModule module;

    public ResourcesFactory(TransferModule module) {
        this.module = module;
    }

    public static Resources create(TransferModule transferModule) {
        return provideResources(transferModule);
    }

    /**
     * Read from the module's context on every call rather than held, so no reference outlives the
     * lookup at this level.
     */
    public static Resources provideResources(TransferModule transferModule) {
        return a.a.d_2.a(transferModule.getResources(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public Resources get() {
        return create(this.module);
    }

    @Override
    public Object b() {
        return get();
    }
}
