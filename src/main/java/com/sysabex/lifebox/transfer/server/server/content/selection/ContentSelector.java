/*
 * Drives the content choice. loadContent reads the device's content on an IO thread and delivers
 * it on the main thread; after that, selectContent builds a payload of only the chosen categories
 * and reports either the selection or a lack of space. The loaded payload is kept in content,
 * which selectContent reads, so the required order is loadContent, wait for onContentLoaded, then
 * selectContent. release cancels an unfinished load so its callback never fires.
 */
package com.sysabex.lifebox.transfer.server.server.content.selection;

import com.sysabex.lifebox.transfer.model.TransferPayload;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Presenter of the content choice: loads the phone's content once, then builds the payload of the
 * chosen categories.
 */
public class ContentSelector {

    private final ServerSelection.Callbacks callbacks;
    private final SelectionHelper model;

    /**
     * Null until the load completes; selectContent dereferences it, so calling that method earlier
     * throws NullPointerException.
     */
    private TransferPayload content = null;
    /**
     * Handle of the running load, kept so release can cancel it. Each loadContent call replaces it
     * without disposing the previous one.
     */
    private Disposable loading = null;

    public ContentSelector(ServerSelection.Callbacks callbacks, SelectionHelper model) {
        this.callbacks = callbacks;
        this.model = model;
    }

    /**
     * Reads contacts and media off the main thread; the result reaches onContentLoaded.
     */
    public void loadContent() {
        // Errors are only printed, so a failed read leaves content null and no callback fires.
        loading = Single.fromCallable(model::readContent)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onContentRead, Throwable::printStackTrace);
    }

    /**
     * Runs on the main thread because of observeOn, so the callback is invoked there as well.
     */
    private void onContentRead(TransferPayload content) {
        this.content = content;
        callbacks.onContentLoaded(content);
    }

    /**
     * Only valid after onContentLoaded. Contacts do not count towards the size.
     */
    public void selectContent(boolean contacts, boolean images, boolean videos, boolean audios, long freeSpace) {
        // A new payload on each call, so a changed choice never inherits categories from an
        // earlier one.
        TransferPayload selection = new TransferPayload();
        if (contacts) {
            selection.setContacts(content.getContacts());
        }
        if (images) {
            selection.setImages(content.getImages());
            selection.setTotalImageSize(content.getTotalImageSize());
        }
        if (videos) {
            selection.setVideos(content.getVideos());
            selection.setTotalVideoSize(content.getTotalVideoSize());
        }
        if (audios) {
            selection.setAudios(content.getAudios());
            selection.setTotalAudioSize(content.getTotalAudioSize());
        }

        // Only the media totals count. For example, images of 2,000 and videos of 5,000 bytes
        // against a freeSpace of 6,000 give 7,000 > 6,000, so onNotEnoughSpace fires.
        long size = selection.getTotalImageSize() + selection.getTotalVideoSize() + selection.getTotalAudioSize();
        // A size equal to freeSpace still counts as enough.
        if (size > freeSpace) {
            callbacks.onNotEnoughSpace();
        } else {
            callbacks.onContentSelected(selection);
        }
    }

    public void release() {
        // Skips a null or already disposed load, so calling release before loadContent, or twice,
        // does nothing.
        if (loading != null && !loading.isDisposed()) {
            loading.dispose();
        }
    }
}
