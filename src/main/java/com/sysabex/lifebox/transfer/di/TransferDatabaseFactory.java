package com.sysabex.lifebox.transfer.di;

import com.sysabex.lifebox.transfer.client.database.database.TransferDatabase;

public final class TransferDatabaseFactory implements a.a.b_2<TransferDatabase> {
    private TransferModule module;

    public TransferDatabaseFactory(TransferModule module) {
        this.module = module;
    }

    public static TransferDatabase create(TransferModule transferModule) {
        return provideTransferDatabase(transferModule);
    }

    /**
     * Nothing is cached at this level: each call reaches the module's build chain again, so
     * callers wanting one database must keep it.
     */
    public static TransferDatabase provideTransferDatabase(TransferModule transferModule) {
        return a.a.d_2.a(transferModule.getTransferDatabase(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public TransferDatabase get() {
        return create(this.module);
    }

    @Override
    public Object b() {
        return get();
    }
}
