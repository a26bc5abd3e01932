package com.sysabex.lifebox.transfer.di;

import com.sysabex.lifebox.transfer.dialog.DialogFactory;

public final class DialogFactoryFactory implements a.a.b_2<DialogFactory> {
    private TransferModule module;

    public DialogFactoryFactory(TransferModule module) {
        this.module = module;
    }

    public static DialogFactory create(TransferModule transferModule) {
        return provideDialogFactory(transferModule);
    }

    /**
     * The module constructs a new DialogFactory each time, so every get() or b() call builds one
     * afresh.
     */
    public static DialogFactory provideDialogFactory(TransferModule transferModule) {
        return a.a.d_2.a(transferModule.getDialogFactory(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public DialogFactory get() {
        return create(this.module);
    }

    @Override
    public Object b() {
        return get();
    }
}
