package com.sysabex.lifebox.transfer.client.database.sync;

import com.sysabex.lifebox.transfer.client.database.entity.ImageEntity;
import com.sysabex.lifebox.transfer.client.database.entity.MediaEntity;
import com.sysabex.lifebox.transfer.client.database.entity.TransferSnapshot;
import com.sysabex.lifebox.transfer.client.database.entity.VideoEntity;

import java.util.List;

/**
 * ResultCallback carries results from TransferSyncManager to TransferSyncClient. ResultListener
 * carries the same four lists, or the failure, from the client to its user.
 */
public interface SyncCallbacks {

    public static interface ResultCallback {
        void onResult(List<TransferSnapshot> items, List<ImageEntity> folders, List<VideoEntity> media, List<MediaEntity> pages);

        void onError();
    }

    public static interface ResultListener {
        void onSynced(List<TransferSnapshot> items, List<ImageEntity> folders, List<VideoEntity> media, List<MediaEntity> pages);

        void onSyncFailed();
    }
}
