package com.sysabex.lifebox.transfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {

    @Test
    public void allGrantedShowsRolesAndSelectOpensVerification() {
        Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        LauncherActivity activity = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        Button select = activity.findViewById(R.id.selectButton);
        assertTrue(!select.isEnabled());
        activity.findViewById(R.id.serverButtonLayout).performClick();
        assertTrue(select.isEnabled());
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        select.performClick();
        assertEquals("com.sysabex.lifebox.transfer.server.verification.ui.VerificationActivity",
                Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
