package com.sysabex.lifebox.transfer.client.api;

import com.sysabex.lifebox.transfer.model.TransferPayload;
import com.sysabex.lifebox.transfer.model.TransferSessionInfo;

import d.b.g_2;

import f.c.f_2;
import f.c.i;
import f.c.t;
import f.c.w;
import f.r;

import okhttp3.ae;

/**
 * Every call after storage-info passes the session uuid as the X-Authorization value.
 */
public interface TransferApi {

    /**
     * storage-info comes first. Its response carries the session whose uuid the other calls need.
     * iosVersion is sent even from Android.
     */
    @f_2(a = "storage-info")
    g_2<r<TransferSessionInfo>> getStorageInfo(@t(a = "freeSpace") Long freeSpace,
                                               @t(a = "disconnected") final String disconnectEnabled,
                                               @t(a = "deviceType") Integer platform,
                                               @t(a = "androidVersion") String androidVersion,
                                               @t(a = "iosVersion") String iosVersion);

    @f_2(a = "contents")
    g_2<r<TransferPayload>> getContents(@i(a = "X-Authorization") String sessionId);

    /**
     * Sent once after a transfer. Sizes are long so that byte totals beyond the int range fit.
     */
    @f_2(a = "transfer-complete")
    g_2<r<ae>> notifyTransferComplete(@i(a = "X-Authorization") String sessionId,
                                      @t(a = "contactCount") int contactCount,
                                      @t(a = "imageCount") int imageCount,
                                      @t(a = "videoCount") int videoCount,
                                      @t(a = "audioCount") int audioCount,
                                      @t(a = "imageSize") long imageSize,
                                      @t(a = "videoSize") long videoSize,
                                      @t(a = "audioSize") long audioSize);

    /**
     * Sent from requestSummary, and only when a session exists.
     */
    @f_2(a = "back")
    g_2<r<ae>> notifyBack(@i(a = "X-Authorization") String header);

    @f_2(a = "contacts")
    g_2<r<ae>> getContacts(@i(a = "X-Authorization") String sessionId);

    /**
     * The path is the url of the entity being fetched. TransferPresenter uses images for its
     * contact list, videos for media and audios for files.
     */
    @w
    @f_2(a = "images")
    g_2<r<ae>> getImages(@i(a = "X-Authorization") String sessionId, @t(a = "imagePath") String path);

    @w
    @f_2(a = "videos")
    g_2<r<ae>> getVideos(@i(a = "X-Authorization") String sessionId, @t(a = "videoPath") String path);

    @w
    @f_2(a = "audios")
    g_2<r<ae>> getAudios(@i(a = "X-Authorization") String sessionId, @t(a = "audioPath") String path);
}
