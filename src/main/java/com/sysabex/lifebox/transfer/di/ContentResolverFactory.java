package com.sysabex.lifebox.transfer.di;

import android.content.ContentResolver;

public final class ContentResolverFactory implements a.a.b_2<ContentResolver> {
    private TransferModule module;

    public ContentResolverFactory(TransferModule module) {
        this.module = module;
    }

    public static ContentResolver create(TransferModule transferModule) {
        return provideContentResolver(transferModule);
    }

    public static ContentResolver provideContentResolver(TransferModule transferModule) {
        return a.a.d_2.a(transferModule.getContentResolver(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public ContentResolver get() {
        return create(this.module);
    }

    /**
     * b() is the untyped entry and simply forwards to get(), so both paths fetch the resolver from
     * the module again.
     */
    @Override
    public Object b() {
        return get();
    }
}
