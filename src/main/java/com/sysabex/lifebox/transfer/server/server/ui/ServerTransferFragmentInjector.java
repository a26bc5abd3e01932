/*
 * Sets ServerTransferFragment's typefaceProvider, which onViewCreated reads to style its text and
 * button.
 */
package com.sysabex.lifebox.transfer.server.server.ui;

import com.sysabex.lifebox.transfer.dialog.FontManager;

public final class ServerTransferFragmentInjector {
  public static void setTypefaceProvider(ServerTransferFragment injectedFragment,
      FontManager typefaceProvider) {
    injectedFragment.typefaceProvider = typefaceProvider;
  }
}
