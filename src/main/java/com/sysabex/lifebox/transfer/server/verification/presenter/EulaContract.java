/*
 * Declares the view side of the verification screen: a loading signal plus a success and an error
 * method for each of the transfer check, the EULA check and the EULA approval. Success methods get
 * the full retrofit Response, so the view must read isSuccessful and the body itself.
 */
package com.sysabex.lifebox.transfer.server.verification.presenter;

import com.sysabex.lifebox.transfer.api.sysabex.model.CheckEulaApprovalResponse;
import com.sysabex.lifebox.transfer.api.sysabex.model.EulaApproval;
import com.sysabex.lifebox.transfer.api.sysabex.model.Transfer;

import retrofit2.Response;

/**
 * Carries the answers of the transfer check, the EULA check and the EULA approval to the view.
 */
public interface EulaContract {

    /**
     * Every HTTP answer, whatever its status code, arrives in a success method; the error methods
     * get only failures to reach the backend or to read its answer.
     */
    interface EulaView {
        /**
         * Called only when the transfer check is subscribed, not for the two EULA calls.
         */
        void showLoading();

        void onTransferSuccess(Response<Transfer> result);

        void onTransferError(Throwable throwable);

        void onEulaCheckSuccess(Response<CheckEulaApprovalResponse> result);

        void onEulaCheckError(Throwable throwable);

        void onEulaApprovalSuccess(Response<EulaApproval> result);

        void onEulaApprovalError(Throwable throwable);
    }
}
