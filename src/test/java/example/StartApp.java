/*
 * Runs once under Robolectric with TransferApplication as the application. start() looks up the
 * package's launch intent, loads its target class as an Activity, drives it to the resumed state
 * and drains the main looper. It then walks the window's view tree through print(), and does the
 * same for the latest dialog if one is still showing.
 */
package example;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.sysabex.lifebox.transfer.TransferApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start example (README): does the host's part of starting the app under Robolectric. It
 * resolves the launcher activity from the manifest, starts it in the manifest's application and
 * prints what the first screen shows. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TransferApplication.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // This gives null when the manifest declares no launcher activity, and the run then ends
        // with a NullPointerException on the next line.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // Idling lets any work the activity posted during setup run before the screen is printed.
        shadowOf(Looper.getMainLooper()).idle();

        System.out.println("Application: " + app.getClass().getName());
        System.out.println("Screen: " + launcher.getName());
        print(activity.getWindow().getDecorView());
        // getLatestDialog is null if no dialog was ever shown, and a dialog may already be
        // dismissed, so both cases are checked.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("Dialog:");
            print(dialog.getWindow().getDecorView());
        }
    }

    private static void print(View view) {
        // A view that is not visible is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            String text = ((TextView) view).getText().toString();
            // Buttons are TextViews too, so they reach this line. They print in brackets, with
            // "(disabled)" added when not enabled, e.g. "  [Next] (disabled)". Other texts print
            // indented by two spaces, and empty texts print nothing.
            System.out.println(view instanceof Button ? "  [" + text + (view.isEnabled() ? "]" : "] (disabled)") : "  " + text);
        }
        // Children are visited depth-first in child order, so the printout follows layout order.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
