/*
 * Drives ServerActivity, the sending phone, through plain HTTP calls to its server on port 62626,
 * taking the receiver's part by hand. A call to storage-info opens a session and returns a uuid;
 * every later call must carry it in the X-Authorization header. contents answers only after the
 * user has chosen categories that fit the receiver's free space, and file downloads and
 * transfer-complete follow it. setUp gives the phone one 10-byte photo and one 1000-byte video,
 * and tearDown presses back so the server stops before the next test binds the port.
 */
package com.sysabex.lifebox.transfer.server.server.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.google.gson.Gson;
import com.sysabex.lifebox.transfer.R;
import com.sysabex.lifebox.transfer.Phones;
import com.sysabex.lifebox.transfer.contact.Contact;
import com.sysabex.lifebox.transfer.model.TransferPayload;
import com.sysabex.lifebox.transfer.model.TransferSessionInfo;
import com.sysabex.lifebox.transfer.model.TransferStatistics;
import com.sysabex.lifebox.transfer.summary.SummaryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class ServerActivityTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** The phone's photo, listed by the stand-in media provider. */
    private File photo;

    /**
     * Stays null in tests that fail before starting, so tearDown only presses back on a running
     * activity.
     */
    private ServerActivity activity = null;

    @Before
    public void setUp() throws Exception {
        // Prepares the sending side before any ServerActivity is built.
        Phones.setUpSender();
        photo = folder.newFile("beach.jpg");
        Files.write(photo.toPath(), "jpeg bytes".getBytes(StandardCharsets.UTF_8));
        File video = folder.newFile("holiday.mp4");
        // 1000 zero bytes, larger than the 500 bytes of free space used in
        // callsNeedTheSessionAndAChoiceThatFits.
        Files.write(video.toPath(), new byte[1000]);
        Phones.media.put("images", Collections.singletonList(photo));
        Phones.media.put("video", Collections.singletonList(video));
    }

    @After
    public void tearDown() {
        // Every exit stops the server, so port 62626 is free for the next test.
        if (activity != null) {
            activity.onBackPressed();
        }
    }

    @Test
    public void servesChosenContentAndOpensSummary() throws Exception {
        start();
        // Ample free space and no earlier disconnect open a fresh session; its transferId and
        // msisdn come from Phones.start.
        TransferSessionInfo session = storageInfo(1_000_000L, false);
        assertEquals(42L, session.getTransferId());
        assertEquals("5550100", session.getMsisdn());
        // Every later call must carry this uuid.
        String uuid = session.getUuid();

        chooseAndSend(R.id.contactCheckBox, R.id.imageCheckBox);
        // Contents can be read only after the choice was sent.
        HttpURLConnection contents = get("contents", uuid);
        assertEquals(200, contents.getResponseCode());
        TransferPayload payload = new Gson().fromJson(body(contents), TransferPayload.class);
        Contact contact = payload.getContacts().get(0);
        assertEquals("Ada Lovelace", contact.getName().getDisplayName());
        assertEquals("Lovelace", contact.getName().getFamilyName());
        assertEquals("+15550123", contact.getPhoneNumbers().get(0).getPhoneNumber());
        assertEquals("Mobile", contact.getPhoneNumbers().get(0).getType());
        assertEquals(photo.getPath(), payload.getImages().get(0).getUrl());
        // "jpeg bytes" is ten UTF-8 bytes, so the total image size is 10.
        assertEquals(10L, payload.getTotalImageSize());
        // Videos were not chosen.
        assertTrue(payload.getVideos().isEmpty());

        // The photo is fetched by its path, URL-encoded as a query parameter.
        assertEquals("jpeg bytes", body(get("images?imagePath=" + URLEncoder.encode(photo.getPath(), "UTF-8"), uuid)));
        TextView status = activity.findViewById(R.id.transferStatusTextView);
        // The status line names the file being sent once a download has been served.
        Phones.idleUntil(() -> status.getText().toString().contains("beach.jpg"));

        // The counts and sizes sent here come back in the statistics the summary screen is started
        // with.
        assertEquals(200, get("transfer-complete?contactCount=1&imageCount=1&videoCount=0&audioCount=0"
                + "&imageSize=10&videoSize=0&audioSize=0", uuid).getResponseCode());
        Phones.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent summary = shadowOf(activity).getNextStartedActivity();
        assertEquals(SummaryActivity.class.getName(), summary.getComponent().getClassName());
        TransferStatistics statistics = (TransferStatistics) summary.getSerializableExtra("transferredContent");
        assertEquals(1, statistics.getContactCount());
        assertEquals(10L, statistics.getImageSize());
        // Completion ends the session and stops the server.
        assertFalse(Phones.serverAnswers());
    }

    @Test
    public void callsNeedTheSessionAndAChoiceThatFits() throws Exception {
        start();
        // 401 before any session exists.
        assertEquals(401, get("contents", null).getResponseCode());
        String uuid = storageInfo(500L, false).getUuid();
        // The session is open, but a call without the header or with the wrong uuid is still
        // refused.
        assertEquals(401, get("contents", null).getResponseCode());
        assertEquals(401, get("contents", "wrong").getResponseCode());
        // 406 while no content has been chosen yet.
        assertEquals(406, get("contents", uuid).getResponseCode());
        String missing = new File(folder.getRoot(), "gone.mp4").getPath();
        // An unknown path is answered 404, not a server error.
        assertEquals(404, get("videos?videoPath=" + URLEncoder.encode(missing, "UTF-8"), uuid).getResponseCode());

        // The video (1000 bytes) does not fit in the receiver's 500.
        chooseAndSend(R.id.videoCheckBox);
        // A choice too large for the receiver is refused with a toast, and contents stays
        // unavailable.
        assertEquals(activity.getString(R.string.select_content_not_enough_space), ShadowToast.getTextOfLatestToast());
        assertEquals(406, get("contents", uuid).getResponseCode());
    }

    @Test
    public void receiverBackEndsTheActivity() throws Exception {
        start();
        // A resumed transfer goes straight to the transfer screen.
        String uuid = storageInfo(1_000_000L, true).getUuid();
        Phones.idleUntil(() -> activity.findViewById(R.id.transferStatusTextView) != null);

        // The receiver's back call closes the sender's screen.
        assertEquals(200, get("back", uuid).getResponseCode());
        Phones.idleUntil(activity::isFinishing);
        // The activity finishes with result code 15, the value its caller, VerificationActivity,
        // is checked to request with.
        assertEquals(15, shadowOf(activity).getResultCode());
        // The server is stopped as the activity finishes.
        assertFalse(Phones.serverAnswers());
    }

    @Test
    public void hotspotOffAsksForItAndCancelGoesBack() throws Exception {
        // With the hotspot off the activity asks for it through a dialog and does not start its
        // server.
        Phones.hotspot(false);
        // Built directly with only a transferId, since Phones.start is not used for this case.
        activity = Robolectric.buildActivity(ServerActivity.class, new Intent().putExtra("transferId", 42L)).setup().get();
        Phones.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertFalse(Phones.serverAnswers());
        ShadowDialog.getLatestDialog().findViewById(R.id.cancelButton).performClick();
        // Cancel on the hotspot dialog closes the activity.
        assertTrue(activity.isFinishing());
    }

    private void start() {
        activity = Phones.start(42L, "5550100");
    }

    private TransferSessionInfo storageInfo(long freeSpace, boolean disconnected) throws IOException {
        // Stands in for the receiver's first call; no uuid is sent, because this call is what
        // creates one.
        HttpURLConnection connection = get("storage-info?freeSpace=" + freeSpace + "&disconnected=" + disconnected
                + "&deviceType=1&androidVersion=29&iosVersion=11", null);
        return new Gson().fromJson(body(connection), TransferSessionInfo.class);
    }

    /**
     * Waits for the phone's content to be read, ticks the given categories and sends.
     */
    private void chooseAndSend(int... checkBoxes) {
        // The send button is enabled only once the phone's content has been read, so clicking
        // earlier would choose nothing.
        Phones.idleUntil(() -> activity.findViewById(R.id.sendButton) != null && activity.findViewById(R.id.sendButton).isEnabled());
        for (int checkBox : checkBoxes) {
            activity.findViewById(checkBox).performClick();
        }
        activity.findViewById(R.id.sendButton).performClick();
        // Runs the click's follow-up work on the main looper before the test calls the server
        // again.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Builds a connection without opening it; the request goes out when the test reads the
     * response code or body.
     */
    private static HttpURLConnection get(String path, String uuid) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:62626/" + path).openConnection();
        // No pooled connection outlives the server.
        connection.setRequestProperty("Connection", "close");
        if (uuid != null) {
            connection.setRequestProperty("X-Authorization", uuid);
        }
        return connection;
    }

    private static String body(HttpURLConnection connection) throws IOException {
        // getInputStream throws for error codes, so this is used only for calls expected to
        // succeed.
        try (InputStream stream = connection.getInputStream()) {
            return new String(stream.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
