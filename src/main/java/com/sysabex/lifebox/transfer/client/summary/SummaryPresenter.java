/*
 * Connects a SummaryView to a SummaryRequester it creates itself. Each request method is passed
 * straight to the requester. As the requester's callback, it turns onStart, onSuccess and onError
 * into showLoading, showSuccess and showError. Only notifyTransferStarted leads to those
 * callbacks; the other three requests leave the view unchanged.
 */
package com.sysabex.lifebox.transfer.client.summary;

import com.sysabex.lifebox.transfer.api.sysabex.model.AppleTransferSummaryRequest;
import com.sysabex.lifebox.transfer.api.sysabex.model.CreateTransferSummaryRequest;
import com.sysabex.lifebox.transfer.api.sysabex.model.UpdateTransferStatusRequest;

public class SummaryPresenter implements SummaryContract.SummaryCallback {
    private SummaryRequester requester;
    private SummaryContract.SummaryView view;

    public SummaryPresenter(SummaryContract.SummaryView view) {
        this.view = view;
        // Passes itself as the callback, so the requester reports back here.
        requester = new SummaryRequester(this);
    }

    public void createAppleTransferSummary(AppleTransferSummaryRequest request) {
        requester.sendAppleSummary(request);
    }

    public void createTransferSummary(CreateTransferSummaryRequest request) {
        requester.sendCreateSummary(request);
    }

    /**
     * Shows loading when the request is subscribed, then success or error.
     */
    public void notifyTransferStarted(UpdateTransferStatusRequest request) {
        requester.sendStatusUpdate(request);
    }

    /**
     * Sends the same request as notifyTransferStarted, but the outcome is discarded, so the view
     * does not change.
     */
    public void updateTransferStatus(UpdateTransferStatusRequest request) {
        requester.sendStatusRetry(request);
    }

    @Override
    public void onStart() {
        view.showLoading();
    }

    @Override
    public void onSuccess() {
        view.showSuccess();
    }

    @Override
    public void onError() {
        view.showError();
    }
}
