package com.sysabex.lifebox.transfer.server.server.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import android.widget.TextView;

import com.google.gson.Gson;
import com.sysabex.lifebox.transfer.R;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Proxy;
import java.net.HttpURLConnection;
import java.net.Socket;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class ServerActivityTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** The phone's photo, listed by PhoneMedia. */
    private static File photo;

    private ServerActivity activity = null;

    @Before
    public void setUp() throws Exception {
        photo = folder.newFile("beach.jpg");
        Files.write(photo.toPath(), "jpeg bytes".getBytes(StandardCharsets.UTF_8));
        Robolectric.setupContentProvider(PhoneContacts.class, ContactsContract.AUTHORITY);
        Robolectric.setupContentProvider(PhoneMedia.class, "media");
        hotspotOn();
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
        TransferSessionInfo session = storageInfo(1_000_000L, false);
        assertEquals(42L, session.getTransferId());
        assertEquals("5550100", session.getMsisdn());
        String uuid = session.getUuid();

        chooseAndSend(R.id.contactCheckBox, R.id.imageCheckBox);
        HttpURLConnection contents = get("contents", uuid);
        assertEquals(200, contents.getResponseCode());
        TransferPayload payload = new Gson().fromJson(body(contents), TransferPayload.class);
        Contact contact = payload.getContacts().get(0);
        assertEquals("Ada Lovelace", contact.getName().getDisplayName());
        assertEquals("Lovelace", contact.getName().getFamilyName());
        assertEquals("+15550123", contact.getPhoneNumbers().get(0).getPhoneNumber());
        assertEquals("Mobile", contact.getPhoneNumbers().get(0).getType());
        assertEquals(photo.getPath(), payload.getImages().get(0).getUrl());
        assertEquals(10L, payload.getTotalImageSize());
        // Videos were not chosen.
        assertTrue(payload.getVideos().isEmpty());

        assertEquals("jpeg bytes", body(get("images?imagePath=" + URLEncoder.encode(photo.getPath(), "UTF-8"), uuid)));
        TextView status = activity.findViewById(R.id.transferStatusTextView);
        idleUntil(() -> status.getText().toString().contains("beach.jpg"));

        assertEquals(200, get("transfer-complete?contactCount=1&imageCount=1&videoCount=0&audioCount=0"
                + "&imageSize=10&videoSize=0&audioSize=0", uuid).getResponseCode());
        idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent summary = shadowOf(activity).getNextStartedActivity();
        assertEquals(SummaryActivity.class.getName(), summary.getComponent().getClassName());
        TransferStatistics statistics = (TransferStatistics) summary.getSerializableExtra("transferredContent");
        assertEquals(1, statistics.getContactCount());
        assertEquals(10L, statistics.getImageSize());
        assertFalse(serverAnswers());
    }

    @Test
    public void callsNeedTheSessionAndAChoiceThatFits() throws Exception {
        start();
        assertEquals(401, get("contents", null).getResponseCode());
        String uuid = storageInfo(500L, false).getUuid();
        assertEquals(401, get("contents", null).getResponseCode());
        assertEquals(401, get("contents", "wrong").getResponseCode());
        assertEquals(406, get("contents", uuid).getResponseCode());
        String missing = new File(folder.getRoot(), "gone.mp4").getPath();
        assertEquals(404, get("videos?videoPath=" + URLEncoder.encode(missing, "UTF-8"), uuid).getResponseCode());

        // The video (1000 bytes) does not fit in the receiver's 500.
        chooseAndSend(R.id.videoCheckBox);
        assertEquals(activity.getString(R.string.select_content_not_enough_space), ShadowToast.getTextOfLatestToast());
        assertEquals(406, get("contents", uuid).getResponseCode());
    }

    @Test
    public void receiverBackEndsTheActivity() throws Exception {
        start();
        // A resumed transfer goes straight to the transfer screen.
        String uuid = storageInfo(1_000_000L, true).getUuid();
        idleUntil(() -> activity.findViewById(R.id.transferStatusTextView) != null);

        assertEquals(200, get("back", uuid).getResponseCode());
        idleUntil(activity::isFinishing);
        assertEquals(15, shadowOf(activity).getResultCode());
        assertFalse(serverAnswers());
    }

    /**
     * Robolectric's WifiManager reads the hotspot as off; its service is swapped for one that
     * reports WIFI_AP_STATE_ENABLED (13) and hands every other call on.
     */
    private static void hotspotOn() throws ClassNotFoundException {
        WifiManager wifiManager = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        Object service = ReflectionHelpers.getField(wifiManager, "mService");
        Class<?> serviceClass = Class.forName("android.net.wifi.IWifiManager");
        ReflectionHelpers.setField(wifiManager, "mService", Proxy.newProxyInstance(serviceClass.getClassLoader(),
                new Class<?>[] {serviceClass},
                (proxy, method, args) -> method.getName().equals("getWifiApEnabledState") ? 13 : method.invoke(service, args)));
    }

    private void start() {
        Intent intent = new Intent().putExtra("transferId", 42L).putExtra("msisdn", "5550100");
        activity = Robolectric.buildActivity(ServerActivity.class, intent).setup().get();
        idleUntil(ServerActivityTest::serverAnswers);
    }

    private TransferSessionInfo storageInfo(long freeSpace, boolean disconnected) throws IOException {
        HttpURLConnection connection = get("storage-info?freeSpace=" + freeSpace + "&disconnected=" + disconnected
                + "&deviceType=1&androidVersion=29&iosVersion=11", null);
        return new Gson().fromJson(body(connection), TransferSessionInfo.class);
    }

    /**
     * Waits for the phone's content to be read, ticks the given categories and sends.
     */
    private void chooseAndSend(int... checkBoxes) {
        idleUntil(() -> activity.findViewById(R.id.sendButton) != null && activity.findViewById(R.id.sendButton).isEnabled());
        for (int checkBox : checkBoxes) {
            activity.findViewById(checkBox).performClick();
        }
        activity.findViewById(R.id.sendButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the main looper until the condition holds; the server and the hotspot poll post to it
     * from their own threads.
     */
    private static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private static boolean serverAnswers() {
        try (Socket socket = new Socket("127.0.0.1", 62626)) {
            return true;
        } catch (IOException e) {
            return false;
        }
    }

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
        try (InputStream stream = connection.getInputStream()) {
            return new String(stream.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Stand-in providers for the phone's contacts and media: they answer queries only. */
    public abstract static class ReadOnlyProvider extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    /** One contact: a structured name and a mobile number. */
    public static class PhoneContacts extends ReadOnlyProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.newRow().add(ContactsContract.Data.CONTACT_ID, 7L)
                    .add(ContactsContract.Data.DISPLAY_NAME, "Ada Lovelace")
                    .add(ContactsContract.Data.MIMETYPE, StructuredName.CONTENT_ITEM_TYPE)
                    .add(StructuredName.GIVEN_NAME, "Ada")
                    .add(StructuredName.FAMILY_NAME, "Lovelace");
            cursor.newRow().add(ContactsContract.Data.CONTACT_ID, 7L)
                    .add(ContactsContract.Data.DISPLAY_NAME, "Ada Lovelace")
                    .add(ContactsContract.Data.MIMETYPE, Phone.CONTENT_ITEM_TYPE)
                    .add(Phone.NUMBER, "+15550123")
                    .add(Phone.TYPE, Phone.TYPE_MOBILE);
            return cursor;
        }
    }

    /** The photo (a real file) and a 1000-byte video; no music. */
    public static class PhoneMedia extends ReadOnlyProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(projection);
            String kind = uri.getPathSegments().get(1);
            if (kind.equals("images")) {
                cursor.newRow().add("_display_name", photo.getName()).add("_data", photo.getPath())
                        .add("_size", photo.length()).add("date_modified", 1_600_000_000L);
            } else if (kind.equals("video")) {
                cursor.newRow().add("_display_name", "holiday.mp4").add("_data", "/sdcard/holiday.mp4")
                        .add("_size", 1000L).add("date_modified", 1_600_000_000L);
            }
            return cursor;
        }
    }
}
