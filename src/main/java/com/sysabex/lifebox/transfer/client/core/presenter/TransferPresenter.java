/*
 * Drives the receiving side of a transfer through TransferApi, with network work on the io
 * scheduler and most results delivered to a TransferListener on the main thread. sendStorageInfo
 * must succeed first: onSummaryReceived stores the session whose uuid every later call sends as
 * X-Authorization. connectWithRetry then polls for the content payload, and startSync builds one
 * download stream per non-empty list and merges them into a single batch. uploadTransferCounts
 * reports the totals. One CompositeDisposable holds these subscriptions, and cancelSync disposes
 * it for good.
 */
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

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class TransferPresenter {

    /**
     * Filled by the injection in the constructor. Its requests resolve against the base URL given
     * there.
     */
    @Inject
    TransferApi api;
    private TransferContract.TransferListener listener;
    /**
     * Each of these three fields holds the item most recently passed to its fetch method. The
     * matching handle method passes that field to the listener.
     */
    private ImageEntity contactDownload = null;
    private VideoEntity mediaDownload = null;
    private MediaEntity fileDownload = null;
    /**
     * Set only by onSummaryReceived. Every method that calls getUuid on it needs it set first.
     */
    private TransferSessionInfo transferSummary = null;
    /**
     * A disposed CompositeDisposable disposes anything added later, so after cancelSync no new
     * request started here will deliver results.
     */
    private CompositeDisposable disposables = null;
    /**
     * Replaced on each startSync, so streams from an earlier batch are not subscribed again.
     */
    private List<Observable<?>> pendingRequests = new ArrayList<>();

    /**
     * Sends notifyBack for the stored session and does nothing until one exists. The subscription
     * is not kept in disposables, so cancelSync does not stop it. The result is discarded and
     * errors are only printed.
     */
    @SuppressLint("CheckResult")
    void requestSummary() {
        if (transferSummary != null) {
            api.notifyBack(transferSummary.getUuid())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(TransferPresenter::ignoreResponse, Throwable::printStackTrace);
        }
    }

    /**
     * The subcomponent is built with baseUrl before anything else, because injection is what sets
     * api.
     */
    TransferPresenter(final TransferContract.TransferListener listener, final String baseUrl) {
        TransferApplication.getAppComponent()
                .getApiSubcomponent()
                .setApiClientModule(new ApiClientModule(baseUrl))
                .build()
                .inject(this);
        this.listener = listener;
        this.disposables = new CompositeDisposable();
    }

    /**
     * Worked example: freeStorage 5000 with disconnectEnabled true sends freeSpace=5000,
     * disconnected="true", deviceType as the ANDROID ordinal, androidVersion as SDK_INT and
     * iosVersion "11". onSummaryReceived runs in doOnNext before the subscriber, so the session is
     * stored before onSession fires.
     */
    void sendStorageInfo(final long freeStorage, final boolean disconnectEnabled) {
        // -1 is the value StorageUtils returns when external storage is not mounted. In that case
        // no request is made.
        if (freeStorage != -1) {
            disposables.add(api.getStorageInfo(freeStorage,
                    String.valueOf(disconnectEnabled),
                    Platform.ANDROID.ordinal(),
                    String.valueOf(android.os.Build.VERSION.SDK_INT),
                    String.valueOf(11))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(this::onSummaryReceived)
                    .subscribe(this::onSummaryResponse, this::onSummaryError)
            );
        } else {
            listener.onStorageInfoInvalid();
        }
    }

    /**
     * Needs a stored session. The response is ignored and a failure is only printed, so the
     * listener hears nothing either way.
     */
    void uploadTransferCounts(TransferStatistics statistics) {
        disposables.add(api.notifyTransferComplete(transferSummary.getUuid(),
                statistics.getContactCount(),
                statistics.getImageCount(),
                statistics.getVideoCount(),
                statistics.getAudioCount(),
                statistics.getImageSize(),
                statistics.getVideoSize(),
                statistics.getAudioSize())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(TransferPresenter::onUploadResponse, Throwable::printStackTrace)
        );
    }

    /**
     * Null or empty lists add no stream. If all four are empty, the merge completes at once and
     * onAllCompleted fires right away.
     */
    void startSync(List<TransferSnapshot> snapshot, List<ImageEntity> contactList, List<VideoEntity> mediaList, List<MediaEntity> fileList) {
        pendingRequests = new ArrayList<>();

        if (snapshot != null && !snapshot.isEmpty()) {
            // This contacts request runs alongside the snapshot stream and its response is
            // discarded. Its error is printed and then still ends the batch.
            Observable<?> summary = api.getContacts(transferSummary.getUuid())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnError((Consumer<Throwable>) Throwable::printStackTrace);

            // forwardSnapshot runs before observeOn(mainThread), so onSnapshot is called on the io
            // thread.
            Observable<?> snapshotTask = Observable.fromIterable(snapshot)
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(this::onDownloadCompleted)
                    .doOnNext(this::forwardSnapshot)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnError(this::onDownloadError);

            pendingRequests.add(summary);
            pendingRequests.add(snapshotTask);
        }

        if (contactList != null && !contactList.isEmpty()) {
            // The download handlers run in doOnNext before observeOn, so the listener's download
            // callbacks are not moved to the main thread. A non-200/404 status throws there and
            // ends the stream.
            Observable<?> contactsTask = Observable.fromIterable(contactList)
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(this::onFileFinished)
                    .flatMap(this::fetchContactItem)
                    .doOnNext(this::handleContactResponse)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnError(this::onMediaError);

            pendingRequests.add(contactsTask);
        }

        if (mediaList != null && !mediaList.isEmpty()) {
            Observable<?> mediaTask = Observable.fromIterable(mediaList)
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(this::onCompleted)
                    .flatMap(this::fetchMediaItem)
                    .doOnNext(this::handleMediaResponse)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnError(this::onFileError);

            pendingRequests.add(mediaTask);
        }

        if (fileList != null && !fileList.isEmpty()) {
            Observable<?> filesTask = Observable.fromIterable(fileList)
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(this::onStarted)
                    .flatMap(this::fetchFileItem)
                    .doOnNext(this::handleFileResponse)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnError(this::onFailure);
            pendingRequests.add(filesTask);
        }
        subscribeAll();
    }

    // Runs all pending download streams together
    private void subscribeAll() {
        // merge subscribes to every stream at once and does not delay errors. The first error from
        // any stream disposes the others, is printed, and skips onAllCompleted.
        disposables.add(Observable.merge(Observable.fromIterable(pendingRequests))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(TransferPresenter::onBatchResult, Throwable::printStackTrace, this::onAllCompleted));
    }

    /**
     * Needs a stored session. Each retry resubscribes to the whole chain above retryWhen, which
     * issues getContents again.
     */
    void connectWithRetry() {
        disposables.add(api.getContents(transferSummary.getUuid())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(TransferPresenter::mapResponse)
                // Retries once per second, giving up after 600 attempts
                .retryWhen(new Function() {
                    // Kept inside this Function instance, so each connectWithRetry call starts
                    // with a fresh budget.
                    private int retryCount = 0;
                    final int maxRetries = 600;

                    @Override
                    public Object apply(Object o) {
                        Observable<Throwable> observable = (Observable<Throwable>) o;
                        return observable
                                .flatMap(e -> {
                                    // Any error counts, not only a 406 turned into an error. For
                                    // example, failures 1 to 600 each wait one second, and failure
                                    // 601 reaches onAllFailed.
                                    if (retryCount < maxRetries) {
                                        retryCount++;
                                        return Observable.timer(1L, TimeUnit.SECONDS);
                                    }
                                    return Observable.error(e);
                                });
                    }
                })
                .subscribe((Consumer<TransferPayload>) this::onPayload, (Consumer<Throwable>) this::onAllFailed));
    }

    /**
     * disposables is never recreated, so a presenter cannot start new work after this.
     */
    void cancelSync() {
        if (disposables != null && !disposables.isDisposed()) {
            disposables.dispose();
        }
    }


    /**
     * Items from the batch are discarded; only completion and error matter.
     */
    private static void onBatchResult(Object o) {
    }

    private void onAllCompleted() {
        listener.onAllCompleted();
    }

    // A 406 or empty response becomes an error, which triggers the retry
    private static ObservableSource mapResponse(final Response response) {
        // Example: a 200 with a body yields the payload. A 500 gives a null body in Retrofit and
        // so also becomes an error and a retry.
        if (response != null && response.code() != 406) {

            TransferPayload payload = (TransferPayload) response.body();
            if (payload != null) {
                return Observable.just(payload);
            }
        }
        // The exception is made on demand by the supplier. It is a plain RuntimeException with no
        // message.
        return Observable.error((Callable<Throwable>) RuntimeException::new);
    }

    /**
     * The cause is dropped; the listener only learns that polling gave up.
     */
    private void onAllFailed(Throwable e) {
        listener.onAllFailed();
    }

    /**
     * Used as a doOnNext consumer, so the returned item is ignored.
     */
    private TransferSnapshot forwardSnapshot(TransferSnapshot s) {
        listener.onSnapshot(s);
        return s;
    }

    /**
     * A MediaEntity is fetched from the audios endpoint, with its url sent as audioPath.
     */
    private ObservableSource<Response<ResponseBody>> fetchFileItem(MediaEntity fileItem) {
        fileDownload = fileItem;
        return api.getAudios(transferSummary.getUuid(), fileItem.url);
    }

    /**
     * Only OK and NOT_FOUND reach the listener; any other status ends the stream with an error.
     */
    private void handleFileResponse(Response response) throws FileNotFoundException {
        final int HttpResult = response.code();

        if (Status.OK.getRequestStatus() == HttpResult) {
            // A FileNotFoundException from the listener also ends the stream as an error.
            listener.onFileDownloaded(fileDownload, (ResponseBody) response.body());
        } else if (Status.NOT_FOUND.getRequestStatus() == HttpResult) {
            listener.onFileNotFound(fileDownload);
        } else {
            throw new IllegalStateException("HTTP " + HttpResult);
        }
    }

    /**
     * The response is ignored. After a 401 or an empty body this passes whatever session was
     * stored earlier, possibly null.
     */
    private void onSummaryResponse(Response response) {
        listener.onSession(transferSummary);
    }

    private static void ignoreResponse(Response aeR) {

    }


    /**
     * Start-of-stream hook for the media stream, despite its name.
     */
    private void onCompleted(Disposable d) {
        listener.onCompleted();
    }

    private void onFileError(Throwable t) {
        listener.onFileError();
    }


    private void onMediaError(Throwable t) {
        listener.onMediaError();
    }

    /**
     * Reached when the request fails or onSummaryReceived throws for a 406. Neither case calls
     * onSession.
     */
    private void onSummaryError(Throwable t) {
        t.printStackTrace();
        listener.onSummaryError();
    }

    private static void onUploadResponse(Response aeR) {

    }

    /**
     * Start-of-stream hook for the file stream.
     */
    private void onStarted(Disposable d) {
        listener.onStarted();
    }

    private void onFailure(Throwable t) {
        listener.onFailure();
    }

    /**
     * A VideoEntity is fetched from the videos endpoint, with its url sent as videoPath.
     */
    private ObservableSource<Response<ResponseBody>> fetchMediaItem(VideoEntity mediaItem) {
        mediaDownload = mediaItem;
        return api.getVideos(transferSummary.getUuid(), mediaItem.url);
    }

    /**
     * Follows the same 200/404/other rule as handleFileResponse, reporting mediaDownload.
     */
    private void handleMediaResponse(Response response) throws FileNotFoundException {
        final int HttpResult = response.code();

        if (Status.OK.getRequestStatus() == HttpResult) {
            listener.onMediaDownloaded(mediaDownload, (ResponseBody) response.body());
        } else if (Status.NOT_FOUND.getRequestStatus() == HttpResult) {
            listener.onMediaNotFound(mediaDownload);
        } else {
            throw new IllegalStateException("HTTP " + HttpResult);
        }
    }

    /**
     * An ImageEntity is fetched from the images endpoint, with its url sent as imagePath.
     */
    private ObservableSource<Response<ResponseBody>> fetchContactItem(ImageEntity contactItem) {
        contactDownload = contactItem;
        return api.getImages(transferSummary.getUuid(), contactItem.url);
    }

    /**
     * Follows the same 200/404/other rule as handleFileResponse, reporting contactDownload.
     */
    private void handleContactResponse(Response response) throws FileNotFoundException {
        final int HttpResult = response.code();

        if (Status.OK.getRequestStatus() == HttpResult) {
            listener.onContactDownloaded(contactDownload, (ResponseBody) response.body());
        } else if (Status.NOT_FOUND.getRequestStatus() == HttpResult) {
            listener.onContactNotFound(contactDownload);
        } else {
            throw new IllegalStateException("HTTP " + HttpResult);
        }
    }

    /**
     * Start-of-stream hook for the contact stream.
     */
    private void onFileFinished(Disposable d) {
        listener.onFileFinished();
    }

    /**
     * Reached on an error in the snapshot stream, for example one thrown by the listener's
     * onSnapshot.
     */
    private void onDownloadError(Throwable e) {
        e.printStackTrace();
        listener.onDownloadError();
    }

    /**
     * Start-of-stream hook for the snapshot stream.
     */
    private void onDownloadCompleted(Disposable d) {
        listener.onDownloadCompleted();
    }

    private void onPayload(TransferPayload payload) {
        listener.onPayload(payload);
    }

    /**
     * Traced cases: 406 throws, so onSummaryError runs and onSession does not. 401 calls
     * onUnauthorized and then onSession with the old session. Any other code with a body stores it
     * before onSession.
     */
    private void onSummaryReceived(final Response<TransferSessionInfo> response) {
        final int responseCode = response.code();
        if (responseCode == 406) {
            throw new RuntimeException();
        } else if (responseCode == 401) {
            listener.onUnauthorized();
        } else if (response.body() != null) {
            transferSummary = response.body();
        }
    }
}
