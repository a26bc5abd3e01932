/*
 * Lets summary requests report their start, success or error to a view that shows loading, success
 * or error.
 */
package com.sysabex.lifebox.transfer.client.summary;

public interface SummaryContract {

    interface SummaryView {
        void showLoading();

        void showSuccess();

        void showError();
    }

    interface SummaryCallback {
        void onStart();

        void onSuccess();

        void onError();
    }
}
