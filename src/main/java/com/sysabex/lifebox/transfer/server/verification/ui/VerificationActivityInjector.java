/*
 * Sets each injected dependency of a VerificationActivity by direct field assignment, with one
 * static method per field. The writes compile only because those fields are package-private in
 * this same package. The dialogFactory and connectivityChecker set here are the ones onCreate and
 * onTransferRequested then use.
 */
package com.sysabex.lifebox.transfer.server.verification.ui;

import android.content.SharedPreferences;
import android.content.res.Resources;

import com.sysabex.lifebox.transfer.dialog.DialogFactory;
import com.sysabex.lifebox.transfer.dialog.NetworkHelper;

public final class VerificationActivityInjector {
    public static void setResources(final VerificationActivity target, final Resources resources) {
        target.resources = resources;
    }

    public static void setPreferences(final VerificationActivity target,
            final SharedPreferences preferences) {
        target.preferences = preferences;
    }

    public static void setDialogFactory(final VerificationActivity target,
            final DialogFactory dialogFactory) {
        target.dialogFactory = dialogFactory;
    }

    public static void setConnectivityChecker(final VerificationActivity target,
            final NetworkHelper connectivityChecker) {
        target.connectivityChecker = connectivityChecker;
    }
}
