/*
 * Runs the receiving side, ClientActivity, against a real sending ServerActivity and a recording
 * backend, all inside one Robolectric JVM. setUp points the Wi-Fi gateway at this machine, mounts
 * external storage, opens the same Room database the activity writes, and hands the sender one
 * photo and one song whose byte lengths (10 and 5) show up later in the statistics. The tests
 * cover a full transfer, resuming after a disconnect through the "disconnected" preference and
 * stored ImageEntity rows, and the error screens for missing files, lost connections and bad
 * content lists. connect and download are the shared path: the sender is started and its choices
 * are sent, and the test waits until the receiver opens its next screen.
 */
package com.sysabex.lifebox.transfer.client.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.room.Room;

import com.sysabex.lifebox.transfer.R;
import com.sysabex.lifebox.transfer.Phones;
import com.sysabex.lifebox.transfer.api.sysabex.model.TransferStatus;
import com.sysabex.lifebox.transfer.client.database.database.TransferDatabase;
import com.sysabex.lifebox.transfer.client.database.entity.ImageEntity;
import com.sysabex.lifebox.transfer.error.ErrorActivity;
import com.sysabex.lifebox.transfer.error.ErrorType;
import com.sysabex.lifebox.transfer.model.TransferPayload;
import com.sysabex.lifebox.transfer.model.TransferStatistics;
import com.sysabex.lifebox.transfer.server.server.ui.ServerActivity;
import com.sysabex.lifebox.transfer.summary.SummaryActivity;

import backend.SysabexBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;

