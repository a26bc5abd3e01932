package com.sysabex.lifebox.transfer.client.summary;

import com.sysabex.lifebox.transfer.TransferApplication;
import com.sysabex.lifebox.transfer.api.sysabex.SysabexApi;
import com.sysabex.lifebox.transfer.api.sysabex.model.AppleTransferSummaryRequest;
import com.sysabex.lifebox.transfer.api.sysabex.model.CreateTransferSummaryRequest;
import com.sysabex.lifebox.transfer.api.sysabex.model.UpdateTransferStatusRequest;
import com.sysabex.lifebox.transfer.di.api.sysabex.SysabexApiModule;

import d.b.b.a_2;
import d.b.b.b_2;

import f.r;

import javax.inject.Inject;

import okhttp3.ae;

/**
 * Sends summary and status requests. Only the status update reports back to the callback; the
 * other results are dropped.
 */
public class SummaryRequester {

    @Inject
    SysabexApi api;
    private SummaryContract.SummaryCallback callback;
    private a_2 disposables;

    /**
     * Builds its own API subcomponent on construction, so api is set before any send method is
     * called.
     */
    SummaryRequester(SummaryContract.SummaryCallback callback) {
        this.callback = callback;
        TransferApplication.getAppComponent()
                .getSysabexSubcomponent()
                .setSysabexApiModule(new SysabexApiModule())
                .build()
                .inject(this);
        disposables = new a_2();
    }

    /**
     * A failure here is only printed, and a success does nothing.
     */
    void sendAppleSummary(AppleTransferSummaryRequest request) {
        disposables.a(api.postAppleTransferSummary(request)
                .b(d.b.h.a_2.b())
                .a(d.b.a.b.a_2.a())
                .a(SummaryRequester::onAppleSuccess, Throwable::printStackTrace)
        );
    }

    /**
     * Both the success and the error handler are empty, so the outcome is never reported.
     */
    void sendCreateSummary(CreateTransferSummaryRequest request) {
        disposables.a(api.postTransferSummary(request)
                .b(d.b.h.a_2.b())
                .a(d.b.a.b.a_2.a())
                .a(SummaryRequester::onCreateSuccess, SummaryRequester::onCreateError)
        );
    }

    void sendStatusUpdate(UpdateTransferStatusRequest request) {
        // Sends the same request as sendStatusRetry, but only this path reports start, success and
        // error to the callback.
        disposables.a(api.updateTransferStatus(request)
                .b(d.b.h.a_2.b())
                .a(d.b.a.b.a_2.a())
                .c(this::onSubscribed)
                .a(this::onStatusSuccess, this::onStatusError)
        );
    }

    /**
     * Success and failure are both ignored, so the view is not updated on a retry.
     */
    void sendStatusRetry(UpdateTransferStatusRequest request) {
        disposables.a(api.updateTransferStatus(request)
                .b(d.b.h.a_2.b())
                .a(d.b.a.b.a_2.a())
                .a(SummaryRequester::onRetrySuccess, SummaryRequester::onRetryError)
        );
    }

    private static void onRetrySuccess(r<ae> aeR) {

    }

    private static void onRetryError(Throwable t) {

    }

    private void onSubscribed(b_2 d) {
        callback.onStart();
    }

    private void onStatusSuccess(r<ae> aeR) {
        callback.onSuccess();
    }

    private void onStatusError(Throwable t) {
        callback.onError();
    }

    private static void onCreateSuccess(r<ae> aeR) {

    }

    private static void onCreateError(Throwable t) {

    }

    private static void onAppleSuccess(r<ae> aeR) {

    }
}
