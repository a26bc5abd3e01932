/*
 * Declares, as a Retrofit interface, the HTTP endpoints that the transfer client calls on the
 * sending device. Each endpoint returns an RxJava Observable of the full Retrofit Response, so
 * callers can check status codes such as 401, 404 and 406 themselves. getStorageInfo opens a
 * session, and its uuid then goes in the X-Authorization header of every other call. Paths are
 * relative to the base URL passed to ApiClientModule when TransferPresenter is built.
 */
package com.sysabex.lifebox.transfer.client.api;

import com.sysabex.lifebox.transfer.model.TransferPayload;
import com.sysabex.lifebox.transfer.model.TransferSessionInfo;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;
import retrofit2.http.Streaming;

public interface TransferApi {

    /**
     * Opens the session and returns its TransferSessionInfo. Retrofit leaves a null argument out
     * of the query string, and disconnected is sent as text, for example "true".
     */
    @GET("storage-info")
    Observable<Response<TransferSessionInfo>> getStorageInfo(@Query("freeSpace") Long freeSpace,
                                               @Query("disconnected") final String disconnectEnabled,
                                               @Query("deviceType") Integer platform,
                                               @Query("androidVersion") String androidVersion,
                                               @Query("iosVersion") String iosVersion);

    /**
     * The body is the payload list. TransferPresenter treats a 406 or an empty body as "not ready
     * yet" and polls again.
     */
    @GET("contents")
    Observable<Response<TransferPayload>> getContents(@Header("X-Authorization") String sessionId);

    /**
     * The counts and sizes are primitives, so every one is always sent, zero included. The
     * response body is not read by the caller.
     */
    @GET("transfer-complete")
    Observable<Response<ResponseBody>> notifyTransferComplete(@Header("X-Authorization") String sessionId,
                                      @Query("contactCount") int contactCount,
                                      @Query("imageCount") int imageCount,
                                      @Query("videoCount") int videoCount,
                                      @Query("audioCount") int audioCount,
                                      @Query("imageSize") long imageSize,
                                      @Query("videoSize") long videoSize,
                                      @Query("audioSize") long audioSize);

    @GET("back")
    Observable<Response<ResponseBody>> notifyBack(@Header("X-Authorization") String header);

    @GET("contacts")
    Observable<Response<ResponseBody>> getContacts(@Header("X-Authorization") String sessionId);

    @Streaming
    @GET("images")
    Observable<Response<ResponseBody>> getImages(@Header("X-Authorization") String sessionId, @Query("imagePath") String path);

    @Streaming
    @GET("videos")
    Observable<Response<ResponseBody>> getVideos(@Header("X-Authorization") String sessionId, @Query("videoPath") String path);

    @Streaming
    @GET("audios")
    Observable<Response<ResponseBody>> getAudios(@Header("X-Authorization") String sessionId, @Query("audioPath") String path);
}
