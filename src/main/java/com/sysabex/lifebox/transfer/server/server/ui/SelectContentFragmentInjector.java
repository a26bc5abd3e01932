package com.sysabex.lifebox.transfer.server.server.ui;

import com.sysabex.lifebox.transfer.dialog.FontManager;
import com.sysabex.lifebox.transfer.server.server.content.selection.ContentSelector;

/**
 * The ContentSelector is stored in the fragment field named contentSelector, and typefaceProvider
 * in typefaces.
 */
public final class SelectContentFragmentInjector {
  public static void setTypefaceProvider(SelectContentFragment injectedFragment,
      FontManager typefaceProvider) {
    injectedFragment.typefaces = typefaceProvider;
  }

  public static void setContentSelector(SelectContentFragment injectedFragment,
      ContentSelector contentSelector) {
    injectedFragment.contentSelector = contentSelector;
  }
}
