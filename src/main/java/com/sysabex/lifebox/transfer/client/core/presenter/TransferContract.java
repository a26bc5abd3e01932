/*
 * Defines the two callback interfaces for a transfer. TransferListener is what TransferPresenter
 * calls as the storage-info request, content polling and download batch progress. ContentListener
 * groups the same kinds of events into start, item and end phases for the payload, session, files,
 * contacts, media and snapshot. Download callbacks receive the open response body and may throw
 * FileNotFoundException.
 */
package com.sysabex.lifebox.transfer.client.core.presenter;

import com.sysabex.lifebox.transfer.client.database.entity.ImageEntity;
import com.sysabex.lifebox.transfer.client.database.entity.MediaEntity;
import com.sysabex.lifebox.transfer.client.database.entity.TransferSnapshot;
import com.sysabex.lifebox.transfer.client.database.entity.VideoEntity;
import com.sysabex.lifebox.transfer.model.TransferPayload;
import com.sysabex.lifebox.transfer.model.TransferSessionInfo;

import java.io.FileNotFoundException;

import okhttp3.ResponseBody;

public interface TransferContract {

    /**
     * Each kind of content has a start, per-item callbacks and an end. Download items are split
     * into found and not-found outcomes.
     */
    interface ContentListener {
        void onPayloadStart();

        void onPayloadEnd();

        void onPayload(TransferPayload payload);

        void onSessionStart();

        void onSession(TransferSessionInfo transferSession);

        void onFilesStart();

        void onFileNotFound(MediaEntity fileItem);

        void onFileDownloaded(MediaEntity fileItem, ResponseBody body) throws FileNotFoundException;

        void onFilesEnd();

        void onContactsStart();

        void onContactNotFound(ImageEntity fileItem);

        void onContactDownloaded(ImageEntity fileItem, ResponseBody body) throws FileNotFoundException;

        void onContactsEnd();

        void onMediaStart();

        void onMediaNotFound(VideoEntity fileItem);

        void onMediaDownloaded(VideoEntity fileItem, ResponseBody body) throws FileNotFoundException;

        void onMediaEnd();

        void onSnapshotStart();

        void onSnapshot(TransferSnapshot snapshot);

        void onSnapshotEnd();

        void onEnd();

        void onReset();
    }

    /**
     * TransferPresenter calls the per-item download and snapshot methods before it switches to the
     * main thread. It calls the rest after observeOn(mainThread).
     */
    interface TransferListener {
        /**
         * The presenter calls these from doOnNext, so a thrown exception ends that stream and,
         * through the merge, the whole batch.
         */
        void onFileDownloaded(MediaEntity fileItem, ResponseBody body) throws FileNotFoundException;

        void onContactDownloaded(ImageEntity fileItem, ResponseBody body) throws FileNotFoundException;

        void onMediaDownloaded(VideoEntity fileItem, ResponseBody body) throws FileNotFoundException;

        void onSummaryError();

        /**
         * This is called after every storage-info response, 401 included. It gets the session the
         * presenter last stored, which may be null.
         */
        void onSession(TransferSessionInfo info);

        void onSnapshot(TransferSnapshot snapshot);

        /**
         * Fires instead of any request when free space is -1.
         */
        void onStorageInfoInvalid();

        void onUnauthorized();

        /**
         * Called once content polling has used up all 600 retries.
         */
        void onAllFailed();

        /**
         * onDownloadCompleted, onFileFinished, onCompleted and onStarted fire when the snapshot,
         * contact, media and file streams are subscribed, which is at their start, not their end.
         */
        void onDownloadCompleted();

        void onDownloadError();

        void onFileFinished();

        void onMediaError();

        void onCompleted();

        void onFileError();

        void onStarted();

        void onFailure();

        void onFileNotFound(MediaEntity fileItem);

        void onContactNotFound(ImageEntity fileItem);

        void onMediaNotFound(VideoEntity fileItem);

        void onPayload(TransferPayload response);

        /**
         * Called only when every merged download stream completes without error.
         */
        void onAllCompleted();
    }
}
