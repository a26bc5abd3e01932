/*
 * Callback interface through which transfer logic reports to the screen. It covers session and
 * payload readiness, per-category insert completions, chunk delivery and not-found notices for
 * images, videos and audio, and the error prompts. It ends with a request to send the transfer
 * summary.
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

/**
 * The screen's side of a transfer: TransferController hands every presenter event to one of these.
 */
public interface ContentContract {

    /**
     * One implementation receives every event, so a screen that needs only some of them must still
     * implement all of them.
     */
    interface ContentListener {
        void onSessionReady(TransferSessionInfo session);

        void onPayloadReady(TransferPayload payload);

        void showStorageError();

        void showAuthorizationError();

        void showConnectingDialog();

        void showContentListError();

        void onContactsInserted();

        void onImagesInserted();

        void onVideosInserted();

        void onAudiosInserted();

        void onContactSaved(TransferSnapshot contact);

        /**
         * Chunk handlers get an okhttp ResponseBody, which holds its connection until it is fully
         * read or closed. The throws clause lets a handler that writes the body to a file pass a
         * missing target up to its caller.
         */
        void onImageChunk(ImageEntity entity, ResponseBody body) throws FileNotFoundException;

        void onVideoChunk(VideoEntity entity, ResponseBody body) throws FileNotFoundException;

        void onAudioChunk(MediaEntity entity, ResponseBody body) throws FileNotFoundException;

        /**
         * The not-found handlers take the same entity types as the chunk handlers: images and
         * videos have their own entities, and audio uses MediaEntity.
         */
        void onImageNotFound(ImageEntity entity);

        void onVideoNotFound(VideoEntity entity);

        void onAudioNotFound(MediaEntity entity);

        void showContactTransferError();

        void showImageTransferError();

        void showVideoTransferError();

        void showAudioTransferError();

        void sendTransferSummary();
    }
}
