/*
 * Retrofit interface for the transfer backend: it fetches a transfer by id, checks and records
 * EULA approval per msisdn, and posts transfer summaries and status updates. Every method returns
 * an RxJava Observable of the full retrofit Response. Because of that, a non-2xx status arrives as
 * an ordinary Response rather than as an error, and callers must inspect the code themselves, as
 * the 404 and 409 cases above need.
 */
package com.sysabex.lifebox.transfer.api.sysabex;

import com.sysabex.lifebox.transfer.api.sysabex.model.AppleTransferSummaryRequest;
import com.sysabex.lifebox.transfer.api.sysabex.model.CheckEulaApprovalResponse;
import com.sysabex.lifebox.transfer.api.sysabex.model.CreateTransferSummaryRequest;
import com.sysabex.lifebox.transfer.api.sysabex.model.EulaApproval;
import com.sysabex.lifebox.transfer.api.sysabex.model.Locale;
import com.sysabex.lifebox.transfer.api.sysabex.model.Transfer;
import com.sysabex.lifebox.transfer.api.sysabex.model.UpdateTransferStatusRequest;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The maker's backend. Every call carries the basic-auth header that SysabexApiModule adds.
 */
public interface SysabexApi {

    /**
     * The purchase check: 200 with the transfer bundle, 404 when no bundle has this id.
     */
    @GET("transfers/{transferId}")
    Observable<Response<Transfer>> getTransfer(@Path("transferId") String transferId);

    /**
     * 200 with the current EULA and its text while the msisdn has not approved it, 404 once it
     * has.
     */
    @GET("eula/check")
    Observable<Response<CheckEulaApprovalResponse>> checkEulaApproval(@Query("msisdn") String msisdn,
                                                                      @Query("locale") Locale locale);

    /**
     * 201 for a new approval, 409 when the msisdn has already approved that EULA.
     */
    @POST("eula/approvals")
    Observable<Response<EulaApproval>> approveEula(@Body EulaApproval eulaApproval);

    /**
     * The summary and status calls read the reply as a raw ResponseBody, so no model is parsed
     * from it and callers get only the status and the unparsed bytes.
     */
    @POST("transfers/summary/apple")
    Observable<Response<ResponseBody>> postAppleTransferSummary(@Body AppleTransferSummaryRequest request);

    @POST("transfers/summary")
    Observable<Response<ResponseBody>> postTransferSummary(@Body CreateTransferSummaryRequest request);

    /**
     * The only PUT here; the request object is sent as the JSON body, like the POST calls.
     */
    @PUT("transfers/status")
    Observable<Response<ResponseBody>> updateTransferStatus(@Body UpdateTransferStatusRequest request);
}
