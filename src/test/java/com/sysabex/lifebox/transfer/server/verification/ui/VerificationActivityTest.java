/*
 * Covers VerificationActivity, which checks a transfer code against the backend, shows the EULA
 * when the msisdn has not yet approved it, and then starts ServerActivity for a result. The
 * recording backend decides each answer: unknown codes get the not-found dialog, registered
 * bundles pass, approvals are stored, and already-approved msisdns skip the EULA. Other tests
 * cover offline checks, refused credentials and answers arriving after the screen is gone. The
 * default locale is saved before each test and restored after it, since one test switches it to
 * Turkish to get the Turkish EULA.
 */
package com.sysabex.lifebox.transfer.server.verification.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.sysabex.lifebox.transfer.Phones;
import com.sysabex.lifebox.transfer.R;
import com.sysabex.lifebox.transfer.server.server.ui.ServerActivity;

import backend.SysabexBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class VerificationActivityTest {

    /**
     * The msisdn registered with each bundle and expected both in the EULA approval and in the
     * intent that starts the server.
     */
    private static final String MSISDN = "905550001122";

    private SysabexBackend backend;
    /**
     * Saved in setUp so the Turkish test does not change the locale for later tests.
     */
    private Locale locale;

    @Before
    public void setUp() throws Exception {
        locale = Locale.getDefault();
        backend = Phones.startBackend();
    }

    @After
    public void tearDown() {
        Phones.stopBackend(backend);
        Locale.setDefault(locale);
    }

    @Test
    public void unknownCodeIsRefusedAndRegisteredBundleGoesThroughEulaToServer() {
        VerificationActivity activity = start();
        confirm(activity, "12345");
        // The progress dialog must have been shown during the check and be closed once the
        // not-found answer is shown.
        Phones.idleUntil(() -> activity.notFoundDialog.isShowing());
        assertTrue(ShadowDialog.getShownDialogs().contains(activity.progressDialog));
        assertFalse(activity.progressDialog.isShowing());
        activity.notFoundDialog.findViewById(R.id.dismissButton).performClick();
        assertFalse(activity.notFoundDialog.isShowing());

        // Registering transfer code 777 makes the same screen accept it on the next try.
        backend.registerBundle(777, MSISDN);
        // The spaces around the code are trimmed, so " 777 " matches the registered bundle.
        confirm(activity, " 777 ");
        TextView eula = waitForEula(activity);
        assertTrue(eula.getText().toString().startsWith("End User Licence Agreement"));

        click(activity, R.id.acceptButton);
        assertServerStarted(activity);
        // Accepting stores one approval for the bundle's msisdn.
        assertEquals(1, backend.getEulaApprovals().size());
        assertEquals(MSISDN, backend.getEulaApprovals().get(0).getMsisdn());
    }

    @Test
    public void turkishPhoneGetsTurkishEulaAndApprovedMsisdnSkipsIt() {
        backend.registerBundle(777, MSISDN);
        // Set before the activity is built, so it picks the Turkish EULA text.
        Locale.setDefault(new Locale("tr"));
        VerificationActivity first = start();
        confirm(first, "777");
        assertTrue(waitForEula(first).getText().toString().startsWith("Son Kullanıcı Lisans Sözleşmesi"));
        click(first, R.id.acceptButton);
        assertServerStarted(first);

        // Once approved, the EULA check answers 404 and the EULA screen is skipped.
        VerificationActivity second = start();
        confirm(second, "777");
        assertServerStarted(second);
        assertNull(second.findViewById(R.id.eulaTextView));
    }

    @Test
    public void approvalAlreadyStoredStillOpensServer() {
        backend.registerBundle(777, MSISDN);
        VerificationActivity first = start();
        // Both screens reach the EULA before either accepts, so the second approval arrives after
        // the first is stored.
        VerificationActivity second = start();
        confirm(first, "777");
        waitForEula(first);
        confirm(second, "777");
        waitForEula(second);

        click(first, R.id.acceptButton);
        assertServerStarted(first);
        // The second approval for the same msisdn and EULA is answered 409.
        click(second, R.id.acceptButton);
        // A conflict on the second approval still opens the server, and the backend keeps only one
        // approval.
        assertServerStarted(second);
        assertEquals(1, backend.getEulaApprovals().size());
    }

    @Test
    public void offlineShowsNoConnectionDialogWithoutCalling() {
        backend.registerBundle(777, MSISDN);
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // With no active network the activity shows its dialog before any call is made.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        VerificationActivity activity = start();
        confirm(activity, "777");

        assertTrue(activity.noConnectionDialog.isShowing());
        sleepAndIdle();
        // The progress dialog never appeared, which shows no check was sent.
        assertFalse(ShadowDialog.getShownDialogs().contains(activity.progressDialog));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertNull(activity.findViewById(R.id.eulaTextView));
    }

    @Test
    public void wrongCredentialsAreRefusedAndShowNothing() {
        backend.registerBundle(777, MSISDN);
        // Changes the property the backend credentials are read from to a value the backend does
        // not accept.
        System.setProperty("SYSABEX_PASSWORD", "wrong");
        VerificationActivity activity = start();
        confirm(activity, "777");

        // The 401 closes the progress dialog and leaves the check screen as it was.
        assertTrue(ShadowDialog.getShownDialogs().contains(activity.progressDialog));
        Phones.idleUntil(() -> !activity.progressDialog.isShowing());
        sleepAndIdle();
        assertFalse(activity.notFoundDialog.isShowing());
        assertFalse(activity.serviceUnavailableDialog.isShowing());
        assertFalse(activity.noConnectionDialog.isShowing());
        assertFalse(activity.unknownErrorDialog.isShowing());
        assertNull(activity.findViewById(R.id.eulaTextView));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void anAnswerAfterTheScreenIsGoneShowsNothing() {
        ActivityController<VerificationActivity> gone = Robolectric.buildActivity(VerificationActivity.class).setup();
        confirm(gone.get(), "12345");
        // The first screen is destroyed while its check is still pending.
        gone.pause().stop().destroy();

        // A later check of the same code has its answer, so the first one has come back too.
        VerificationActivity other = start();
        confirm(other, "12345");
        // Once the second screen has its answer the first answer has also returned, and it must
        // not show a dialog on the destroyed screen.
        Phones.idleUntil(() -> other.notFoundDialog.isShowing());
        sleepAndIdle();
        assertFalse(gone.get().notFoundDialog.isShowing());
    }

    private static VerificationActivity start() {
        return Robolectric.buildActivity(VerificationActivity.class).setup().get();
    }

    private static void confirm(VerificationActivity activity, String code) {
        EditText codeText = activity.findViewById(R.id.transferCodeEditText);
        codeText.setText(code);
        click(activity, R.id.confirmButton);
    }

    private static void click(VerificationActivity activity, int id) {
        activity.findViewById(id).performClick();
        // Idles the main looper so the click's immediate work is done before the caller continues.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static TextView waitForEula(VerificationActivity activity) {
        // The EULA appears only after the backend has answered, so the lookup waits for it.
        Phones.idleUntil(() -> activity.findViewById(R.id.eulaTextView) != null);
        return activity.findViewById(R.id.eulaTextView);
    }

    private static void assertServerStarted(VerificationActivity activity) {
        // The server screen is started for a result, so it is read from the for-result queue.
        Phones.idleUntil(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        // Request code 15 matches the result code ServerActivityTest expects when the receiver
        // goes back.
        assertEquals(15, started.requestCode);
        Intent intent = started.intent;
        assertEquals(ServerActivity.class.getName(), intent.getComponent().getClassName());
        // 777 is the code entered, passed on as the transferId.
        assertEquals(777L, intent.getLongExtra("transferId", 0));
        assertEquals(MSISDN, intent.getStringExtra("msisdn"));
    }

    /** Gives a call that should not happen the time to arrive. */
    private static void sleepAndIdle() {
        try {
            // 300 ms gives an unwanted answer time to arrive before the looper is idled and the
            // checks run.
            Thread.sleep(300);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
