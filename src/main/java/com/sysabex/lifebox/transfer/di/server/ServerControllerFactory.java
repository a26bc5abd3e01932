/*
 * Builds a ServerPresenter from a view and a TransferServer drawn from two providers and passed to
 * ServerModule.createController. get delegates to proxyProvideController, which unwraps both
 * providers and then calls provideController, where the null check on the new presenter happens.
 */
package com.sysabex.lifebox.transfer.di.server;

import com.sysabex.lifebox.transfer.server.server.core.ServerContract;
import com.sysabex.lifebox.transfer.server.server.core.ServerPresenter;
import com.sysabex.lifebox.transfer.server.server.core.TransferServer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServerControllerFactory implements Factory<ServerPresenter> {
    private ServerModule module;
    private Provider<ServerContract.View> viewProvider;
    private Provider<TransferServer> repositoryProvider;

    public ServerControllerFactory(
        ServerModule module,
        Provider<ServerContract.View> viewProvider,
        Provider<TransferServer> repositoryProvider) {
        this.module = module;
        this.viewProvider = viewProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public ServerPresenter get() {
        return proxyProvideController(module, viewProvider, repositoryProvider);
    }

    public static ServerPresenter provideController(ServerModule instance, ServerContract.View activity, TransferServer session) {
        return Preconditions.checkNotNull(instance.createController(activity, session), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ServerPresenter proxyProvideController(ServerModule instance, Provider<ServerContract.View> viewProvider, Provider<TransferServer> repository) {
        // The view provider is read before the server provider; if the server provider calls
        // ServerModule.provideServer, each get creates a new TransferServer from the module's
        // session id and device name.
        return provideController(instance, viewProvider.get(), repository.get());
    }
}
