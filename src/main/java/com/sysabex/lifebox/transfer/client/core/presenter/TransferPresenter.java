package com.sysabex.lifebox.transfer.client.core.presenter;

import android.annotation.SuppressLint;
import android.os.Build;

import com.sysabex.lifebox.transfer.TransferApplication;
import com.sysabex.lifebox.transfer.client.api.TransferApi;
import com.sysabex.lifebox.transfer.client.database.entity.ImageEntity;
import com.sysabex.lifebox.transfer.client.database.entity.MediaEntity;
import com.sysabex.lifebox.transfer.client.database.entity.TransferSnapshot;
import com.sysabex.lifebox.transfer.client.database.entity.VideoEntity;
import com.sysabex.lifebox.transfer.model.TransferPayload;
import com.sysabex.lifebox.transfer.model.TransferSessionInfo;
import com.sysabex.lifebox.transfer.model.TransferStatistics;
import com.sysabex.lifebox.transfer.platform.Platform;
import com.sysabex.lifebox.transfer.di.api.client.ApiClientModule;

import fi.iki.elonen.NanoHTTPD.Response.Status;

import d.b.b.a_2;
import d.b.b.b_2;
import d.b.d.f_2;
import d.b.d.g;
import d.b.g_2;
import d.b.h_2;

import f.r;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import okhttp3.ae;

/**
 * Drives one session. sendStorageInfo stores the session, connectWithRetry polls for the payload
 * and startSync downloads the items. Every later request reads transferSummary directly, so a
 * session must be stored first.
 */
public class TransferPresenter {

    @Inject
    TransferApi api;
    private TransferContract.TransferListener listener;
    /**
     * Each field holds the last item given to its fetch method, and the matching handler reports
     * against that item.
     */
    private ImageEntity contactDownload = null;
    private VideoEntity mediaDownload = null;
    private MediaEntity fileDownload = null;
    private TransferSessionInfo transferSummary = null;
    private a_2 disposables = null;
    /**
     * Replaced on every startSync call and then passed to subscribeAll.
     */
    private List<g_2<?>> pendingRequests = new ArrayList<>();

    @SuppressLint("CheckResult")
    void requestSummary() {
        // Without a session nothing is sent. Any result is ignored, and this request is not added
        // to disposables.
        if (transferSummary != null) {
            api.notifyBack(transferSummary.getUuid())
                    .b(d.b.h.a_2.b())
                    .a(d.b.a.b.a_2.a())
                    .a(TransferPresenter::ignoreResponse, Throwable::printStackTrace);
        }
    }

    TransferPresenter(final TransferContract.TransferListener listener, final String baseUrl) {
        // The base URL goes into a new API subcomponent, so each presenter talks to a single host.
        TransferApplication.getAppComponent()
                .getApiSubcomponent()
                .setApiClientModule(new ApiClientModule(baseUrl))
                .build()
                .inject(this);
        this.listener = listener;
        this.disposables = new a_2();
    }

    void sendStorageInfo(final long freeStorage, final boolean disconnectEnabled) {
        // -1 is the value StorageUtils returns when storage is unavailable, so no request is made.
        if (freeStorage != -1) {
            // deviceType is the ordinal of Platform.ANDROID, so reordering Platform changes the
            // value sent. androidVersion is the SDK level, and iosVersion is always "11".
            disposables.a(api.getStorageInfo(freeStorage,
                    String.valueOf(disconnectEnabled),
                    Platform.ANDROID.ordinal(),
                    String.valueOf(android.os.Build.VERSION.SDK_INT),
                    String.valueOf(11))
                    .b(d.b.h.a_2.b())
                    .a(d.b.a.b.a_2.a())
                    .b(this::onSummaryReceived)
                    .a(this::onSummaryResponse, this::onSummaryError)
            );
        } else {
            listener.onStorageInfoInvalid();
        }
    }

    void uploadTransferCounts(TransferStatistics statistics) {
        // Precondition: a session must already be stored, because its uuid is read without a
        // check.
        disposables.a(api.notifyTransferComplete(transferSummary.getUuid(),
                statistics.getContactCount(),
                statistics.getImageCount(),
                statistics.getVideoCount(),
                statistics.getAudioCount(),
                statistics.getImageSize(),
                statistics.getVideoSize(),
                statistics.getAudioSize())
                .b(d.b.h.a_2.b())
                .a(d.b.a.b.a_2.a())
                .a(TransferPresenter::onUploadResponse, Throwable::printStackTrace)
        );
    }

