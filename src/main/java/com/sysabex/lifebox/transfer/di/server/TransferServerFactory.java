/*
 * Dagger factory for TransferServer. get and the static provideTransferServer both go through
 * proxyProvideTransferServer, which calls ServerModule.provideServer and throws if it returns
 * null.
 */
package com.sysabex.lifebox.transfer.di.server;

import com.sysabex.lifebox.transfer.server.server.core.TransferServer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TransferServerFactory implements Factory<TransferServer> {
    /**
     * Set once in the constructor and never replaced.
     */
    private ServerModule module;

    public TransferServerFactory(ServerModule module) {
        this.module = module;
    }

    @Override
    public TransferServer get() {
        return proxyProvideTransferServer(module);
    }

    public static TransferServer provideTransferServer(ServerModule instance) {
        return proxyProvideTransferServer(instance);
    }

    /**
     * Creates a new TransferServer on each call; a null from provideServer throws
     * NullPointerException.
     */
    public static TransferServer proxyProvideTransferServer(ServerModule instance) {
        return Preconditions.checkNotNull(instance.provideServer(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
