/*
 * Sets SelectionHelper's contentResolver and resources fields by direct assignment, so both fields
 * must stay visible to this package; each method writes one field and returns nothing.
 */
package com.sysabex.lifebox.transfer.server.server.content.selection;

import android.content.ContentResolver;
import android.content.res.Resources;

/**
 * Runs inside SelectionHelper's constructor, so both fields are set before content is read.
 */
public final class SelectionHelperInjector {
  public static void injectContentResolver(SelectionHelper instance,
      ContentResolver contentResolver) {
    instance.contentResolver = contentResolver;
  }

  public static void injectResources(SelectionHelper instance, Resources resources) {
    instance.resources = resources;
  }
}
