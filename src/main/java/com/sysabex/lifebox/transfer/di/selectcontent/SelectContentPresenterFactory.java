/*
 * Builds a ContentSelector by pulling a listener and a model from their providers and handing them
 * to SelectContentModule.createPresenter. Each get call asks both providers again, so whether the
 * listener and model are shared or fresh depends on those providers, not on this factory.
 */
package com.sysabex.lifebox.transfer.di.selectcontent;

import com.sysabex.lifebox.transfer.server.server.content.selection.ContentSelector;
import com.sysabex.lifebox.transfer.server.server.content.selection.SelectionHelper;
import com.sysabex.lifebox.transfer.server.server.content.selection.ServerSelection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SelectContentPresenterFactory implements Factory<ContentSelector> {
    private SelectContentModule module;
    private Provider<ServerSelection.Callbacks> listenerProvider;
    private Provider<SelectionHelper> modelProvider;

    public SelectContentPresenterFactory(
        SelectContentModule module,
        Provider<ServerSelection.Callbacks> listenerProvider,
        Provider<SelectionHelper> modelProvider) {
        this.module = module;
        this.listenerProvider = listenerProvider;
        this.modelProvider = modelProvider;
    }

    @Override
    public ContentSelector get() {
        return proxyProvidePresenter(module, listenerProvider, modelProvider);
    }

    public static ContentSelector providePresenter(SelectContentModule instance, ServerSelection.Callbacks listener, SelectionHelper model) {
        // createPresenter constructs a new ContentSelector on every call, so this null check
        // cannot trip with the shown module.
        return Preconditions.checkNotNull(instance.createPresenter(listener, model), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ContentSelector proxyProvidePresenter(SelectContentModule instance, Provider<ServerSelection.Callbacks> listenerProvider, Provider<SelectionHelper> modelProvider) {
        // Java evaluates arguments left to right, so the listener provider is read before the
        // model provider and any side effects happen in that order.
        return providePresenter(instance, listenerProvider.get(), modelProvider.get());
    }
}
