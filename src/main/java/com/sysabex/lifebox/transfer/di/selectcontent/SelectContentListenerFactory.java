/*
 * Supplies the selection callbacks object by returning the fragment held in SelectContentModule,
 * typed as ServerSelection.Callbacks.
 */
package com.sysabex.lifebox.transfer.di.selectcontent;

import com.sysabex.lifebox.transfer.server.server.content.selection.ServerSelection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SelectContentListenerFactory implements Factory<ServerSelection.Callbacks> {
    private SelectContentModule module;

    public SelectContentListenerFactory(SelectContentModule module) {
        this.module = module;
    }

    @Override
    public ServerSelection.Callbacks get() {
        return proxyProvideListener(module);
    }

    public static ServerSelection.Callbacks provideListener(SelectContentModule instance) {
        return proxyProvideListener(instance);
    }

    public static ServerSelection.Callbacks proxyProvideListener(SelectContentModule instance) {
        // getFragment returns the fragment passed to the module's constructor, so a module built
        // with null fails here with NullPointerException rather than when it is constructed.
        return Preconditions.checkNotNull(instance.getFragment(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
