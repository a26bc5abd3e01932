/*
 * Produces ProgressCalculator objects from TransferModule: get() calls the static create, which
 * calls provideProgressCalculator, which calls getProgressCalculator. Each call constructs a new
 * calculator, so no calculator state is shared between callers of get().
 */
package com.sysabex.lifebox.transfer.di;

import com.sysabex.lifebox.transfer.dialog.ProgressCalculator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProgressCalculatorFactory implements Factory<ProgressCalculator> {
    private TransferModule module;

    public ProgressCalculatorFactory(TransferModule module) {
        this.module = module;
    }

    public static ProgressCalculator create(TransferModule transferModule) {
        return provideProgressCalculator(transferModule);
    }

    public static ProgressCalculator provideProgressCalculator(TransferModule transferModule) {
        return Preconditions.checkNotNull(transferModule.getProgressCalculator(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public ProgressCalculator get() {
        return create(this.module);
    }
}
