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

import okhttp3.ae;

/**
 * Bridges the presenter and the UI: View callbacks go straight to the listener, and commands go to
 * the presenter. The presenter stays null until createPresenter runs, so every command method
 * throws NullPointerException before then.
 */
public class TransferController implements TransferContract.View {

    /**
     * Receives every callback. It is set once in the constructor and never null-checked.
     */
    private TransferContract.ContentListener listener;
    private TransferPresenter presenter;

    public TransferController(TransferContract.ContentListener listener) {
        this.listener = listener;
    }

    @Override
    public void onStart() {
        listener.onStart();
    }

    public void sendStorageInfo(long size, boolean flag) {
        presenter.sendStorageInfo(size, flag);
    }

    @Override
    public void onPayload(TransferPayload transferPayload) {
        listener.onPayload(transferPayload);
    }

    @Override
    public void onSessionInfo(TransferSessionInfo transferSessionInfo) {
        listener.onSessionInfo(transferSessionInfo);
    }

    public void uploadTransferCounts(TransferStatistics transferStatistics) {
        presenter.uploadTransferCounts(transferStatistics);
    }

    @Override
    public void onMediaReceived(MediaEntity audio) {
        listener.onMediaReceived(audio);
    }

    @Override
    public void onMediaFile(MediaEntity audio, ae responseBody) throws FileNotFoundException {
        listener.onMediaFile(audio,responseBody);
    }

    @Override
    public void onSnapshot(TransferSnapshot transferSnapshot) {
        listener.onSnapshot(transferSnapshot);
    }

    @Override
    public void onImageReceived(ImageEntity image) {
        listener.onImageReceived(image);
    }

    @Override
    public void onImageFile(ImageEntity image, ae responseBody) throws FileNotFoundException {
        listener.onImageFile(image,responseBody);
    }

    @Override
    public void onVideoReceived(VideoEntity video) {
        listener.onVideoReceived(video);
    }

    @Override
    public void onVideoFile(VideoEntity video, ae responseBody) throws FileNotFoundException {
        listener.onVideoFile(video, responseBody);
    }

    /**
     * Passes this controller as the presenter's view, so the presenter's callbacks come back here.
     * Calling this again replaces the presenter; nothing here stops the earlier one.
     */
    public void createPresenter(String endpoint) {
        presenter = new TransferPresenter(this,endpoint);
    }

    /**
     * The lists are handed to the presenter as given; this method neither copies nor checks them.
     */
    public void startSync(List<TransferSnapshot> snapshots, List<ImageEntity> images, List<VideoEntity> videos, List<MediaEntity> audios){
        presenter.startSync(snapshots,images,videos,audios);
    }

    @Override
    public void onSummary() {
        listener.onSummary();
    }

    @Override
    public void onComplete() {
        listener.onComplete();
    }

    @Override
    public void onProgress() {
        listener.onProgress();
    }

    @Override
    public void onError() {
        listener.onError();
    }

    @Override
    public void onCancel() {
        listener.onCancel();
    }

    @Override
    public void onRetry() {
        listener.onRetry();
    }

    @Override
    public void onAllDone() {
        listener.onAllDone();
    }

    @Override
    public void onMediaDone() {
        listener.onMediaDone();
    }

    @Override
    public void onContactsDone() {
        listener.onContactsDone();
    }

    @Override
    public void onAudiosDone() {
        listener.onAudiosDone();
    }

    @Override
    public void onImagesDone() {
        listener.onImagesDone();
    }

    @Override
    public void onVideosDone() {
        listener.onVideosDone();
    }

    public void requestSummary(){
        presenter.requestSummary();
    }

    public void connectWithRetry() {
        presenter.connectWithRetry();
    }

    public void cancelSync() {presenter.cancelSync();}
}
