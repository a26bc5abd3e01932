/*
 * Connects a ContentContract.ContentListener to a TransferPresenter and keeps no state besides
 * those two references. Requests from the listener's side go to the presenter, and each
 * TransferContract.TransferListener callback from the presenter is forwarded to exactly one
 * listener method. The presenter is created only in connect, which gives it this object as its
 * listener together with the endpoint. So connect must run before startTransfer, saveStatistics,
 * release, requestCategories or cancelTransfer; any of them would otherwise throw
 * NullPointerException on the null presenter.
 */
package com.sysabex.lifebox.transfer.client.core.presenter;

import com.sysabex.lifebox.transfer.client.database.entity.ImageEntity;
import com.sysabex.lifebox.transfer.client.database.entity.MediaEntity;
import com.sysabex.lifebox.transfer.client.database.entity.TransferSnapshot;
import com.sysabex.lifebox.transfer.client.database.entity.VideoEntity;
import com.sysabex.lifebox.transfer.model.TransferPayload;
import com.sysabex.lifebox.transfer.model.TransferSessionInfo;
import com.sysabex.lifebox.transfer.model.TransferStatistics;

import java.io.FileNotFoundException;
import java.util.List;

import okhttp3.ResponseBody;

public class TransferController implements TransferContract.TransferListener {

    /**
     * Receives every forwarded callback; set once in the constructor and never replaced.
     */
    private ContentContract.ContentListener listener;
    /**
     * Null until connect runs; each connect call replaces it with a fresh presenter.
     */
    private TransferPresenter presenter;

    public TransferController(ContentContract.ContentListener listener) {
        this.listener = listener;
    }

    /**
     * Size-and-flag overload; it only passes both values to the presenter's sendStorageInfo.
     */
    public void startTransfer(long size, boolean flag) {
        presenter.sendStorageInfo(size, flag);
    }

    @Override
    public void onPayload(TransferPayload transferPayload) {
        listener.onPayloadReady(transferPayload);
    }

    @Override
    public void onSession(TransferSessionInfo transferSessionInfo) {
        listener.onSessionReady(transferSessionInfo);
    }

    public void saveStatistics(TransferStatistics transferStatistics) {
        presenter.uploadTransferCounts(transferStatistics);
    }

    @Override
    public void onFileNotFound(MediaEntity audio) {
        listener.onAudioNotFound(audio);
    }

    /**
     * A FileNotFoundException thrown by the listener's onAudioChunk passes through this method
     * unchanged to whoever invoked the callback.
     */
    @Override
    public void onFileDownloaded(MediaEntity audio, ResponseBody responseBody) throws FileNotFoundException {
        listener.onAudioChunk(audio,responseBody);
    }

    @Override
    public void onSnapshot(TransferSnapshot transferSnapshot) {
        listener.onContactSaved(transferSnapshot);
    }

    @Override
    public void onContactNotFound(ImageEntity image) {
        listener.onImageNotFound(image);
    }

    @Override
    public void onContactDownloaded(ImageEntity image, ResponseBody responseBody) throws FileNotFoundException {
        listener.onImageChunk(image,responseBody);
    }

    @Override
    public void onMediaNotFound(VideoEntity video) {
        listener.onVideoNotFound(video);
    }

    @Override
    public void onMediaDownloaded(VideoEntity video, ResponseBody responseBody) throws FileNotFoundException {
        listener.onVideoChunk(video, responseBody);
    }

    public void connect(String endpoint) {
        // The new presenter is bound to this controller, so all of its callbacks arrive at the
        // methods of this class.
        presenter = new TransferPresenter(this,endpoint);
    }

    /**
     * List overload; hands the four lists to startSync in the order snapshots, images, videos,
     * audios.
     */
    public void startTransfer(List<TransferSnapshot> snapshots, List<ImageEntity> images, List<VideoEntity> videos, List<MediaEntity> audios){
        presenter.startSync(snapshots,images,videos,audios);
    }

    @Override
    public void onStorageInfoInvalid() {
        listener.showStorageError();
    }

    @Override
    public void onUnauthorized() {
        listener.showAuthorizationError();
    }

    @Override
    public void onSummaryError() {
        listener.showConnectingDialog();
    }

    @Override
    public void onAllFailed() {
        listener.showContentListError();
    }

    /**
     * Each completion or error callback maps to one fixed listener method, for example
     * onDownloadCompleted to onContactsInserted and onFailure to showAudioTransferError, so
     * renaming either side means updating this routing.
     */
    @Override
    public void onDownloadCompleted() {
        listener.onContactsInserted();
    }

    @Override
    public void onDownloadError() {
        listener.showContactTransferError();
    }

    @Override
    public void onFileFinished() {
        listener.onImagesInserted();
    }

    @Override
    public void onMediaError() {
        listener.showImageTransferError();
    }

    @Override
    public void onCompleted() {
        listener.onVideosInserted();
    }

    @Override
    public void onFileError() {
        listener.showVideoTransferError();
    }

    @Override
    public void onStarted() {
        listener.onAudiosInserted();
    }

    @Override
    public void onFailure() {
        listener.showAudioTransferError();
    }

    @Override
    public void onAllCompleted() {
        listener.sendTransferSummary();
    }

    /**
     * Only asks the presenter for a summary; the presenter reference is kept, so later calls still
     * reach the same presenter.
     */
    public void release(){
        presenter.requestSummary();
    }

    public void requestCategories() {
        presenter.connectWithRetry();
    }

    /**
     * Forwards to cancelSync on the presenter created by the latest connect.
     */
    public void cancelTransfer() {presenter.cancelSync();}
}
