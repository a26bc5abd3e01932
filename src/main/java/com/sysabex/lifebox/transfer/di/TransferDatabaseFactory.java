/*
 * Supplies the TransferDatabase that TransferModule.getTransferDatabase builds from the context,
 * the TransferDatabase class and the name LifeboxTransfer-Database. get() forwards through create
 * to provideTransferDatabase and stores nothing, so every call runs that build chain again.
 */
package com.sysabex.lifebox.transfer.di;

import com.sysabex.lifebox.transfer.client.database.database.TransferDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TransferDatabaseFactory implements Factory<TransferDatabase> {
    private TransferModule module;

    public TransferDatabaseFactory(TransferModule module) {
        this.module = module;
    }

    public static TransferDatabase create(TransferModule transferModule) {
        return provideTransferDatabase(transferModule);
    }

    /**
     * checkNotNull throws a NullPointerException if the build chain yields null.
     */
    public static TransferDatabase provideTransferDatabase(TransferModule transferModule) {
        return Preconditions.checkNotNull(transferModule.getTransferDatabase(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public TransferDatabase get() {
        return create(this.module);
    }
}
