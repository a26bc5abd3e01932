package com.sysabex.lifebox.transfer.client.ui;

import com.sysabex.lifebox.transfer.dialog.FontManager;

/**
 * Stores the given FontManager in the activity's fontProvider field, with no null check.
 */
public final class InfoActivityInjector {
  public static void injectFontProvider(InfoActivity target, FontManager fontManager) {
    target.fontProvider = fontManager;
  }
}
