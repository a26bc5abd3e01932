/*
 * Gives callers one object for a transfer's stored contacts, images, videos and audio. Every
 * query, flag update, clear and cancel is passed straight to the TransferSyncManager created in
 * the constructor. The manager's onResult and onError events come back here and are forwarded to
 * the ResultListener. Methods are named by position: items are contacts, folders are images, media
 * are videos and pages are audio.
 */
package com.sysabex.lifebox.transfer.client.database.sync;

import com.sysabex.lifebox.transfer.client.database.entity.ImageEntity;
import com.sysabex.lifebox.transfer.client.database.entity.MediaEntity;
import com.sysabex.lifebox.transfer.client.database.entity.TransferSnapshot;
import com.sysabex.lifebox.transfer.client.database.entity.VideoEntity;
import com.sysabex.lifebox.transfer.model.TransferPayload;

import java.util.List;

public class TransferSyncClient implements SyncCallbacks.ResultCallback {

    private SyncCallbacks.ResultListener listener;
    private TransferSyncManager syncer;

    /**
     * The manager constructor fills its database from the application component, so that component
     * must exist before a client is built; the manager keeps this client as its callback.
     */
    public TransferSyncClient(SyncCallbacks.ResultListener listener) {
        this.listener = listener;
        syncer = new TransferSyncManager(this);
    }

    /**
     * The count, get, update, marker and total methods reach the DAOs on the calling thread,
     * unlike startSync, which does its writes on an io thread.
     */
    public int itemCount() {
        return syncer.itemCount();
    }

    public int folderCount() {
        return syncer.folderCount();
    }

    public int mediaCount() {
        return syncer.mediaCount();
    }

    public int pageCount() {
        return syncer.pageCount();
    }

    public List<TransferSnapshot> getItems(boolean isDownloaded) {
        return syncer.getItems(isDownloaded);
    }

    public List<ImageEntity> getFolders(boolean isDownloaded) {
        return syncer.getFolders(isDownloaded);
    }

    public List<VideoEntity> getMedia(boolean isDownloaded) {
        return syncer.getMedia(isDownloaded);
    }

    public List<MediaEntity> getPages(boolean isDownloaded) {
        return syncer.getPages(isDownloaded);
    }

    /**
     * id selects the stored row; the new flag value moves it between the two groups that
     * countItems and getItems report.
     */
    public void updateItemState(long id, boolean isDownloaded) {
        syncer.updateItemState(id, isDownloaded);
    }

    public void updateFolderState(long id, boolean isDownloaded) {
        syncer.updateFolderState(id, isDownloaded);
    }

    public void updateMediaState(long id, boolean isDownloaded) {
        syncer.updateMediaState(id, isDownloaded);
    }

    public void updatePageState(long id, boolean isDownloaded) {
        syncer.updatePageState(id, isDownloaded);
    }

    public int countItems(boolean isDownloaded) {
        return syncer.countItems(isDownloaded);
    }

    public int countFolders(boolean isDownloaded) {
        return syncer.countFolders(isDownloaded);
    }

    public int countMedia(boolean isDownloaded) {
        return syncer.countMedia(isDownloaded);
    }

    public int countPages(boolean isDownloaded) {
        return syncer.countPages(isDownloaded);
    }

    public long folderMarker() {
        return syncer.folderMarker();
    }

    public long folderTotal(boolean isDownloaded) {
        return syncer.folderTotal(isDownloaded);
    }

    public long mediaMarker() {
        return syncer.mediaMarker();
    }

    public long mediaTotal(boolean isDownloaded) {
        return syncer.mediaTotal(isDownloaded);
    }

    public long pageMarker() {
        return syncer.pageMarker();
    }

    public long pageTotal(boolean isDownloaded) {
        return syncer.pageTotal(isDownloaded);
    }

    /**
     * Deletes rows of all four kinds but does not cancel a sync in progress, so rows that sync
     * stores afterwards still appear.
     */
    public void clearAll() {
        syncer.clearAll();
    }

    public void cancelSync() {
        syncer.cancelSync();
    }

    /**
     * Runs on the main thread, since the manager observes its sync there; the lists hold the
     * entities just built from the payload.
     */
    @Override
    public void onResult(List<TransferSnapshot> items, List<ImageEntity> folders, List<VideoEntity> media, List<MediaEntity> pages) {
        listener.onSynced(items, folders, media, pages);
    }

    @Override
    public void onError() {
        listener.onSyncFailed();
    }

    /**
     * The result arrives later through onSynced, or a failure through onSyncFailed. If this is
     * called again before the first sync ends, cancelSync reaches only the newer one.
     */
    public void startSync(TransferPayload payload) {
        syncer.startSync(payload);
    }
}
