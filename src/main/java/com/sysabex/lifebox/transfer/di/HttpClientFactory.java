/*
 * Provides a com.google.gson.Gson instance under the name HttpClient. get() goes through create to
 * provideHttpClient, which asks TransferModule.getHttpClient, and that method constructs a Gson
 * with default settings on each call.
 */
package com.sysabex.lifebox.transfer.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HttpClientFactory implements Factory<com.google.gson.Gson> {
    private TransferModule module;

    public HttpClientFactory(TransferModule module) {
        this.module = module;
    }

    public static com.google.gson.Gson create(TransferModule transferModule) {
        return provideHttpClient(transferModule);
    }

    /**
     * Because getHttpClient uses a constructor, this null check never trips.
     */
    public static com.google.gson.Gson provideHttpClient(TransferModule transferModule) {
        return Preconditions.checkNotNull(transferModule.getHttpClient(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public com.google.gson.Gson get() {
        return create(this.module);
    }
}
