/*
 * Declares the injector for ServerActivity; the builder must receive a ServerModule, carrying the
 * session id and device name, before build.
 */
package com.sysabex.lifebox.transfer.di.server;

import com.sysabex.lifebox.transfer.server.server.ui.ServerActivity;

/**
 * Uygulamanin veri aktarim sunucusu aktivitesinin bileseni.
 */
public interface ServerComponent {

    interface Builder {

        ServerComponent.Builder module(ServerModule module);

        ServerComponent build();
    }

    void inject(ServerActivity activity);
}
