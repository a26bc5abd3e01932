/*
 * Sends summary and status requests to SysabexApi on the io scheduler and observes them on the
 * main thread. Only sendStatusUpdate reports to the callback: onStart when subscribed, onSuccess
 * for any response, and onError for a failed call. The other three methods discard their results,
 * and only sendAppleSummary prints errors. The api comes from the Sysabex subcomponent built in
 * the constructor, and every subscription is kept in one CompositeDisposable.
 */
package com.sysabex.lifebox.transfer.client.summary;

import com.sysabex.lifebox.transfer.TransferApplication;
import com.sysabex.lifebox.transfer.api.sysabex.SysabexApi;
import com.sysabex.lifebox.transfer.api.sysabex.model.AppleTransferSummaryRequest;
import com.sysabex.lifebox.transfer.api.sysabex.model.CreateTransferSummaryRequest;
import com.sysabex.lifebox.transfer.api.sysabex.model.UpdateTransferStatusRequest;
import com.sysabex.lifebox.transfer.di.api.sysabex.SysabexApiModule;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class SummaryRequester {

    @Inject
    SysabexApi api;
    private SummaryContract.SummaryCallback callback;
    private CompositeDisposable disposables;

    SummaryRequester(SummaryContract.SummaryCallback callback) {
        // The callback is stored before injection; the api is only usable once inject returns.
        this.callback = callback;
        TransferApplication.getAppComponent()
                .getSysabexSubcomponent()
                .setSysabexApiModule(new SysabexApiModule())
                .build()
                .inject(this);
        disposables = new CompositeDisposable();
    }

    void sendAppleSummary(AppleTransferSummaryRequest request) {
        // Both outcomes are ignored apart from printing the error.
        disposables.add(api.postAppleTransferSummary(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(SummaryRequester::onAppleSuccess, Throwable::printStackTrace)
        );
    }

    void sendCreateSummary(CreateTransferSummaryRequest request) {
        // Success and failure handlers are both empty, so nothing is reported.
        disposables.add(api.postTransferSummary(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(SummaryRequester::onCreateSuccess, SummaryRequester::onCreateError)
        );
    }

    void sendStatusUpdate(UpdateTransferStatusRequest request) {
        disposables.add(api.updateTransferStatus(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(this::onSubscribed)
                .subscribe(this::onStatusSuccess, this::onStatusError)
        );
    }

    /**
     * Uses the same endpoint as sendStatusUpdate, with both outcomes discarded.
     */
    void sendStatusRetry(UpdateTransferStatusRequest request) {
        disposables.add(api.updateTransferStatus(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(SummaryRequester::onRetrySuccess, SummaryRequester::onRetryError)
        );
    }

    private static void onRetrySuccess(Response<ResponseBody> aeR) {

    }

    private static void onRetryError(Throwable t) {

    }

    private void onSubscribed(Disposable d) {
        callback.onStart();
    }

    /**
     * Every HTTP status arrives here because the result is a Response, so a 500 also reports
     * success. Only transport or parsing failures reach onStatusError.
     */
    private void onStatusSuccess(Response<ResponseBody> aeR) {
        callback.onSuccess();
    }

    private void onStatusError(Throwable t) {
        callback.onError();
    }

    private static void onCreateSuccess(Response<ResponseBody> aeR) {

    }

    private static void onCreateError(Throwable t) {

    }

    private static void onAppleSuccess(Response<ResponseBody> aeR) {

    }
}
