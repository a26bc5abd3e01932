package com.sysabex.lifebox.transfer.di;

import com.sysabex.lifebox.transfer.dialog.ProgressCalculator;

public final class ProgressCalculatorFactory implements a.a.b_2<ProgressCalculator> {
    private TransferModule module;

    public ProgressCalculatorFactory(TransferModule module) {
        this.module = module;
    }

    public static ProgressCalculator create(TransferModule transferModule) {
        return provideProgressCalculator(transferModule);
    }

    /**
     * A new calculator is constructed per call, so any state held in one instance is not visible
     * to another obtained here.
     */
    public static ProgressCalculator provideProgressCalculator(TransferModule transferModule) {
        return a.a.d_2.a(transferModule.getProgressCalculator(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public ProgressCalculator get() {
        return create(this.module);
    }

    @Override
    public Object b() {
        return get();
    }
}
