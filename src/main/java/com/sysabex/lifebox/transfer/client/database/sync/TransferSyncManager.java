/*
 * Turns a TransferPayload into database rows and answers queries about them. startSync copies
 * contacts, images, videos and audio into new entities with their flag unset and inserts each kind
 * through its DAO on an io thread. It then reports the same entity lists, or the failure, to the
 * ResultCallback on the main thread. Every other method calls the DAOs directly on the caller's
 * thread. The database must be set, by injection in the constructor or by TransferSyncInjector,
 * before any method runs.
 */
package com.sysabex.lifebox.transfer.client.database.sync;

import com.sysabex.lifebox.transfer.TransferApplication;
import com.sysabex.lifebox.transfer.client.database.database.TransferDatabase;
import com.sysabex.lifebox.transfer.client.database.entity.ImageEntity;
import com.sysabex.lifebox.transfer.client.database.entity.MediaEntity;
import com.sysabex.lifebox.transfer.client.database.entity.TransferSnapshot;
import com.sysabex.lifebox.transfer.client.database.entity.VideoEntity;
import com.sysabex.lifebox.transfer.model.AudioItem;
import com.sysabex.lifebox.transfer.model.ImageItem;
import com.sysabex.lifebox.transfer.model.TransferPayload;
import com.sysabex.lifebox.transfer.model.VideoItem;
import com.sysabex.lifebox.transfer.contact.Contact;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class TransferSyncManager {

    /**
     * Package-private rather than private so TransferSyncInjector can assign it; every DAO call
     * goes through it.
     */
    @Inject
    TransferDatabase database;

    private SyncCallbacks.ResultCallback callback;
    /**
     * Handle of the latest sync only; it stays null until startSync runs, so cancelSync does
     * nothing before then.
     */
    private Disposable disposable = null;

    TransferSyncManager(SyncCallbacks.ResultCallback callback) {
        // Fills database from the application component, so a manager built here depends on
        // TransferApplication already having that component.
        TransferApplication.getAppComponent().inject(this);
        this.callback = callback;
    }

    // Stores the payload in the background and reports the stored rows on the main thread.
    void startSync(final TransferPayload shareDataObject) {

        // Fresh lists per call, so separate syncs never share them; the io action fills them, and
        // notifyCallback hands them over only after that action completes.
        final List<TransferSnapshot> items = new ArrayList<>();
        final List<ImageEntity> folders = new ArrayList<>();
        final List<VideoEntity> media = new ArrayList<>();
        final List<MediaEntity> pages = new ArrayList<>();

        // Each call replaces disposable, so cancelSync stops only the latest sync. Errors are
        // printed and reported to the callback.
        disposable= Completable.fromAction(() -> storeTransferData(shareDataObject, items, folders, media, pages))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> notifyCallback(items, folders, media, pages),
                        this::notifyError);
    }

    private void storeTransferData(TransferPayload shareDataObject,
                                   List<TransferSnapshot> items,
                                   List<ImageEntity> folders,
                                   List<VideoEntity> media,
                                   List<MediaEntity> pages) {
        // A null list from the payload throws here; the exception ends the action and goes to
        // notifyError, as does any insert failure.
        for (Contact item : shareDataObject.getContacts()) {
            TransferSnapshot thisItem = new TransferSnapshot();
            thisItem.name = item.getName();
            thisItem.phoneNumbers = item.getPhoneNumbers();
            thisItem.emailAddresses = item.getEmailAddresses();
            thisItem.webSites = item.getWebsites();
            thisItem.addresses = item.getAddresses();
            thisItem.relations = item.getRelations();
            thisItem.events = item.getEvents();
            thisItem.organization = item.getOrganization();
            thisItem.note = item.getNote();
            thisItem.nickname = item.getNickname();
            // New contact rows start with isInserted false, the flag that countItems, getItems and
            // updateItemState read and set.
            thisItem.isInserted = false;
            items.add(thisItem);
        }
        // Each kind is inserted as a batch before the next kind is built, so if a later insert
        // throws, the earlier kinds have already reached their DAOs and nothing here removes them.
        insertItems(items);

        for (ImageItem item : shareDataObject.getImages()) {
            ImageEntity thisFolder = new ImageEntity();
            thisFolder.name = item.getName();
            thisFolder.url = item.getUrl();
            thisFolder.size = item.getSize();
            // Media rows start not downloaded; updateFolderState, updateMediaState and
            // updatePageState later set the flag per id.
            thisFolder.isDownloaded = false;
            folders.add(thisFolder);
        }
        insertFolders(folders);

        for (VideoItem item : shareDataObject.getVideos()) {
            VideoEntity thisMedia = new VideoEntity();
            thisMedia.name = item.getName();
            thisMedia.url = item.getUrl();
            thisMedia.size = item.getSize();
            thisMedia.isDownloaded = false;
            media.add(thisMedia);
        }
        insertMedia(media);

        for (AudioItem item : shareDataObject.getAudios()) {
            MediaEntity thisPage = new MediaEntity();
            thisPage.name = item.getName();
            thisPage.url = item.getUrl();
            thisPage.size = item.getSize();
            thisPage.isDownloaded = false;
            pages.add(thisPage);
        }
        insertPages(pages);
    }

    /**
     * The video DAO names its methods differently (insertVideos, countVideos, sumSize), but each
     * call plays the same role as the matching call on the other three DAOs.
     */
    private void insertItems(Iterable<TransferSnapshot> items) {
        database.contactDao().insertAll(items);
    }

    private void insertFolders(Iterable<ImageEntity> folders) {
        database.imageDao().insertAll(folders);
    }

    private void insertMedia(Iterable<VideoEntity> media) {
        database.videoDao().insertVideos(media);
    }

    private void insertPages(Iterable<MediaEntity> pages) {
        database.audioDao().insertAll(pages);
    }

    private void notifyCallback(List<TransferSnapshot> items,
                                List<ImageEntity> folders,
                                List<VideoEntity> media,
                                List<MediaEntity> pages) {
        callback.onResult(items, folders, media, pages);
    }

    /**
     * Prints the throwable, then reports only that the sync failed; the listener receives no
     * cause.
     */
    private void notifyError(Throwable error) {
        error.printStackTrace();
        callback.onError();
    }

    private void clearItems() {
        database.contactDao().deleteAll();
    }

    private void clearFolders() {
        database.imageDao().deleteAll();
    }

    private void clearMedia() {
        database.videoDao().deleteAll();
    }

    private void clearPages() {
        database.audioDao().deleteAll();
    }

    int itemCount() {
        return database.contactDao().count();
    }

    int folderCount() {
        return database.imageDao().count();
    }

    int mediaCount() {
        return database.videoDao().countVideos();
    }

    int pageCount() {
        return database.audioDao().count();
    }

    int countItems(boolean isDownloaded) {
        return database.contactDao().countInserted(isDownloaded);
    }

    int countFolders(boolean isDownloaded) {
        return database.imageDao().countDownloaded(isDownloaded);
    }

    int countMedia(boolean isDownloaded) {
        return database.videoDao().countByDownloaded(isDownloaded);
    }

    int countPages(boolean isDownloaded) {
        return database.audioDao().countDownloaded(isDownloaded);
    }

    List<TransferSnapshot> getItems(boolean isDownloaded) {
        return database.contactDao().getInserted(isDownloaded);
    }

    List<ImageEntity> getFolders(boolean isDownloaded) {
        return database.imageDao().getDownloaded(isDownloaded);
    }

    List<VideoEntity> getMedia(boolean isDownloaded) {
        return database.videoDao().getVideosByDownloaded(isDownloaded);
    }

    List<MediaEntity> getPages(boolean isDownloaded) {
        return database.audioDao().getDownloaded(isDownloaded);
    }

    void updateItemState(long id, boolean isDownloaded) {
        database.contactDao().setInserted(id, isDownloaded);
    }

    void updateFolderState(long id, boolean isDownloaded) {
        database.imageDao().setDownloaded(id, isDownloaded);
    }

    void updateMediaState(long id, boolean isDownloaded) {
        database.videoDao().updateDownloaded(id, isDownloaded);
    }

    void updatePageState(long id, boolean isDownloaded) {
        database.audioDao().setDownloaded(id, isDownloaded);
    }

    /**
     * Each marker asks its DAO for a size total over the whole table, and each total asks for rows
     * with the given flag; for example, folderTotal(true) set against folderMarker() shows how
     * much of the image size is already downloaded.
     */
    long folderMarker() {
        return database.imageDao().totalSize();
    }

    long folderTotal(boolean isDownloaded) {
        return database.imageDao().totalSizeDownloaded(isDownloaded);
    }

    long mediaMarker() {
        return database.videoDao().sumSize();
    }

    long mediaTotal(boolean isDownloaded) {
        return database.videoDao().sumSizeByDownloaded(isDownloaded);
    }

    long pageMarker() {
        return database.audioDao().totalSize();
    }

    long pageTotal(boolean isDownloaded) {
        return database.audioDao().totalSizeDownloaded(isDownloaded);
    }

    /**
     * Deletes contacts, images, videos, then audio; if one delete throws, the kinds after it are
     * left as they were.
     */
    void clearAll() {
        clearItems();
        clearFolders();
        clearMedia();
        clearPages();
    }

    /**
     * Disposing stops delivery of the result or error for the latest sync; a sync that has already
     * finished, or was never started, is skipped.
     */
    void cancelSync() {
        if (disposable!= null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
