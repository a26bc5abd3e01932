package com.sysabex.lifebox.transfer.server.server.core;

import com.b.a.f_2;

/**
 * Runs inside TransferServer's constructor, before any request is served.
 */
public final class ServerInjector {
  public static void injectService(TransferServer instance, f_2 gson) {
    instance.gson = gson;
  }
}
