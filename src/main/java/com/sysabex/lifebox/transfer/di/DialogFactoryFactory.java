/*
 * Supplies DialogFactory objects from TransferModule, with get() forwarding to create and then to
 * provideDialogFactory. The factory keeps only the module and caches nothing between calls.
 */
package com.sysabex.lifebox.transfer.di;

import com.sysabex.lifebox.transfer.dialog.DialogFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DialogFactoryFactory implements Factory<DialogFactory> {
    private TransferModule module;

    public DialogFactoryFactory(TransferModule module) {
        this.module = module;
    }

    public static DialogFactory create(TransferModule transferModule) {
        return provideDialogFactory(transferModule);
    }

    /**
     * The module constructs a new DialogFactory each time, so every get() call builds one
     * afresh.
     */
    public static DialogFactory provideDialogFactory(TransferModule transferModule) {
        // The null check cannot fail here because the module returns the result of a constructor
        // call, but it keeps the same contract as the other factories.
        return Preconditions.checkNotNull(transferModule.getDialogFactory(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public DialogFactory get() {
        return create(this.module);
    }
}
