/*
 * Shared helpers for tests that run the sending and receiving phones and the backend in one JVM. A
 * sending test calls setUpSender, fills media, calls startBackend and then start; later it
 * switches to receiverContacts and finally calls stopBackend. media and insertedContacts are
 * static and outlive each test, so setUpSender empties them first. idleUntil is the common wait
 * loop: it drains the main looper until a condition holds.
 */
package com.sysabex.lifebox.transfer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentUris;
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

import com.sysabex.lifebox.transfer.server.server.ui.ServerActivity;

import backend.SysabexBackend;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Proxy;
import java.net.Socket;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * Test support for the two phones and the backend: the sending phone's hotspot, its contacts and
 * media (stand-in providers, the device's part) and its server's port; the backend stand-in with
 * the settings that point the app at it; and a bounded wait on the main looper, which the server,
 * the polls and the calls' answers post to from their own threads.
 */
public final class Phones {
    /** The files PhoneMedia lists, by MediaStore kind: "images", "video" or "audio". */
    public static final Map<String, List<File>> media = new HashMap<>();
    /** What the receiving side inserted through the contacts provider, once it is swapped in. */
    public static final List<ContentValues> insertedContacts = new ArrayList<>();

    /**
     * Clears the static lists before registering providers, because entries from an earlier test
     * in the same JVM would otherwise leak in.
     */
    public static void setUpSender() throws ClassNotFoundException {
        media.clear();
        insertedContacts.clear();
        Robolectric.setupContentProvider(PhoneContacts.class, ContactsContract.AUTHORITY);
        // Registered under the "media" authority; PhoneMedia picks the kind from the URI's second
        // path segment.
        Robolectric.setupContentProvider(PhoneMedia.class, "media");
        // Reports the hotspot as on, since the sending side reads the WifiManager AP state.
        hotspot(true);
    }

    /**
     * The transferId and msisdn extras go to ServerActivity, and the method returns only once port
     * 62626 accepts a connection.
     */
    public static ServerActivity start(long transferId, String msisdn) {
        Intent intent = new Intent().putExtra("transferId", transferId).putExtra("msisdn", msisdn);
        ServerActivity activity = Robolectric.buildActivity(ServerActivity.class, intent).setup().get();
        // The server opens its socket on its own thread, so setup() alone does not guarantee it is
        // listening.
        idleUntil(Phones::serverAnswers);
        return activity;
    }

    /** Both phones share one JVM: after the sender has read its contacts, the receiver gets its own. */
    public static void receiverContacts() {
        // Registering another provider under ContactsContract.AUTHORITY redirects later contact
        // queries and inserts to ReceiverContacts.
        Robolectric.setupContentProvider(ReceiverContacts.class, ContactsContract.AUTHORITY);
    }

    /**
     * Robolectric's WifiManager reads the hotspot as off; its service is swapped for one that
     * reports WIFI_AP_STATE_ENABLED (13) or WIFI_AP_STATE_DISABLED (11) and hands every other call on.
     */
    public static void hotspot(boolean on) throws ClassNotFoundException {
        WifiManager wifiManager = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        // The real service is kept so that the proxy can forward every call except the AP state
        // query to it.
        Object service = ReflectionHelpers.getField(wifiManager, "mService");
        Class<?> serviceClass = Class.forName("android.net.wifi.IWifiManager");
        // The lambda captures on, so calling hotspot again installs a new proxy over the field;
        // the previous proxy becomes the service it forwards to.
        ReflectionHelpers.setField(wifiManager, "mService", Proxy.newProxyInstance(serviceClass.getClassLoader(),
                new Class<?>[] {serviceClass},
                (proxy, method, args) -> method.getName().equals("getWifiApEnabledState") ? (on ? 13 : 11) : method.invoke(service, args)));
    }

    public static SysabexBackend startBackend() throws IOException {
        // The base URL is taken from getBaseUrl() below rather than built here.
        SysabexBackend backend = new SysabexBackend(0, "user", "secret");
        backend.start();
        // The app reads the backend's base URL and credentials from these system properties, as
        // TransferApplicationTest shows for SYSABEX_BASE_URL.
        System.setProperty("SYSABEX_BASE_URL", backend.getBaseUrl());
        System.setProperty("SYSABEX_USERNAME", "user");
        System.setProperty("SYSABEX_PASSWORD", "secret");
        return backend;
    }

    public static void stopBackend(SysabexBackend backend) {
        backend.stop();
        // Clearing the properties keeps a later test from reaching a stopped backend.
        System.clearProperty("SYSABEX_BASE_URL");
        System.clearProperty("SYSABEX_USERNAME");
        System.clearProperty("SYSABEX_PASSWORD");
    }

    /**
     * Runs the main looper until the condition holds, for at most 20 seconds.
     */
    public static void idleUntil(BooleanSupplier condition) {
        // The 20,000 ms budget is measured on the wall clock, since the awaited work runs on real
        // threads.
        long end = System.currentTimeMillis() + 20_000;
        while (true) {
            // Idling first runs whatever other threads have posted, so the condition sees their
            // results before it is checked.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // The condition is tested before the deadline, so a condition that becomes true on the
            // last pass still succeeds.
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                // The short sleep gives background threads time to post before the next pass.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public static boolean serverAnswers() {
        // Try-with-resources closes the probe connection at once; any IOException, such as a
        // refused connection, means the port is not listening yet.
        try (Socket socket = new Socket("127.0.0.1", 62626)) {
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** Stand-in providers: queries only, unless overridden. */
    public abstract static class Provider extends ContentProvider {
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
    public static class PhoneContacts extends Provider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // The cursor takes the caller's projection, and MatrixCursor's add(column, value)
            // skips columns the projection lacks, so any subset of these columns works.
            MatrixCursor cursor = new MatrixCursor(projection);
            // Both rows carry contact id 7, so a reader grouping by contact sees one contact with
            // a name row and a phone row.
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

    /** Lists the files in {@link #media}. */
    public static class PhoneMedia extends Provider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(projection);
            // For example, a URI with the path external/images/media gives "images"; a kind with
            // no list yields an empty cursor.
            for (File file : media.getOrDefault(uri.getPathSegments().get(1), new ArrayList<>())) {
                // date_modified is fixed, while the size is read from the file at query time.
                cursor.newRow().add("_display_name", file.getName()).add("_data", file.getPath())
                        .add("_size", file.length()).add("date_modified", 1_600_000_000L);
            }
            return cursor;
        }
    }

    /** The receiving phone's contacts: none at first; records what is inserted. */
    public static class ReceiverContacts extends Provider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // Always empty, so the receiver never finds an existing contact to match.
            return new MatrixCursor(projection);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            insertedContacts.add(values);
            // The returned id is the list size after the insert, so the first insert yields an id
            // of 1 and the second an id of 2.
            return ContentUris.withAppendedId(uri, insertedContacts.size());
        }
    }
}