    /**
     * A stream is added only for each non-null, non-empty list. Every list's stream reads the
     * stored session uuid.
     */
    void startSync(List<TransferSnapshot> snapshot, List<ImageEntity> contactList, List<VideoEntity> mediaList, List<MediaEntity> fileList) {
        pendingRequests = new ArrayList<>();

        if (snapshot != null && !snapshot.isEmpty()) {
            // The contacts request sent with the snapshot stream passes its response to no
            // listener; only errors are printed.
            g_2<?> summary = api.getContacts(transferSummary.getUuid())
                    .b(d.b.h.a_2.b())
                    .a(d.b.a.b.a_2.a())
                    .a((f_2<Throwable>) Throwable::printStackTrace);

            g_2<?> snapshotTask = g_2.a(snapshot)
                    .b(d.b.h.a_2.b())
                    .c(this::onDownloadCompleted)
                    .b(this::forwardSnapshot)
                    .a(d.b.a.b.a_2.a())
                    .a(this::onDownloadError);

            pendingRequests.add(summary);
            pendingRequests.add(snapshotTask);
        }

        if (contactList != null && !contactList.isEmpty()) {
            g_2<?> contactsTask = g_2.a(contactList)
                    .b(d.b.h.a_2.b())
                    .c(this::onFileFinished)
                    .a(this::fetchContactItem)
                    .b(this::handleContactResponse)
                    .a(d.b.a.b.a_2.a())
                    .a(this::onMediaError);

            pendingRequests.add(contactsTask);
        }

        if (mediaList != null && !mediaList.isEmpty()) {
            // mediaList items are fetched with getVideos, while fileList below uses getAudios.
            g_2<?> mediaTask = g_2.a(mediaList)
                    .b(d.b.h.a_2.b())
                    .c(this::onCompleted)
                    .a(this::fetchMediaItem)
                    .b(this::handleMediaResponse)
                    .a(d.b.a.b.a_2.a())
                    .a(this::onFileError);

            pendingRequests.add(mediaTask);
        }

        if (fileList != null && !fileList.isEmpty()) {
            g_2<?> filesTask = g_2.a(fileList)
                    .b(d.b.h.a_2.b())
                    .c(this::onStarted)
                    .a(this::fetchFileItem)
                    .b(this::handleFileResponse)
                    .a(d.b.a.b.a_2.a())
                    .a(this::onFailure);
            pendingRequests.add(filesTask);
        }
        subscribeAll();
    }

    // Runs all pending download streams together
    private void subscribeAll() {
        // onBatchResult is empty; only the completion handler reaches the listener.
        disposables.a(g_2.a(g_2.a(pendingRequests))
                .b(d.b.h.a_2.b())
                .a(d.b.a.b.a_2.a())
                .a(TransferPresenter::onBatchResult, Throwable::printStackTrace, this::onAllCompleted));
    }

    void connectWithRetry() {
        disposables.a(api.getContents(transferSummary.getUuid())
                .b(d.b.h.a_2.b())
                .a(d.b.a.b.a_2.a())
                .a(TransferPresenter::mapResponse)
                // Retries once per second, giving up after 600 attempts
                .c(new g() {
                    // The counter is kept in this handler and never reset, so 600 is the total for
                    // one connectWithRetry call, about ten minutes at one second each.
                    private int retryCount = 0;
                    final int maxRetries = 600;

                    @Override
                    public Object apply(Object o) {
                        g_2<Throwable> observable = (g_2<Throwable>) o;
                        return observable
                                .a(e -> {
                                    if (retryCount < maxRetries) {
                                        retryCount++;
                                        return g_2.a(1L, TimeUnit.SECONDS);
                                    }
                                    // Once the limit is reached, the error is returned instead of
                                    // another one-second delay.
                                    return g_2.a(e);
                                });
                    }
                })
                .a((f_2<TransferPayload>) this::onPayload, (f_2<Throwable>) this::onAllFailed));
    }

    void cancelSync() {
        if (disposables != null && !disposables.b()) {
            disposables.a();
        }
    }


    private static void onBatchResult(Object o) {
    }

    private void onAllCompleted() {
        listener.onAllCompleted();
    }

