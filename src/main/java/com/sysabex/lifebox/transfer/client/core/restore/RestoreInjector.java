/*
 * Assigns ContentRestorer's two package-private collaborators: the content resolver used for
 * contact queries and inserts, and the context passed to the media scanner.
 */
package com.sysabex.lifebox.transfer.client.core.restore;

import android.content.ContentResolver;
import android.content.Context;

/**
 * Contains the field injection methods for the 'ContentRestorer' class.
 */
public final class RestoreInjector {
  public static void injectContentResolver(ContentRestorer instance, ContentResolver contentResolver) {
    instance.contentResolver = contentResolver;
  }

  public static void injectContext(ContentRestorer instance, Context context) {
    instance.context = context;
  }
}
