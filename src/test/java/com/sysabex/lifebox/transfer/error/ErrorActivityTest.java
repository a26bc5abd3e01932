/*
 * Checks that ErrorActivity picks its header and message from the errorType extra and that both
 * ways out, the try-again button and the back key, return to LauncherActivity. start builds the
 * activity from an intent carrying the type, and the two assert helpers read back either the texts
 * shown or the launcher intent.
 */
package com.sysabex.lifebox.transfer.error;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.TextView;

import com.sysabex.lifebox.transfer.LauncherActivity;
import com.sysabex.lifebox.transfer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ErrorActivityTest {

    /**
     * Builds the activity from an intent whose errorType extra decides the texts, just as the
     * screens that raise an error would.
     */
    private static ErrorActivity start(ErrorType errorType) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ErrorActivity.class)
                .putExtra("errorType", errorType);
        return Robolectric.buildActivity(ErrorActivity.class, intent).setup().get();
    }

    @Test
    public void showsHeaderAndTextOfEachErrorType() {
        assertTexts(ErrorType.CONTENT_LIST_ERROR, R.string.activity_error_header, R.string.activity_error_content_list_error);
        assertTexts(ErrorType.CONNECTION_LOST_ERROR, R.string.activity_error_header, R.string.activity_error_connection_lost_error);
        assertTexts(ErrorType.FILE_NOT_FOUND_ERROR, R.string.activity_error_header, R.string.activity_error_file_not_found_error);
        // Only the authorization error swaps the shared header for its own; the other three share
        // activity_error_header.
        assertTexts(ErrorType.AUTHORIZATION_ERROR, R.string.activity_error_unauthorized_header, R.string.activity_error_unauthorized_error);
    }

    @Test
    public void tryAgainAndBackKeyReturnToLauncher() {
        ErrorActivity byButton = start(ErrorType.CONNECTION_LOST_ERROR);
        byButton.findViewById(R.id.tryAgainButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertReturnedToLauncher(byButton);

        ErrorActivity byKey = start(ErrorType.CONNECTION_LOST_ERROR);
        // Both the down and the up events are sent, since a back key reaches the activity only as
        // a full press.
        byKey.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        byKey.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertReturnedToLauncher(byKey);
    }

    private static void assertTexts(ErrorType errorType, int header, int text) {
        ErrorActivity activity = start(errorType);
        assertEquals(activity.getString(header), ((TextView) activity.findViewById(R.id.errorHeaderTextView)).getText().toString());
        assertEquals(activity.getString(text), ((TextView) activity.findViewById(R.id.errorTextView)).getText().toString());
    }

    private static void assertReturnedToLauncher(ErrorActivity activity) {
        Intent launcher = shadowOf(activity).getNextStartedActivity();
        assertEquals(LauncherActivity.class.getName(), launcher.getComponent().getClassName());
        // CLEAR_TOP must be set, so going back to the launcher also removes the screens stacked
        // above it.
        assertTrue((launcher.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        // The error screen finishes itself as well as starting the launcher.
        assertTrue(activity.isFinishing());
    }
}
