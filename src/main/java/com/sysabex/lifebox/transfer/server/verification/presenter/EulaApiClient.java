/*
 * Wraps SysabexApi's three verification calls for EulaPresenter. Each method returns the API's
 * Observable with the request subscribed on the io scheduler and results observed on the Android
 * main thread. Nothing is sent until someone subscribes, and each result is the whole retrofit
 * Response, so status codes are left for the caller to read.
 */
package com.sysabex.lifebox.transfer.server.verification.presenter;

import com.sysabex.lifebox.transfer.TransferApplication;
import com.sysabex.lifebox.transfer.api.sysabex.SysabexApi;
import com.sysabex.lifebox.transfer.api.sysabex.model.CheckEulaApprovalResponse;
import com.sysabex.lifebox.transfer.api.sysabex.model.EulaApproval;
import com.sysabex.lifebox.transfer.api.sysabex.model.Locale;
import com.sysabex.lifebox.transfer.api.sysabex.model.Transfer;
import com.sysabex.lifebox.transfer.di.api.sysabex.SysabexApiModule;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import retrofit2.Response;

/**
 * Makes the verification calls on an io thread and delivers their answers on the main thread.
 */
public class EulaApiClient {

    @Inject
    SysabexApi api;

    /**
     * Builds its own API subcomponent on construction, so api is set before any call is made.
     */
    EulaApiClient() {
        TransferApplication.getAppComponent()
                .getSysabexSubcomponent()
                .setSysabexApiModule(new SysabexApiModule())
                .build()
                .inject(this);
    }

    /**
     * subscribeOn chooses where the request runs and observeOn where results and errors are
     * delivered; without observeOn, view callbacks would run off the main thread.
     */
    Observable<Response<Transfer>> getTransfer(String transferId) {
        return api.getTransfer(transferId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Same scheduling as getTransfer; msisdn and locale pass to the API unchanged.
     */
    Observable<Response<CheckEulaApprovalResponse>> checkEulaApproval(String msisdn, Locale locale) {
        return api.checkEulaApproval(msisdn, locale)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Same scheduling; the returned Response carries the EulaApproval the backend sends back.
     */
    Observable<Response<EulaApproval>> approveEula(EulaApproval eulaApproval) {
        return api.approveEula(eulaApproval)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