/**
 * The receiving phone against the app's own sending side in one JVM: the Wi-Fi gateway is this
 * machine, and the backend is the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ClientActivityTest {

    /**
     * Holds the photo and song the sender offers; JUnit deletes the folder after each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private SysabexBackend backend;
    /**
     * Stays null in tests that never start a sender, so tearDown only presses back on a sender
     * that exists.
     */
    private ServerActivity sender = null;
    private File photo;
    private File song;
    private SharedPreferences preferences;
    /**
     * The database the assertions read; it holds the rows the activity stores and deletes.
     */
    private TransferDatabase database;

    @Before
    public void setUp() throws Exception {
        // Prepares the sending side before the backend starts and before any activity is built.
        Phones.setUpSender();
        backend = Phones.startBackend();

        Context app = RuntimeEnvironment.getApplication();
        DhcpInfo dhcp = new DhcpInfo();
        // The receiver reaches the sender through this gateway value, so setting it here lets the
        // receiver find the in-JVM server.
        dhcp.gateway = 0x0100007F;
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setDhcpInfo(dhcp);
        // With storage mounted the receiver goes on past its storage check;
        // noStorageClosesAndNoSenderOffersToRetry flips this to see the refusal.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Environment.getExternalStorageDirectory().mkdirs();
        preferences = PreferenceManager.getDefaultSharedPreferences(app);
        // Main-thread queries are allowed so the test can count rows straight from its own thread.
        database = Room.databaseBuilder(app, TransferDatabase.class, "LifeboxTransfer-Database").allowMainThreadQueries().build();

        photo = folder.newFile("beach.jpg");
        // Ten ASCII characters make a 10-byte photo, the size later expected as imageSize.
        Files.write(photo.toPath(), "ten bytes!".getBytes());
        song = folder.newFile("song.mp3");
        // Five characters make the 5-byte song expected as audioSize.
        Files.write(song.toPath(), "tune!".getBytes());
        // Keyed by category, these lists are what the sender offers for images and audio;
        // categories with no entry offer nothing.
        Phones.media.put("images", Collections.singletonList(photo));
        Phones.media.put("audio", Collections.singletonList(song));
    }

    @After
    public void tearDown() {
        if (sender != null) {
            // Pressing back on the sender ends its session so the next test can start a server
            // again.
            sender.onBackPressed();
        }
        Phones.stopBackend(backend);
        database.close();
    }

    @Test
    public void receivesContactsAndFilesAndBothPhonesEndOnTheSummary() throws Exception {
        // Contacts, images and audio are all ticked, so the receiver must save a contact, a photo
        // and a song.
        ClientActivity receiver = connect(R.id.contactCheckBox, R.id.imageCheckBox, R.id.audioCheckBox);
        // One photo was offered, so the receiver's image count shows a single item.
        assertEquals("1 items", text(receiver, R.id.imageCountTextView));
        download(receiver);

        assertEquals(SummaryActivity.class.getName(), nextStarted(receiver).getComponent().getClassName());
        // The receiver saves into a "Lifebox Transfer" folder on external storage, with Images and
        // Audios subfolders by category.
        File saved = new File(Environment.getExternalStorageDirectory(), "Lifebox Transfer");
        assertArrayEquals(Files.readAllBytes(photo.toPath()), Files.readAllBytes(new File(saved, "Images/beach.jpg").toPath()));
        assertArrayEquals(Files.readAllBytes(song.toPath()), Files.readAllBytes(new File(saved, "Audios/song.mp3").toPath()));
        // The contact offered by the sender must appear among the rows the receiver inserted,
        // matched by display name.
        assertTrue(Phones.insertedContacts.stream()
                .anyMatch(row -> "Ada Lovelace".equals(row.getAsString(StructuredName.DISPLAY_NAME))));

        // The sender moves to its own summary too; its statistics carry 1 contact, 10 bytes of
        // images and 5 of audio, the file sizes written in setUp.
        Intent senderSummary = nextStarted(sender);
        assertEquals(SummaryActivity.class.getName(), senderSummary.getComponent().getClassName());
        TransferStatistics statistics = (TransferStatistics) senderSummary.getSerializableExtra("transferredContent");
        assertEquals(1, statistics.getContactCount());
        assertEquals(10L, statistics.getImageSize());
        assertEquals(5L, statistics.getAudioSize());

        // The first status update the backend saw is the start of the transfer.
        assertEquals(TransferStatus.STARTED, backend.getStatusUpdates().get(0).getTransferStatus());
        // The summary is sent after the receiver's screen change, so the test waits for it before
        // reading it.
        Phones.idleUntil(() -> !backend.getTransferSummaries().isEmpty());
        assertEquals(1, backend.getTransferSummaries().get(0).getImageCount());
        // 42 is the transferId the sender was started with in connect.
        assertEquals(42L, backend.getTransferSummaries().get(0).getTransferId());
        // A full transfer clears the resume flag, so the next launch does not offer to resume.
        assertFalse(preferences.contains("disconnected"));
    }

    @Test
    public void tryAgainFetchesOnlyWhatIsLeftAndCountsWhatWasSaved() throws Exception {
        // An earlier run listed two photos and saved the first; the sender no longer has it.
        storeImages(image("first.jpg", new File(folder.getRoot(), "gone.jpg").getPath(), 30, true),
                image("beach.jpg", photo.getPath(), 10, false));
        // With this flag set the receiver opens on a dialog that offers to resume, delete or
        // cancel.
        preferences.edit().putBoolean("disconnected", true).apply();
        // The sender is started before the receiver, so retrying can reach it at once.
        sender = Phones.start(42L, "5550100");
        ClientActivity receiver = Robolectric.buildActivity(ClientActivity.class).setup().get();

        clickInLatestDialog(R.id.tryAgainButton);
        // Retrying makes the receiver ask the sender again, and the download button appears once
        // it has the list.
        Phones.idleUntil(() -> receiver.findViewById(R.id.downloadButton) != null);
        download(receiver);

        assertEquals(SummaryActivity.class.getName(), nextStarted(receiver).getComponent().getClassName());
        // Progress reaches 100% even though only one of the two photos was fetched in this run.
        assertEquals("100%", text(receiver, R.id.percentageTextView));
        assertTrue(new File(Environment.getExternalStorageDirectory(), "Lifebox Transfer/Images/beach.jpg").exists());
        Phones.idleUntil(() -> !backend.getTransferSummaries().isEmpty());
        // The count is 2: one photo already marked downloaded plus beach.jpg fetched now; gone.jpg
        // was never read again, since its file does not exist.
        assertEquals(2, backend.getTransferSummaries().get(0).getImageCount());
    }

    @Test
    public void deleteStartsOverAndAnInsertCutOffIsDropped() throws Exception {
        // One saved image row plus both flags mimics a run cut off while rows were being written.
        storeImages(image("first.jpg", photo.getPath(), 10, true));
        preferences.edit().putBoolean("disconnected", true).putBoolean("isInsertingToDatabase", true).apply();
        // Only create runs, with no sender: with isInsertingToDatabase set, the half-written list
        // is dropped without asking, which clears the flag and the rows.
        Robolectric.buildActivity(ClientActivity.class).create();
        assertFalse(preferences.contains("disconnected"));
        assertEquals(0, database.imageDao().count());

        storeImages(image("first.jpg", photo.getPath(), 10, true));
        // This time the insert had finished, so the receiver asks what to do instead of dropping
        // the list itself.
        preferences.edit().putBoolean("disconnected", true).putBoolean("isInsertingToDatabase", false).apply();
        sender = Phones.start(42L, "5550100");
        Robolectric.buildActivity(ClientActivity.class).setup();
        clickInLatestDialog(R.id.deleteButton);
        // Delete empties the stored list before anything is fetched from the sender.
        assertEquals(0, database.imageDao().count());
        // The sender is asked afresh, so it offers its content for choosing.
        Phones.idleUntil(() -> sender.findViewById(R.id.sendButton) != null);

        // The flag is set again so the next receiver shows the same dialog, this time to test
        // cancel.
        preferences.edit().putBoolean("disconnected", true).apply();
        ClientActivity cancelled = Robolectric.buildActivity(ClientActivity.class).setup().get();
        clickInLatestDialog(R.id.cancelButton);
        // Cancel closes the receiver without starting a transfer.
        assertTrue(cancelled.isFinishing());
    }

    @Test
    public void missingFileEndsTheTransferAndClearsTheResumeState() throws Exception {
        ClientActivity receiver = connect(R.id.imageCheckBox);
        // The file vanishes after the sender listed it, so the download request for it finds
        // nothing.
        assertTrue(photo.delete());
        download(receiver);

        assertError(receiver, ErrorType.FILE_NOT_FOUND_ERROR);
        // A missing file ends the transfer for good, so the resume flag and the stored list are
        // both cleared.
        assertFalse(preferences.contains("disconnected"));
        assertEquals(0, database.imageDao().count());
    }

    @Test
    public void lostConnectionKeepsTheResumeState() throws Exception {
        ClientActivity receiver = connect(R.id.imageCheckBox);
        // Closing the sender stops its server between listing and downloading; sender is set to
        // null so tearDown does not press back twice.
        sender.onBackPressed();
        sender = null;
        download(receiver);

        assertError(receiver, ErrorType.CONNECTION_LOST_ERROR);
        // Unlike a missing file, a lost connection keeps the flag and the one undownloaded row so
        // the next launch can resume.
        assertTrue(preferences.getBoolean("disconnected", false));
        assertEquals(1, database.imageDao().countDownloaded(false));
    }

    @Test
    public void aRefusedDownloadEndsOnTheConnectionError() throws Exception {
        // The receiver has its session and list before the extra storage-info call replaces that
        // session.
        ClientActivity receiver = connect(R.id.imageCheckBox);
        // A second storage-info opens a new session on the sender, which then refuses the first.
        new URL("http://127.0.0.1:62626/storage-info?freeSpace=1&disconnected=true&deviceType=0&androidVersion=35")
                .openStream().close();
        download(receiver);

        assertError(receiver, ErrorType.CONNECTION_LOST_ERROR);
        // The refused download leaves the single image row stored and still undownloaded.
        assertEquals(1, database.imageDao().countDownloaded(false));
    }

    @Test
    public void aContentListThatCannotBeStoredEndsOnTheContentListError() {
        // No sender is running; the payload is handed to the receiver directly instead of being
        // fetched.
        ClientActivity receiver = Robolectric.buildActivity(ClientActivity.class).setup().get();
        TransferPayload payload = new TransferPayload();
        // A null audio list is what makes storing the content list fail.
        payload.setAudios(null);
        receiver.onPayloadReady(payload);

        // Reads the started intent for ErrorActivity and its errorType extra, which selects the
        // error text shown.
        Intent error = nextStarted(receiver);
        assertEquals(ErrorActivity.class.getName(), error.getComponent().getClassName());
        assertEquals(ErrorType.CONTENT_LIST_ERROR, error.getSerializableExtra("errorType"));
    }

    @Test
    public void audioProgressIsDrawnOutOfAHundredAfterContactProgress() {
        // Only audio is chosen, then the download starts, so the fragment exists and its progress
        // bar is on screen.
        ClientActivity receiver = connect(R.id.audioCheckBox);
        download(receiver);
        // The fragment is read from the activity's private field, since the test drives its
        // progress calls directly.
        ClientTransferFragment fragment = ReflectionHelpers.getField(receiver, "transferFragment");
        fragment.updateContactProgress(3, 1);
        fragment.updateAudioProgress(1, 10, 5);

        ProgressBar bar = receiver.findViewById(R.id.progressBar);
        // The bar is scaled to 100 rather than to the counts passed in, and after these two calls
        // it stands at 50.
        assertEquals(100, bar.getMax());
        assertEquals(50, bar.getProgress());
    }

    @Test
    public void noStorageClosesAndNoSenderOffersToRetry() {
        // Removed storage makes the receiver show a toast and finish before looking for a sender.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        ClientActivity noStorage = Robolectric.buildActivity(ClientActivity.class).setup().get();
        assertEquals(noStorage.getString(R.string.persistent_memory_error), ShadowToast.getTextOfLatestToast());
        assertTrue(noStorage.isFinishing());

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Robolectric.buildActivity(ClientActivity.class).setup();
        // With storage but no sender, the receiver keeps showing a dialog; the sender is started
        // only once that dialog is up.
        Phones.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        sender = Phones.start(42L, "5550100");
        // Forward retries the connection, which now reaches the sender, and the sender offers its
        // content.
        clickInLatestDialog(R.id.forwardButton);
        Phones.idleUntil(() -> sender.findViewById(R.id.sendButton) != null);
    }

    @Test
    public void backTellsTheSenderAndTheBackend() {
        ClientActivity receiver = connect(R.id.imageCheckBox);
        // Back on the receiver closes the sender and reports an INCOMPLETE status to the backend.
        receiver.onBackPressed();
        Phones.idleUntil(sender::isFinishing);
        // The sender has already finished, so clearing the field keeps tearDown from pressing back
        // on it again.
        sender = null;
        Phones.idleUntil(() -> !backend.getStatusUpdates().isEmpty());
        assertEquals(TransferStatus.INCOMPLETE, backend.getStatusUpdates().get(0).getTransferStatus());
    }

    /**
     * Starts both phones, chooses the given categories on the sender and waits until the
     * receiver shows what it will download.
     */
    private ClientActivity connect(int... checkBoxes) {
        // Starts the sender with transferId 42, then builds the receiver, which connects to it.
        sender = Phones.start(42L, "5550100");
        ClientActivity receiver = Robolectric.buildActivity(ClientActivity.class).setup().get();
        // The send button is enabled only after the sender has read its media, so the clicks wait
        // for it.
        Phones.idleUntil(() -> sender.findViewById(R.id.sendButton) != null && sender.findViewById(R.id.sendButton).isEnabled());
        for (int checkBox : checkBoxes) {
            sender.findViewById(checkBox).performClick();
        }
        sender.findViewById(R.id.sendButton).performClick();
        // Prepares the receiver's contacts before the receiver handles the sent list.
        Phones.receiverContacts();
        // The receiver shows its download button only once the chosen list has reached it.
        Phones.idleUntil(() -> receiver.findViewById(R.id.downloadButton) != null);
        return receiver;
    }

    private static void download(ClientActivity receiver) {
        receiver.findViewById(R.id.downloadButton).performClick();
        // Waits only until some activity was started, so each test then checks whether it was the
        // summary or the error screen.
        Phones.idleUntil(() -> shadowOf(receiver).peekNextStartedActivity() != null);
    }

    private void assertError(ClientActivity receiver, ErrorType type) {
        Intent error = nextStarted(receiver);
        assertEquals(ErrorActivity.class.getName(), error.getComponent().getClassName());
        // Reads the errorType extra that ErrorActivity uses to pick its text.
        assertEquals(type, error.getSerializableExtra("errorType"));
        // The status goes to the backend on its own thread while the error screen opens.
        Phones.idleUntil(() -> backend.getStatusUpdates().stream()
                .anyMatch(update -> update.getTransferStatus() == TransferStatus.INCOMPLETE));
    }

    private static Intent nextStarted(Activity activity) {
        Phones.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // peek leaves the intent in place for the wait, and get takes it off, so a later call sees
        // the next started activity.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void clickInLatestDialog(int button) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Fails at once if no dialog is open, rather than clicking into a closed one.
        assertTrue(dialog.isShowing());
        dialog.findViewById(button).performClick();
        // Waits for the dialog to close, which shows the click was handled.
        Phones.idleUntil(() -> !dialog.isShowing());
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void storeImages(ImageEntity... images) {
        // Rows go straight into the activity's database, so the receiver starts with a list left
        // over from an earlier run.
        database.imageDao().insertAll(Arrays.asList(images));
    }

    /**
     * Builds one stored image; url is the sender-side path requested on download, and downloaded
     * marks rows already saved.
     */
    private static ImageEntity image(String name, String url, long size, boolean downloaded) {
        ImageEntity image = new ImageEntity();
        image.name = name;
        image.url = url;
        image.size = size;
        image.isDownloaded = downloaded;
        return image;
    }
}
