/*
 * Sets a TransferSyncManager's package-private database field directly, bypassing the component
 * injection done in its constructor.
 */
package com.sysabex.lifebox.transfer.client.database.sync;

import com.sysabex.lifebox.transfer.client.database.database.TransferDatabase;

public final class TransferSyncInjector {
    public static void injectDatabase(TransferSyncManager syncer, TransferDatabase db) {
        syncer.database = db;
    }
}
