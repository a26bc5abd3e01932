package com.sysabex.lifebox.transfer.client.ui;

import com.sysabex.lifebox.transfer.dialog.FontManager;

/**
 * Assigns the FontManager that SelectedContentFragment uses for its typefaces.
 */
public final class SelectedContentFragmentInjector {
  public static void injectFontProvider(SelectedContentFragment target, FontManager fontManager) {
    target.fontProvider = fontManager;
  }
}
