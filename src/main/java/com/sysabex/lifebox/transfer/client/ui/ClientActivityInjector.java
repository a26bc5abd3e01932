/*
 * Static setters that write each supplied dependency straight into a field of a ClientActivity,
 * one method per field, with no checks, so a null argument is stored as null. The target fields
 * sit in the same package and must stay non-private for these direct writes to compile.
 */
package com.sysabex.lifebox.transfer.client.ui;

import android.content.SharedPreferences;

import com.sysabex.lifebox.transfer.dialog.DialogFactory;
import com.sysabex.lifebox.transfer.dialog.FontManager;
import com.sysabex.lifebox.transfer.dialog.NetworkHelper;
import com.sysabex.lifebox.transfer.dialog.ProgressCalculator;

public final class ClientActivityInjector {
    public static void injectPreferences(ClientActivity target, SharedPreferences preferences) {
        target.preferences = preferences;
    }

    public static void injectDialogFactory(ClientActivity target, DialogFactory dialogFactory) {
        target.dialogFactory = dialogFactory;
    }

    public static void injectProgressCalculator(ClientActivity target, ProgressCalculator progressCalculator) {
        target.progressCalculator = progressCalculator;
    }

    /**
     * The NetworkHelper is stored in the activity's field named resourceProvider.
     */
    public static void injectNetworkHelper(ClientActivity target, NetworkHelper networkHelper) {
        target.resourceProvider = networkHelper;
    }

    public static void injectFontProvider(ClientActivity target, FontManager fontManager) {
        target.fontProvider = fontManager;
    }
}
