package com.sysabex.lifebox.transfer.di.server;

import com.sysabex.lifebox.transfer.server.server.core.TransferServer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServerSessionFactory implements Factory<TransferServer> {
    private ServerModule module;

    public ServerSessionFactory(ServerModule module) {
        this.module = module;
    }

    @Override
    public TransferServer get() {
        return proxyProvideSession(module);
    }

    public static TransferServer provideSession(ServerModule instance) {
        return proxyProvideSession(instance);
    }

    /**
     * Creates a new TransferServer on each call; a null from provideServer throws
     * NullPointerException.
     */
    public static TransferServer proxyProvideSession(ServerModule instance) {
        return Preconditions.checkNotNull(instance.provideServer(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
