/*
 * Robolectric tests of LauncherActivity's start screen. With all four permissions granted, the
 * screen shows the two roles in the app's fonts, keeps select disabled until a role is tapped, and
 * opens VerificationActivity for the server role or InfoActivity for the client role. With
 * permissions denied, it requests them and shows a dialog that either opens the app's settings
 * page or shows a toast and finishes. When the rationale is flagged, it shows a toast and finishes
 * without a dialog. Each test builds a fresh activity through setup(), which drives it to the
 * resumed state.
 */
package com.sysabex.lifebox.transfer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.sysabex.lifebox.transfer.client.ui.InfoActivity;
import com.sysabex.lifebox.transfer.server.verification.ui.VerificationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {

    /**
     * Order matters: the denied test compares the requested array element by element against this
     * one.
     */
    private static final String[] PERMISSIONS = {
            Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * The same application the activity runs in, so permissions granted through its shadow are
     * seen by the activity's check.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void allGrantedShowsRolesInAppFontsAndSelectOpensVerification() {
        // Granting before setup() means the permission check made at startup already sees them, so
        // no dialog appears.
        shadowOf(app).grantPermissions(PERMISSIONS);
        LauncherActivity activity = Robolectric.buildActivity(LauncherActivity.class).setup().get();

        assertEquals(activity.fonts.getRegularTypeface(), ((TextView) activity.findViewById(R.id.descriptionTextView)).getTypeface());
        assertEquals(activity.fonts.getBoldTypeface(), ((TextView) activity.findViewById(R.id.serverTextView)).getTypeface());
        Button select = activity.findViewById(R.id.selectButton);
        assertEquals(activity.fonts.getDemiTypeface(), select.getTypeface());
        // With everything granted, no rationale dialog is ever created.
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(activity.isFinishing());

        // Select stays disabled until a role is chosen.
        assertFalse(select.isEnabled());
        click(activity.findViewById(R.id.serverButtonLayout));
        assertTrue(select.isEnabled());
        // This second tap is registered only because click() idled the looper after the first.
        click(select);
        // The shadow records the started intent instead of launching it, so its component class
        // identifies the role's target.
        assertEquals(VerificationActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void tappingARoleMarksOnlyItAndTheClientRoleOpensInfo() {
        shadowOf(app).grantPermissions(PERMISSIONS);
        LauncherActivity activity = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        View server = activity.findViewById(R.id.serverButtonLayout);
        View client = activity.findViewById(R.id.clientButtonLayout);

        click(server);
        // Selection is exclusive: tapping one role clears the other.
        assertTrue(server.isSelected());
        assertFalse(client.isSelected());
        click(client);
        assertTrue(client.isSelected());
        assertFalse(server.isSelected());
        click(activity.findViewById(R.id.selectButton));
        assertEquals(InfoActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void deniedAsksPermissionsAndRationaleDialogOpensSettingsOrCancels() {
        // No grant here; Robolectric starts with the permissions denied, so startup asks for them.
        LauncherActivity activity = Robolectric.buildActivity(LauncherActivity.class).setup().get();

        assertArrayEquals(PERMISSIONS, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        // The settings button dismisses the dialog and leaves the activity running.
        dialog.findViewById(R.id.appSettingsButton).performClick();
        assertFalse(dialog.isShowing());
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        // The settings page is addressed by a "package" URI carrying this app's package name.
        assertEquals(Uri.fromParts("package", app.getPackageName(), null), settings.getData());
        assertFalse(activity.isFinishing());

        // The dialog was dismissed above, so it is shown again to exercise the cancel path on the
        // same instance.
        dialog.show();
        dialog.findViewById(R.id.cancelButton).performClick();
        assertFalse(dialog.isShowing());
        // Cancelling shows the permissions_not_granted toast and finishes the activity.
        assertEquals(app.getString(R.string.permissions_not_granted), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void deniedWithRationaleShowsToastAndFinishes() {
        // With the rationale flag set for every permission, startup takes the toast-and-finish
        // path instead of the dialog.
        for (String permission : PERMISSIONS) {
            shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(permission, true);
        }
        LauncherActivity activity = Robolectric.buildActivity(LauncherActivity.class).setup().get();

        assertEquals(app.getString(R.string.permissions_not_granted), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        // No dialog at all on this path.
        assertNull(ShadowDialog.getLatestDialog());
    }

    /** Clicks and lets ButterKnife's debouncer re-enable clicks. */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
