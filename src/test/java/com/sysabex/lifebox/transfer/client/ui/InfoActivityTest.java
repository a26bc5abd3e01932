/*
 * Checks InfoActivity's two buttons: continue starts ClientActivity and leaves this screen open,
 * and cancel finishes it.
 */
package com.sysabex.lifebox.transfer.client.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sysabex.lifebox.transfer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InfoActivityTest {

    @Test
    public void continueOpensClientAndCancelGoesBack() {
        InfoActivity activity = Robolectric.buildActivity(InfoActivity.class).setup().get();

        activity.findViewById(R.id.continueButton).performClick();
        // Clicks are handled through the main looper, so it is idled before the started intent is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ClientActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Continue opens the client on top without closing this screen, so cancel can still be
        // tested on the same activity.
        assertFalse(activity.isFinishing());

        activity.findViewById(R.id.cancelButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
