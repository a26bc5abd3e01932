/*
 * Connects EulaView to EulaApiClient. Each public method subscribes once to one call, adds the
 * Disposable to a shared CompositeDisposable and routes the outcome to the matching success or
 * error method. New calls can still be made after dispose, because clear leaves the
 * CompositeDisposable usable.
 */
package com.sysabex.lifebox.transfer.server.verification.presenter;

import com.sysabex.lifebox.transfer.api.sysabex.model.EulaApproval;
import com.sysabex.lifebox.transfer.api.sysabex.model.Locale;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Runs the verification calls and hands each answer or failure to the view. dispose() drops the
 * calls still running, so their answers never reach the view.
 */
public class EulaPresenter {
    private EulaContract.EulaView view;
    private EulaApiClient apiClient;
    private CompositeDisposable disposables;

    public EulaPresenter(EulaContract.EulaView view) {
        this.view = view;
        apiClient = new EulaApiClient();
        disposables = new CompositeDisposable();
    }

    /**
     * Only the transfer check shows the loading dialog; the view closes it when the answer or the
     * failure arrives.
     */
    public void loadTransfer(String transferId) {
        // doOnSubscribe sits after subscribeOn, so showLoading runs on the calling thread before
        // the io request begins.
        disposables.add(apiClient.getTransfer(transferId)
                .doOnSubscribe(d -> view.showLoading())
                .subscribe(view::onTransferSuccess, view::onTransferError)
        );
    }

    public void checkEula(String msisdn, Locale locale) {
        disposables.add(apiClient.checkEulaApproval(msisdn, locale)
                .subscribe(view::onEulaCheckSuccess, view::onEulaCheckError)
        );
    }

    public void approveEula(EulaApproval eulaApproval) {
        disposables.add(apiClient.approveEula(eulaApproval)
                .subscribe(view::onEulaApprovalSuccess, view::onEulaApprovalError)
        );
    }

    public void dispose() {
        // clear cancels the running calls but, unlike dispose on the composite, lets later adds
        // subscribe normally.
        disposables.clear();
    }
}
