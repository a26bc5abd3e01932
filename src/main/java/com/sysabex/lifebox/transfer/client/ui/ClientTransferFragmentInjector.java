package com.sysabex.lifebox.transfer.client.ui;

import com.sysabex.lifebox.transfer.dialog.FontManager;
import com.sysabex.lifebox.transfer.dialog.ProgressCalculator;

/**
 * Sets both injected fields of ClientTransferFragment; they are filled by the inject(this) call at
 * the start of its onCreate().
 */
public final class ClientTransferFragmentInjector {
  public static void injectProgressCalculator(ClientTransferFragment target, ProgressCalculator progressCalculator) {
    target.progressCalculator = progressCalculator;
  }

  public static void injectFontProvider(ClientTransferFragment target, FontManager fontManager) {
    target.fontProvider = fontManager;
  }
}
