/*
 * Robolectric tests of SummaryActivity. start() builds a TransferStatistics with contacts, images
 * and audio but no video, passes it as the "transferredContent" extra, and drives the activity
 * through setup. One test reads the rows the activity shows: item counts, sizes formatted by the
 * platform Formatter, and the video row, which must be hidden because it is empty. The other test
 * checks that both the back button and the back key start LauncherActivity with
 * FLAG_ACTIVITY_CLEAR_TOP and finish the summary.
 */
package com.sysabex.lifebox.transfer.summary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.format.Formatter;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.sysabex.lifebox.transfer.LauncherActivity;
import com.sysabex.lifebox.transfer.R;
import com.sysabex.lifebox.transfer.model.TransferStatistics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SummaryActivityTest {

    /**
     * Video count and size are never set here, and that is what the first test relies on when it
     * expects videoLayout to be GONE.
     */
    private static SummaryActivity start() {
        TransferStatistics statistics = new TransferStatistics();
        statistics.setContactCount(3);
        statistics.setImageCount(2);
        statistics.setImageSize(1500000L);
        statistics.setAudioCount(1);
        statistics.setAudioSize(4096L);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SummaryActivity.class)
                .putExtra("transferredContent", statistics);
        // setup() takes the activity through create, start, resume and visible, so its views are
        // filled before any test reads them.
        return Robolectric.buildActivity(SummaryActivity.class, intent).setup().get();
    }

    @Test
    public void showsCountsAndSizesAndHidesEmptyRows() {
        SummaryActivity activity = start();

        assertEquals(View.VISIBLE, activity.findViewById(R.id.contactLayout).getVisibility());
        assertEquals("3 items", text(activity, R.id.contactCountTextView));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.imageLayout).getVisibility());
        assertEquals("2 items", text(activity, R.id.imageCountTextView));
        // The expected text comes from Formatter itself for the same context rather than from a
        // literal, so it follows whatever locale the test runs in.
        assertEquals(Formatter.formatFileSize(activity, 1500000L), text(activity, R.id.imageSizeTextView));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.audioLayout).getVisibility());
        // The expected text keeps "items" for a count of one.
        assertEquals("1 items", text(activity, R.id.audioCountTextView));
        assertEquals(Formatter.formatFileSize(activity, 4096L), text(activity, R.id.audioSizeTextView));
        assertEquals(View.GONE, activity.findViewById(R.id.videoLayout).getVisibility());
    }

    @Test
    public void backButtonAndBackKeyReturnToLauncher() {
        SummaryActivity byButton = start();
        byButton.findViewById(R.id.backButton).performClick();
        // Idling the main looper runs any work the click posted, so the started intent is in place
        // before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertReturnedToLauncher(byButton);

        SummaryActivity byKey = start();
        // Both the down and the up event are sent because the framework treats back as pressed on
        // key up, after it has tracked the matching down.
        byKey.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        byKey.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertReturnedToLauncher(byKey);
    }

    private static String text(SummaryActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void assertReturnedToLauncher(SummaryActivity activity) {
        // getNextStartedActivity returns null when nothing was started, so a missing navigation
        // fails on the next line with a NullPointerException rather than with an assertion
        // message.
        Intent launcher = shadowOf(activity).getNextStartedActivity();
        assertEquals(LauncherActivity.class.getName(), launcher.getComponent().getClassName());
        assertTrue((launcher.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(activity.isFinishing());
    }
}