    // A 406 or empty response becomes an error, which triggers the retry
    private static h_2 mapResponse(final r response) {
        // A null response counts the same as a 406 or a null body.
        if (response != null && response.a() != 406) {

            TransferPayload payload = (TransferPayload) response.d();
            if (payload != null) {
                return g_2.b(payload);
            }
        }
        return g_2.a((Callable<Throwable>) RuntimeException::new);
    }

    private void onAllFailed(Throwable e) {
        listener.onAllFailed();
    }

    private TransferSnapshot forwardSnapshot(TransferSnapshot s) {
        listener.onSnapshot(s);
        return s;
    }

    private h_2<r<ae>> fetchFileItem(MediaEntity fileItem) {
        // The handler reports against fileDownload, so the pairing holds only if each response is
        // handled before the next item is fetched.
        fileDownload = fileItem;
        return api.getAudios(transferSummary.getUuid(), fileItem.url);
    }

    /**
     * Only OK and NOT_FOUND reach the listener; any other status ends the stream with an error.
     */
    private void handleFileResponse(r response) throws FileNotFoundException {
        final int HttpResult = response.a();

        if (Status.OK.getRequestStatus() == HttpResult) {
            listener.onFileDownloaded(fileDownload, (ae) response.d());
        } else if (Status.NOT_FOUND.getRequestStatus() == HttpResult) {
            listener.onFileNotFound(fileDownload);
        } else {
            throw new IllegalStateException("HTTP " + HttpResult);
        }
    }

    private void onSummaryResponse(r response) {
        // Passes on the stored session rather than the response body.
        listener.onSession(transferSummary);
    }

    private static void ignoreResponse(r aeR) {

    }


    private void onCompleted(b_2 d) {
        listener.onCompleted();
    }

    private void onFileError(Throwable t) {
        listener.onFileError();
    }


    private void onMediaError(Throwable t) {
        listener.onMediaError();
    }

    private void onSummaryError(Throwable t) {
        t.printStackTrace();
        listener.onSummaryError();
    }

    private static void onUploadResponse(r aeR) {

    }

    private void onStarted(b_2 d) {
        listener.onStarted();
    }

    private void onFailure(Throwable t) {
        listener.onFailure();
    }

    private h_2<r<ae>> fetchMediaItem(VideoEntity mediaItem) {
        mediaDownload = mediaItem;
        return api.getVideos(transferSummary.getUuid(), mediaItem.url);
    }

    private void handleMediaResponse(r response) throws FileNotFoundException {
        final int HttpResult = response.a();

        if (Status.OK.getRequestStatus() == HttpResult) {
            listener.onMediaDownloaded(mediaDownload, (ae) response.d());
        } else if (Status.NOT_FOUND.getRequestStatus() == HttpResult) {
            listener.onMediaNotFound(mediaDownload);
        } else {
            throw new IllegalStateException("HTTP " + HttpResult);
        }
    }

    private h_2<r<ae>> fetchContactItem(ImageEntity contactItem) {
        contactDownload = contactItem;
        return api.getImages(transferSummary.getUuid(), contactItem.url);
    }

    private void handleContactResponse(r response) throws FileNotFoundException {
        final int HttpResult = response.a();

        if (Status.OK.getRequestStatus() == HttpResult) {
            listener.onContactDownloaded(contactDownload, (ae) response.d());
        } else if (Status.NOT_FOUND.getRequestStatus() == HttpResult) {
            listener.onContactNotFound(contactDownload);
        } else {
            throw new IllegalStateException("HTTP " + HttpResult);
        }
    }

    private void onFileFinished(b_2 d) {
        listener.onFileFinished();
    }

    private void onDownloadError(Throwable e) {
        e.printStackTrace();
        listener.onDownloadError();
    }

    private void onDownloadCompleted(b_2 d) {
        listener.onDownloadCompleted();
    }

    private void onPayload(TransferPayload payload) {
        listener.onPayload(payload);
    }

    /**
     * Stores the session before onSummaryResponse reads it.
     */
    private void onSummaryReceived(final r<TransferSessionInfo> response) {
        final int responseCode = response.a();
        if (responseCode == 406) {
            // A 406 throws instead of storing a session.
            throw new RuntimeException();
        } else if (responseCode == 401) {
            // After a 401, transferSummary keeps its earlier value, possibly null, and
            // onSummaryResponse still passes that value on.
            listener.onUnauthorized();
        } else if (response.d() != null) {
            transferSummary = response.d();
        }
    }
}
