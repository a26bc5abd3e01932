/*
 * Static setters that write injected dependencies straight into ServerActivity's package-private
 * fields; each one overwrites its field with the value passed.
 */
package com.sysabex.lifebox.transfer.server.server.ui;

import com.google.gson.Gson;
import com.sysabex.lifebox.transfer.dialog.DialogFactory;
import com.sysabex.lifebox.transfer.dialog.NetworkHelper;
import com.sysabex.lifebox.transfer.server.server.core.ServerPresenter;

/**
 * Method names differ from fields: setHotspotChecker fills hotspotManager.
 * All run inside inject, before onCreate uses dialogFactory.
 */
public final class ServerActivityInjector {
  public static void setDialogFactory(ServerActivity injectedActivity,
      DialogFactory dialogFactory) {
    injectedActivity.dialogFactory = dialogFactory;
  }

  public static void setServerController(ServerActivity injectedActivity,
      ServerPresenter serverController) {
    injectedActivity.serverController = serverController;
  }

  /**
   * Supplies the isWifiApEnabled source that checkHotspot polls each second.
   */
  public static void setHotspotChecker(ServerActivity injectedActivity,
      NetworkHelper hotspotManager) {
    injectedActivity.hotspotManager = hotspotManager;
  }

  public static void setGson(ServerActivity injectedActivity,
      Gson gson) {
    injectedActivity.gson = gson;
  }
}
