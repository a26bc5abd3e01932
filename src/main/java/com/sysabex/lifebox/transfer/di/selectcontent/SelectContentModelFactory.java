/*
 * Supplies a SelectionHelper through SelectContentModule.createModel, with a null check on the
 * result.
 */
package com.sysabex.lifebox.transfer.di.selectcontent;

import com.sysabex.lifebox.transfer.server.server.content.selection.SelectionHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SelectContentModelFactory implements Factory<SelectionHelper> {
    private SelectContentModule module;

    public SelectContentModelFactory(SelectContentModule module) {
        this.module = module;
    }

    @Override
    public SelectionHelper get() {
        return proxyProvideModel(module);
    }

    public static SelectionHelper provideModel(SelectContentModule instance) {
        return proxyProvideModel(instance);
    }

    public static SelectionHelper proxyProvideModel(SelectContentModule instance) {
        // createModel builds a new SelectionHelper on each call, so every get from this factory
        // yields a distinct instance, and the null check cannot trip with the shown module.
        return Preconditions.checkNotNull(instance.createModel(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
