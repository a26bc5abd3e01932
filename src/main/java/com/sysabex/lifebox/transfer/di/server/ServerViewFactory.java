/*
 * Supplies the server screen's view by returning the ServerActivity held in ServerModule, typed as
 * ServerContract.View.
 */
package com.sysabex.lifebox.transfer.di.server;

import com.sysabex.lifebox.transfer.server.server.core.ServerContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServerViewFactory implements Factory<ServerContract.View> {
    private ServerModule module;

    public ServerViewFactory(ServerModule module) {
        this.module = module;
    }

    @Override
    public ServerContract.View get() {
        return proxyProvideView(module);
    }

    public static ServerContract.View provideView(ServerModule instance) {
        return proxyProvideView(instance);
    }

    public static ServerContract.View proxyProvideView(ServerModule instance) {
        // The activity is returned exactly as stored by the module constructor, so a module
        // created with a null activity surfaces here as NullPointerException.
        return Preconditions.checkNotNull(instance.getActivity(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
