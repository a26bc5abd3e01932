/*
 * Builds the app's non-cancelable AlertDialogs. Each create method inflates a layout, applies bold
 * or regular typefaces from the injected FontManager, calls create(), and wires its buttons to
 * private handlers. Those handlers dismiss the dialog and then call back into the owning activity.
 * Every create method reads fonts, so the constructor's injection must have filled it before any
 * dialog is built. None of the methods calls show(); the caller shows the returned dialog.
 * Handlers for ClientActivity restart work through activity.transferController.startTransfer,
 * passing the free external storage measured at click time and a boolean flag.
 */
package com.sysabex.lifebox.transfer.dialog;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.sysabex.lifebox.transfer.LauncherActivity;
import com.sysabex.lifebox.transfer.R;
import com.sysabex.lifebox.transfer.TransferApplication;
import com.sysabex.lifebox.transfer.client.ui.ClientActivity;
import com.sysabex.lifebox.transfer.server.server.ui.ServerActivity;
import com.sysabex.lifebox.transfer.server.verification.ui.VerificationActivity;

public class DialogFactory {

    /**
     * Package-private so DialogFactoryInjector can assign it; only the forward handler of the
     * connection dialog reads it, for the "disconnected" key.
     */
    SharedPreferences preferences;

    /**
     * Source of the bold and regular typefaces; also package-private for DialogFactoryInjector.
     */
    FontManager fonts;

    public DialogFactory() {
        // Injection runs inside the constructor, so a factory is usable as soon as new returns;
        // until it runs, preferences and fonts are null.
        TransferApplication.getAppComponent().inject(this);
    }

    /**
     * Error dialog with a single button that only dismisses it.
     */
    public AlertDialog createInternetConnectionDialog(final Context context) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
        View view = View.inflate(context, R.layout.internet_connection_alert_dialog, null);
        dialogBuilder.setView(view);
        // With cancelable false, back presses and taps outside do not close the dialog, so the
        // user can close it only with its button.
        dialogBuilder.setCancelable(false);

        TextView errorTextView = (TextView) view.findViewById(R.id.errorTextView);
        TextView errorDescriptionTextView = (TextView) view.findViewById(R.id.errorDescriptionTextView);
        Button dismissButton = (Button) view.findViewById(R.id.dismissButton);

        errorTextView.setTypeface(fonts.getBoldTypeface());
        errorDescriptionTextView.setTypeface(fonts.getRegularTypeface());
        dismissButton.setTypeface(fonts.getBoldTypeface());

        // The dialog is created before the listeners are attached because each lambda captures
        // this dialog reference in order to dismiss it.
        final AlertDialog dialog = dialogBuilder.create();

