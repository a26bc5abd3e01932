/*
 * Serves the sending phone's content over HTTP to the receiver. serve routes each request by path:
 * storage-info creates a fresh uuid and returns it in a session info JSON, and every other path is
 * refused with 401 unless its x-authorization header equals that uuid. contents returns the JSON
 * set through setContent, or 406 while none is set; the image, video and audio paths stream the
 * file named in the query. serve runs on NanoHTTPD's request threads, so results reach the view
 * only through mainHandler posts, and setView must be called before the first request.
 */
package com.sysabex.lifebox.transfer.server.server.core;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.sysabex.lifebox.transfer.TransferApplication;
import com.sysabex.lifebox.transfer.model.TransferSessionInfo;
import com.sysabex.lifebox.transfer.model.TransferStatistics;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.Map;
import java.util.UUID;

import fi.iki.elonen.NanoHTTPD;

/**
 * The sending phone's HTTP server: it answers the calls of the receiver's TransferApi. storage-info
 * opens a session; every other call must carry that session's uuid in X-Authorization.
 */
public class TransferServer extends NanoHTTPD {

    public static final int PORT = 62626;

    private static final String MIME_JSON = "application/json";
    private static final String MIME_BINARY = "application/octet-stream";

    /**
     * Assigned by ServerInjector during the constructor; used only to serialize
     * TransferSessionInfo.
     */
    Gson gson;

    /**
     * Both are copied unchanged into every storage-info reply.
     */
    private final long sessionId;
    private final String msisdn;
    /**
     * Bound to the main looper, so view callbacks posted from request threads run on the UI
     * thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private ServerContract.View view;
    /**
     * Written on the main thread, read on the server's request threads.
     */
    private volatile String uuid = null;
    /**
     * Null until ServerPresenter.sendContent sets it; volatile so a request thread sees the latest
     * JSON.
     */
    private volatile String content = null;

    public TransferServer(long sessionId, String msisdn) {
        super(PORT);
        this.sessionId = sessionId;
        this.msisdn = msisdn;
        // Fills gson through the app component before the constructor returns, so it is set before
        // start can be called.
        TransferApplication.getAppComponent().inject(this);
    }

    void setView(ServerContract.View view) {
        this.view = view;
    }

    void setContent(String content) {
        this.content = content;
    }

    @Override
    public Response serve(IHTTPSession session) {
        String path = session.getUri();
        Map<String, String> params = session.getParms();

        // storage-info is answered before the header check because the uuid it issues is what
        // every later call must send.
        if (path.equals("/storage-info")) {
            return onStorageInfo(params);
        }

        // NanoHTTPD keeps header names in lower case.
        String authorization = session.getHeaders().get("x-authorization");
        // A null uuid means no storage-info has arrived yet, so every call is refused; each new
        // storage-info replaces the uuid, and the previous one then gets 401.
        if (uuid == null || !uuid.equals(authorization)) {
            return newFixedLengthResponse(Response.Status.UNAUTHORIZED, MIME_PLAINTEXT, "");
        }

        switch (path) {
            case "/contents":
                // Reads the volatile field once, so the null check and the reply use the same
                // value even if setContent runs meanwhile.
                String json = content;
                if (json == null) {
                    return newFixedLengthResponse(Response.Status.NOT_ACCEPTABLE, MIME_PLAINTEXT, "");
                }
                return newFixedLengthResponse(Response.Status.OK, MIME_JSON, json);
            case "/contacts":
                // The reply goes out at once; onComplete runs later, on the main thread.
                mainHandler.post(() -> view.onComplete());
                return newFixedLengthResponse(Response.Status.OK, MIME_PLAINTEXT, "");
            case "/images":
                // Each media path reads the file path from its own query parameter name.
                return serveFile(params.get("imagePath"));
            case "/videos":
                return serveFile(params.get("videoPath"));
            case "/audios":
                return serveFile(params.get("audioPath"));
            case "/transfer-complete":
                return onTransferComplete(params);
            case "/back":
                mainHandler.post(() -> view.onSessionEnded());
                return newFixedLengthResponse(Response.Status.OK, MIME_PLAINTEXT, "");
            default:
                return newFixedLengthResponse(Response.Status.NOT_FOUND, MIME_PLAINTEXT, "");
        }
    }

    private Response onStorageInfo(Map<String, String> params) {
        // All four values are parsed before the uuid changes, so a request whose parameters fail
        // to parse leaves the current session's uuid in place.
        long freeSpace = Long.parseLong(params.get("freeSpace"));
        boolean disconnected = Boolean.parseBoolean(params.get("disconnected"));
        int deviceType = Integer.parseInt(params.get("deviceType"));
        int androidVersion = Integer.parseInt(params.get("androidVersion"));

        // Every storage-info gets a new random uuid; a receiver reconnecting with
        // disconnected=true also gets a fresh one and must send it from then on.
        uuid = UUID.randomUUID().toString();

        TransferSessionInfo sessionInfo = new TransferSessionInfo();
        sessionInfo.setTransferId(sessionId);
        sessionInfo.setMsisdn(msisdn);
        sessionInfo.setSourceDeviceModel(Build.MODEL);
        sessionInfo.setSourceDeviceOs(Build.VERSION.RELEASE);
        sessionInfo.setUuid(uuid);

        mainHandler.post(() -> view.onDeviceInfo(freeSpace, disconnected, deviceType, androidVersion));
        return newFixedLengthResponse(Response.Status.OK, MIME_JSON, gson.toJson(sessionInfo));
    }

    private Response serveFile(String path) {
        File file = new File(path);
        try {
            // Opening the stream first means onFileServed is posted only for a file that could be
            // opened; a missing file gets 404 with no view call.
            FileInputStream stream = new FileInputStream(file);
            mainHandler.post(() -> view.onFileServed(file.getName()));
            // file.length() becomes the response length, and NanoHTTPD reads the body from the
            // open stream.
            return newFixedLengthResponse(Response.Status.OK, MIME_BINARY, stream, file.length());
        } catch (FileNotFoundException e) {
            return newFixedLengthResponse(Response.Status.NOT_FOUND, MIME_PLAINTEXT, "");
        }
    }

    private Response onTransferComplete(Map<String, String> params) {
        // Counts are parsed as int and sizes as long, matching the setters; statistics is complete
        // before it is posted to the view.
        TransferStatistics statistics = new TransferStatistics();
        statistics.setContactCount(Integer.parseInt(params.get("contactCount")));
        statistics.setImageCount(Integer.parseInt(params.get("imageCount")));
        statistics.setVideoCount(Integer.parseInt(params.get("videoCount")));
        statistics.setAudioCount(Integer.parseInt(params.get("audioCount")));
        statistics.setImageSize(Long.parseLong(params.get("imageSize")));
        statistics.setVideoSize(Long.parseLong(params.get("videoSize")));
        statistics.setAudioSize(Long.parseLong(params.get("audioSize")));

        mainHandler.post(() -> view.onContentCounts(statistics));
        return newFixedLengthResponse(Response.Status.OK, MIME_PLAINTEXT, "");
    }
}
