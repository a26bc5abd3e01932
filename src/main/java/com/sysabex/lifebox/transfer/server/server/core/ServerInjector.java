/*
 * Sets TransferServer's package-visible gson field, which onStorageInfo uses to serialize its
 * session reply.
 */
package com.sysabex.lifebox.transfer.server.server.core;

import com.google.gson.Gson;

/**
 * Runs inside TransferServer's constructor, before any request is served.
 */
public final class ServerInjector {
  public static void injectService(TransferServer instance, Gson gson) {
    instance.gson = gson;
  }
}