        dismissButton.setOnClickListener(v -> dismissInternetConnectionDialog(dialog, v));
        return dialog;
    }

    /**
     * Takes a LauncherActivity rather than a plain Context because both handlers call methods that
     * only that activity has: one opens the app settings and the other exits after a denied
     * permission.
     */
    public AlertDialog createPermissionDialog(final LauncherActivity activity) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
        View view = View.inflate(activity, R.layout.permission_alert_dialog, null);
        dialogBuilder.setView(view);
        dialogBuilder.setCancelable(false);

        TextView errorTextView = (TextView) view.findViewById(R.id.errorTextView);
        TextView errorDescriptionTextView = (TextView) view.findViewById(R.id.errorDescriptionTextView);
        Button appSettingsButton = (Button) view.findViewById(R.id.appSettingsButton);
        Button cancelButton = (Button) view.findViewById(R.id.cancelButton);

        errorTextView.setTypeface(fonts.getBoldTypeface());
        errorDescriptionTextView.setTypeface(fonts.getRegularTypeface());
        appSettingsButton.setTypeface(fonts.getBoldTypeface());
        cancelButton.setTypeface(fonts.getBoldTypeface());

        final AlertDialog dialog = dialogBuilder.create();

        appSettingsButton.setOnClickListener(v -> dismissPermissionDialogAndOpenSettings(dialog, activity, v));
        cancelButton.setOnClickListener(v -> dismissPermissionDialogAndCancel(dialog, activity, v));
        return dialog;
    }

    /**
     * Connection dialog for ClientActivity with three actions: Wi-Fi settings, forward (start the
     * transfer) and cancel (go back).
     */
    public AlertDialog createConnectionDialog(final ClientActivity activity) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
        View view = View.inflate(activity, R.layout.connection_alert_dialog, null);
        dialogBuilder.setView(view);
        dialogBuilder.setCancelable(false);

        TextView errorDescriptionTextView = (TextView) view.findViewById(R.id.errorDescriptionTextView);
        TextView firstRowTextView = (TextView) view.findViewById(R.id.firstRowTextView);
        TextView secondRowTextView = (TextView) view.findViewById(R.id.secondRowTextView);
        Button wifiSettingsButton = (Button) view.findViewById(R.id.wifiSettingsButton);
        Button forwardButton = (Button) view.findViewById(R.id.forwardButton);
        Button cancelButton = (Button) view.findViewById(R.id.cancelButton);

        errorDescriptionTextView.setTypeface(fonts.getRegularTypeface());
        firstRowTextView.setTypeface(fonts.getRegularTypeface());
        secondRowTextView.setTypeface(fonts.getRegularTypeface());
        wifiSettingsButton.setTypeface(fonts.getBoldTypeface());
        cancelButton.setTypeface(fonts.getBoldTypeface());

        final AlertDialog dialog = dialogBuilder.create();

        // This handler does not dismiss, so the dialog is still up when the user returns from
        // Wi-Fi settings and can then press forward or cancel.
        wifiSettingsButton.setOnClickListener(v -> openWifiSettings(activity, v));
        forwardButton.setOnClickListener(v -> dismissConnectionDialogAndForward(dialog, activity, v));
        cancelButton.setOnClickListener(v -> dismissConnectionDialogAndGoBack(dialog, activity, v));
        return dialog;
    }

    /**
     * Hotspot dialog: the settings button leaves the dialog open while the user visits tethering
     * settings; cancel dismisses it and goes back.
     */
    public AlertDialog createHotspotDialog(final ServerActivity activity) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
        View view = View.inflate(activity, R.layout.hotspot_alert_dialog, null);
        dialogBuilder.setView(view);
        dialogBuilder.setCancelable(false);

        TextView errorTextView = (TextView) view.findViewById(R.id.errorTextView);
        TextView errorDescriptionTextView = (TextView) view.findViewById(R.id.errorDescriptionTextView);
        Button hotspotSettingsButton = (Button) view.findViewById(R.id.hotspotSettingsButton);
        Button cancelButton = (Button) view.findViewById(R.id.cancelButton);

        errorTextView.setTypeface(fonts.getBoldTypeface());
        errorDescriptionTextView.setTypeface(fonts.getRegularTypeface());
        hotspotSettingsButton.setTypeface(fonts.getBoldTypeface());
        cancelButton.setTypeface(fonts.getBoldTypeface());

        final AlertDialog dialog = dialogBuilder.create();

        hotspotSettingsButton.setOnClickListener(v -> openHotspotSettings(activity, v));
        cancelButton.setOnClickListener(v -> dismissHotspotDialogAndGoBack(dialog, activity, v));
        return dialog;
    }

    /**
     * The dialog has no buttons and cannot be cancelled, so it stays up until the caller that
     * holds the returned dialog dismisses it.
     */
    public AlertDialog createTransferCheckDialog(VerificationActivity activity) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
        View view = View.inflate(activity, R.layout.transfer_check_alert_dialog, null);
        dialogBuilder.setView(view);
        dialogBuilder.setCancelable(false);

        TextView checkingBundleTextView = (TextView) view.findViewById(R.id.checkingBundleTextView);
        checkingBundleTextView.setTypeface(fonts.getRegularTypeface());

        // No listeners are wired here, so the dialog holds no reference back to the activity.
        final AlertDialog dialog = dialogBuilder.create();
        return dialog;
    }

    /**
     * Bundle error dialog with the same single dismiss-button pattern as the internet connection
     * dialog.
     */
    public AlertDialog createBundleDialog(final Context context) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
        View view = View.inflate(context, R.layout.bundle_alert_dialog, null);
        dialogBuilder.setView(view);
        dialogBuilder.setCancelable(false);

        TextView errorTextView = (TextView) view.findViewById(R.id.errorTextView);
        TextView errorDescriptionTextView = (TextView) view.findViewById(R.id.errorDescriptionTextView);
        Button dismissButton = (Button) view.findViewById(R.id.dismissButton);

        errorTextView.setTypeface(fonts.getBoldTypeface());
        errorDescriptionTextView.setTypeface(fonts.getRegularTypeface());
        dismissButton.setTypeface(fonts.getBoldTypeface());

        final AlertDialog dialog = dialogBuilder.create();

        dismissButton.setOnClickListener(v -> dismissBundleDialog(dialog, v));
        return dialog;
    }

    /**
     * Connection-lost dialog with three outcomes: try again restarts with flag true, delete clears
     * the activity's disconnected state and restarts with false, and cancel goes back.
     */
    public AlertDialog createConnectionLostDialog(final ClientActivity activity) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
        View view = View.inflate(activity, R.layout.connection_lost_alert_dialog, null);
        dialogBuilder.setView(view);
        dialogBuilder.setCancelable(false);

        TextView errorTextView = (TextView) view.findViewById(R.id.errorTextView);
        TextView errorDescriptionTextView = (TextView) view.findViewById(R.id.errorDescriptionTextView);
        Button tryAgainButton = (Button) view.findViewById(R.id.tryAgainButton);
        Button cancelButton = (Button) view.findViewById(R.id.cancelButton);
        Button deleteButton = (Button) view.findViewById(R.id.deleteButton);

        errorTextView.setTypeface(fonts.getBoldTypeface());
        errorDescriptionTextView.setTypeface(fonts.getRegularTypeface());
        tryAgainButton.setTypeface(fonts.getBoldTypeface());
        cancelButton.setTypeface(fonts.getBoldTypeface());
        deleteButton.setTypeface(fonts.getBoldTypeface());

        final AlertDialog dialog = dialogBuilder.create();

        tryAgainButton.setOnClickListener(v -> dismissConnectionLostDialogAndRetry(dialog, activity, v));
        cancelButton.setOnClickListener(v -> dismissConnectionLostDialogAndGoBack(dialog, activity, v));
        deleteButton.setOnClickListener(v -> dismissConnectionLostDialogAndDelete(dialog, activity, v));
        return dialog;
    }

    /**
     * Single-button dismiss dialog, built the same way as the other error dialogs but from the
     * service-unavailable layout.
     */
    public AlertDialog createServiceUnavailableDialog(final Context context) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
        View view = View.inflate(context, R.layout.service_unavailable_alert_dialog, null);
        dialogBuilder.setView(view);
        dialogBuilder.setCancelable(false);

        TextView errorTextView = (TextView) view.findViewById(R.id.errorTextView);
        TextView errorDescriptionTextView = (TextView) view.findViewById(R.id.errorDescriptionTextView);
        Button dismissButton = (Button) view.findViewById(R.id.dismissButton);

        errorTextView.setTypeface(fonts.getBoldTypeface());
        errorDescriptionTextView.setTypeface(fonts.getRegularTypeface());
        dismissButton.setTypeface(fonts.getBoldTypeface());

        final AlertDialog dialog = dialogBuilder.create();

        dismissButton.setOnClickListener(v -> dismissServiceUnavailableDialog(dialog, v));
        return dialog;
    }

    /**
     * Uses the same layout and wiring as createTransferCheckDialog, only typed for ClientActivity;
     * the activity serves solely as the Context for the builder and the inflation.
     */
    public AlertDialog createClientTransferCheckDialog(ClientActivity activity) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
        View view = View.inflate(activity, R.layout.transfer_check_alert_dialog, null);
        dialogBuilder.setView(view);
        dialogBuilder.setCancelable(false);

        TextView checkingBundleTextView = (TextView) view.findViewById(R.id.checkingBundleTextView);
        checkingBundleTextView.setTypeface(fonts.getRegularTypeface());

        final AlertDialog dialog = dialogBuilder.create();
        return dialog;
    }

    /**
     * Single-button dismiss dialog for a failed transfer start.
     */
    public AlertDialog createTransferStartErrorDialog(final Context context) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
        View view = View.inflate(context, R.layout.transfer_start_error_alert_dialog, null);
        dialogBuilder.setView(view);
        dialogBuilder.setCancelable(false);

        TextView errorTextView = (TextView) view.findViewById(R.id.errorTextView);
        TextView errorDescriptionTextView = (TextView) view.findViewById(R.id.errorDescriptionTextView);
        Button dismissButton = (Button) view.findViewById(R.id.dismissButton);

        errorTextView.setTypeface(fonts.getBoldTypeface());
        errorDescriptionTextView.setTypeface(fonts.getRegularTypeface());
        dismissButton.setTypeface(fonts.getBoldTypeface());

        final AlertDialog dialog = dialogBuilder.create();

        dismissButton.setOnClickListener(v -> dismissTransferStartErrorDialog(dialog, v));
        return dialog;
    }

    /**
     * Single-button dismiss dialog with the generic error layout.
     */
    public AlertDialog createGenericErrorDialog(final Context context) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
        View view = View.inflate(context, R.layout.generic_error_alert_dialog, null);
        dialogBuilder.setView(view);
        dialogBuilder.setCancelable(false);

        TextView errorTextView = (TextView) view.findViewById(R.id.errorTextView);
        TextView errorDescriptionTextView = (TextView) view.findViewById(R.id.errorDescriptionTextView);
        Button dismissButton = (Button) view.findViewById(R.id.dismissButton);

        errorTextView.setTypeface(fonts.getBoldTypeface());
        errorDescriptionTextView.setTypeface(fonts.getRegularTypeface());
        dismissButton.setTypeface(fonts.getBoldTypeface());

        final AlertDialog dialog = dialogBuilder.create();

        dismissButton.setOnClickListener(v -> dismissGenericErrorDialog(dialog, v));
        return dialog;
    }

    /**
     * Like the next four handlers, this one only dismisses its dialog and runs nothing further.
     */
    private static void dismissInternetConnectionDialog(AlertDialog dialog, View v) {
        dialog.dismiss();
    }

    private static void dismissBundleDialog(AlertDialog dialog, View v) {
        dialog.dismiss();
    }

    private static void dismissTransferStartErrorDialog(AlertDialog dialog, View v) {
        dialog.dismiss();
    }

    private static void dismissServiceUnavailableDialog(AlertDialog dialog, View v) {
        dialog.dismiss();
    }

    private static void dismissGenericErrorDialog(AlertDialog dialog, View v) {
        dialog.dismiss();
    }

    /**
     * Dismissing first means the dialog is gone before control leaves for the app settings screen.
     */
    private static void dismissPermissionDialogAndOpenSettings(AlertDialog dialog, LauncherActivity activity, View v) {
        dialog.dismiss();
        activity.openAppSettings();
    }

    /**
     * The dialog is dismissed before the exit call, so it does not outlive the activity if that
     * call finishes it.
     */
    private static void dismissPermissionDialogAndCancel(AlertDialog dialog, LauncherActivity activity, View v) {
        dialog.dismiss();
        activity.exitOnPermissionDenied();
    }

    // Opens the Wi-Fi picker, falling back to the general settings screen.
    private static void openWifiSettings(ClientActivity activity, View v) {
        Intent intent;
        try {
            intent = new Intent("android.net.wifi.PICK_WIFI_NETWORK");
            // startActivity, not the Intent constructor, throws ActivityNotFoundException when no
            // installed activity handles this action; that exception is what routes control to the
            // catch.
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            intent = new Intent(Settings.ACTION_SETTINGS);
            activity.startActivity(intent);
        }
    }

    private static void dismissConnectionDialogAndGoBack(AlertDialog dialog, ClientActivity activity, View v) {
        dialog.dismiss();
        activity.onBackPressed();
    }

    /**
     * This is an instance method, unlike the static handlers, because it reads preferences. The
     * stored "disconnected" flag, false when the key is absent, fills the same startTransfer
     * argument that the connection-lost handlers set to true (try again) or false (delete).
     */
    private void dismissConnectionDialogAndForward(AlertDialog dialog, ClientActivity activity, View v) {
        dialog.dismiss();
        boolean disconnected = preferences.getBoolean("disconnected", false);
        // Free space is measured when the button is clicked, not when the dialog was built, so
        // space freed while the dialog was open is counted.
        activity.transferController.startTransfer(StorageUtils.getFreeExternalStorageSpace(), disconnected);
    }

    // Opens the tethering settings, falling back to the general settings screen.
    private static void openHotspotSettings(ServerActivity activity, View v) {
        try {
            Intent intent = new Intent(Intent.ACTION_MAIN, null);
            // The explicit component names the settings package's TetherSettings activity,
            // bypassing action-based resolution; if the device's settings app has no such
            // component, startActivity throws and the catch takes over.
            ComponentName cn = new ComponentName("com.android.settings", "com.android.settings.TetherSettings");
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.setComponent(cn);
            // FLAG_ACTIVITY_NEW_TASK launches the settings screen as its own task rather than on
            // top of this activity's task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // The stack trace is printed before falling back, so the failed explicit launch still
            // leaves a trace in the log.
            e.printStackTrace();
            activity.startActivity(new Intent(Settings.ACTION_SETTINGS));
        }
    }

    /**
     * Dismisses before onBackPressed so the dialog is closed before the activity handles the back
     * action.
     */
    private static void dismissHotspotDialogAndGoBack(AlertDialog dialog, ServerActivity activity, View v) {
        dialog.dismiss();
        activity.onBackPressed();
    }

    private static void dismissConnectionLostDialogAndRetry(AlertDialog dialog, ClientActivity activity, View v) {
        dialog.dismiss();
        // Always passes true as the flag, whatever the stored "disconnected" preference says; the
        // forward handler reads that preference instead.
        activity.transferController.startTransfer(StorageUtils.getFreeExternalStorageSpace(), true);
    }

    private static void dismissConnectionLostDialogAndGoBack(AlertDialog dialog, ClientActivity activity, View v) {
        dialog.dismiss();
        activity.onBackPressed();
    }

    /**
     * Clears the activity's disconnected state, then starts with false, where the retry handler
     * passes true.
     */
    private static void dismissConnectionLostDialogAndDelete(AlertDialog dialog, ClientActivity activity, View v) {
        dialog.dismiss();
        activity.clearDisconnectedState();
        activity.transferController.startTransfer(StorageUtils.getFreeExternalStorageSpace(), false);
    }

}
