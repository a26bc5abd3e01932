/*
 * Keeps the server activity, session id and device name and builds the server screen's objects
 * from them: the activity acts as the view, provideServer makes a TransferServer from the id and
 * name, and createController joins a view and a server into a ServerPresenter.
 */
package com.sysabex.lifebox.transfer.di.server;

import com.sysabex.lifebox.transfer.server.server.core.ServerContract;
import com.sysabex.lifebox.transfer.server.server.core.ServerPresenter;
import com.sysabex.lifebox.transfer.server.server.core.TransferServer;
import com.sysabex.lifebox.transfer.server.server.ui.ServerActivity;

/**
 * Veri aktarim sunucusu sayfasinin veri saglayicilari.
 */
public class ServerModule {

    private ServerActivity activity;

    /**
     * Passed unchanged to every TransferServer that provideServer creates; nothing here validates
     * it.
     */
    private long sessionId;

    private String deviceName;

    public ServerModule(ServerActivity activity, long sessionId, String deviceName) {
        this.activity = activity;
        this.sessionId = sessionId;
        this.deviceName = deviceName;
    }

    ServerContract.View getActivity() {
        return activity;
    }

    /**
     * The parameter named activity shadows the field, so the presenter gets whatever view the
     * caller passes, not necessarily the stored activity.
     */
    ServerPresenter createController(ServerContract.View activity, TransferServer session) {
        return new ServerPresenter(activity, session);
    }

    TransferServer provideServer() {
        return new TransferServer(sessionId, deviceName);
    }

}
