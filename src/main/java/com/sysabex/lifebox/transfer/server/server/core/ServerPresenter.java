/*
 * Wraps one TransferServer for its screen. The constructor registers the view with the server,
 * startServer and stopServer first check isAlive so repeated calls do nothing, and sendContent
 * publishes the JSON that the contents request returns.
 */
package com.sysabex.lifebox.transfer.server.server.core;

import java.io.IOException;

/**
 * Starts and stops the transfer server for ServerActivity and hands it the chosen content.
 */
public class ServerPresenter {

    private final ServerContract.View view;
    /**
     * Shared with the caller, which builds the server and keeps its lifecycle tied to this
     * presenter.
     */
    private final TransferServer server;

    public ServerPresenter(ServerContract.View view, TransferServer server) {
        this.view = view;
        this.server = server;
        server.setView(view);
    }

    /**
     * Called on every hotspot tick while the hotspot is on, so it starts the server only when it
     * is not already running.
     */
    public void startServer() {
        if (!server.isAlive()) {
            try {
                server.start();
                view.onServerStarted();
            } catch (IOException e) {
                // A start failure is only printed, so onServerStarted is not called for that
                // attempt.
                e.printStackTrace();
            }
        }
    }

    public void stopServer() {
        if (server.isAlive()) {
            server.stop();
        }
    }

    /**
     * The JSON the receiver gets from contents; null makes contents answer 406 again.
     */
    public void sendContent(String json) {
        server.setContent(json);
    }
}
