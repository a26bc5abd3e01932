/*
 * Drives the receiving side of a transfer: onResume connects a TransferController to the gateway
 * and starts it, the session and payload callbacks store the payload through TransferSyncClient,
 * startInsertion reloads lists, counts and byte totals on an io thread and shows
 * SelectedContentFragment, and startTransfer hands the lists back to the controller. Chunk
 * callbacks write each item with ContentRestorer, mark it stored and post progress to
 * ClientTransferFragment. Failures cancel the controller, report INCOMPLETE when the transfer id
 * is non-zero and open ErrorActivity. sendTransferSummary reports the result and opens
 * SummaryActivity. The preference flags "disconnected" and "isInsertingToDatabase" carry resume
 * state between launches.
 */
package com.sysabex.lifebox.transfer.client.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.sysabex.lifebox.transfer.R;
import com.sysabex.lifebox.transfer.TransferApplication;
import com.sysabex.lifebox.transfer.api.sysabex.model.AppleTransferSummaryRequest;
import com.sysabex.lifebox.transfer.api.sysabex.model.CreateTransferSummaryRequest;
import com.sysabex.lifebox.transfer.api.sysabex.model.TransferStatus;
import com.sysabex.lifebox.transfer.api.sysabex.model.UpdateTransferStatusRequest;
import com.sysabex.lifebox.transfer.client.core.presenter.ContentContract;
import com.sysabex.lifebox.transfer.client.core.presenter.TransferController;
import com.sysabex.lifebox.transfer.client.core.restore.ContentRestorer;
import com.sysabex.lifebox.transfer.client.database.entity.ImageEntity;
import com.sysabex.lifebox.transfer.client.database.entity.MediaEntity;
import com.sysabex.lifebox.transfer.client.database.entity.TransferSnapshot;
import com.sysabex.lifebox.transfer.client.database.entity.VideoEntity;
import com.sysabex.lifebox.transfer.client.database.sync.SyncCallbacks;
import com.sysabex.lifebox.transfer.client.database.sync.TransferSyncClient;
import com.sysabex.lifebox.transfer.client.summary.SummaryContract;
import com.sysabex.lifebox.transfer.client.summary.SummaryPresenter;
import com.sysabex.lifebox.transfer.model.TransferPayload;
import com.sysabex.lifebox.transfer.model.TransferSessionInfo;
import com.sysabex.lifebox.transfer.model.TransferStatistics;
import com.sysabex.lifebox.transfer.dialog.DialogFactory;
import com.sysabex.lifebox.transfer.dialog.FontManager;
import com.sysabex.lifebox.transfer.dialog.NetworkHelper;
import com.sysabex.lifebox.transfer.dialog.ProgressCalculator;
import com.sysabex.lifebox.transfer.dialog.StorageUtils;
import com.sysabex.lifebox.transfer.error.ErrorActivity;
import com.sysabex.lifebox.transfer.error.ErrorType;
import com.sysabex.lifebox.transfer.summary.SummaryActivity;

import es.dmoral.toasty.Toasty;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.FileNotFoundException;
import java.util.List;

import okhttp3.ResponseBody;

/**
 * The three helpers built in onCreate each receive this activity as their listener, so their
 * callbacks all land here and share the fields below.
 */
public class ClientActivity extends AppCompatActivity implements SummaryContract.SummaryView, ContentContract.ContentListener, SyncCallbacks.ResultListener, ClientTransferFragment.ClientTransferCallback, SelectedContentFragment.SelectedContentCallback {

    /**
     * Container whose content is swapped between the status, selected-content and transfer
     * fragments; assigned by ButterKnife.bind in onCreate.
     */
    @BindView(R.id.frameLayout)
    FrameLayout frameLayout;
    /**
     * These fields are not assigned in this class; onCreate calls the app component's inject
     * before anything reads them. preferences holds the flags "disconnected" and
     * "isInsertingToDatabase".
     */
    SharedPreferences preferences;
    DialogFactory dialogFactory;
    /**
     * Supplies the gateway address that onResume passes to TransferController.connect.
     */
    NetworkHelper resourceProvider;

    FontManager fontProvider;
    /**
     * Turns a total and a transferred byte count into the int percentage that the chunk callbacks
     * show.
     */
    ProgressCalculator progressCalculator;

    /**
     * Captured when the activity object is built; only onCreate uses it, while the other fragment
     * swaps call getSupportFragmentManager again.
     */
    private FragmentManager fragmentManagerCompat = getSupportFragmentManager();
    /**
     * showSelectedContent nulls statusFragment, and both places that show the transfer fragment
     * null selectedContentFragment. Callbacks that write to statusFragment must therefore arrive
     * before the selected content is shown, and progress callbacks need transferFragment to have
     * been created first.
     */
    private ClientStatusFragment statusFragment = null;
    private SelectedContentFragment selectedContentFragment = null;
    private ClientTransferFragment transferFragment = null;

    /**
     * Built once in onCreate by DialogFactory; every show goes through an isShowing check, so
     * repeated callbacks do not stack the same dialog.
     */
    private AlertDialog connectingDialog = null;
    private AlertDialog transferDialog = null;
    private AlertDialog waitingDialog = null;
    private AlertDialog finishedDialog = null;

    /**
     * Created in onCreate, each with this activity as its listener.
     */
    public TransferController transferController = null;
    private ContentRestorer fileWriter = null;
    private TransferSyncClient databaseHelper = null;
    public SummaryPresenter transferClient = null;

    /**
     * Filled by loadCounts from the stored payload and passed unchanged to the controller by
     * startTransfer.
     */
    private List<TransferSnapshot> contacts = null;
    private List<ImageEntity> images = null;
    private List<VideoEntity> videos = null;
    private List<MediaEntity> audios = null;

    /**
     * Totals for the selected content, set by loadCounts; the three media insert callbacks refresh
     * their own count.
     */
    private int contactCount = 0;

    private int imageCount = 0;
    private int videoCount = 0;
    private int audioCount = 0;

    /**
     * Total bytes per media type, read by loadCounts and used as the denominator for the chunk
     * percentages.
     */
    private long imageSize = 0;
    private long videoSize = 0;
    private long audioSize = 0;

    /**
     * Bytes already stored per media type. loadCounts seeds them from the database, so a resumed
     * transfer continues from the stored total, and each chunk adds its body length. For example,
     * a seed of 4000 plus a 1500-byte image gives 5500, which is then passed with imageSize to
     * calculatePercent.
     */
    private long transferredImageSize = 0;
    private long transferredVideoSize = 0;
    private long transferredAudioSize = 0;

    /**
     * Set in onDownloadRequested; sendTransferSummary reports the current time minus this value as
     * the elapsed time.
     */
    private long startTime = 0;

    /**
     * Pending background load from startInsertion, disposed in onBackPressed if it is still
     * running.
     */
    private Disposable subscription = null;

    /**
     * Null until onSessionReady. onPause and onResume treat null as no session yet, and the error
     * and summary paths read the transfer id and msisdn from it.
     */
    private TransferSessionInfo transferSession = null;

    /**
     * Sends the total contactCount together with the number of contacts already marked stored.
     */
    private void showContactProgress(int count) {
        transferFragment.updateTransferCount(contactCount, count);
    }

    /**
     * Images, videos and audio all feed the same updateProgress call with a percentage; only the
     * caller differs.
     */
    private void showImageProgress(int images) {
        transferFragment.updateProgress(images);
    }

    private void showVideoProgress(int videos) {
        transferFragment.updateProgress(videos);
    }

    private void showAudioProgress(int audios) {
        transferFragment.updateProgress(audios);
    }

    /**
     * Same pair of numbers as showContactProgress, but sent through updateContactProgress; it is
     * used when contact insertion finishes rather than for each saved contact.
     */
    private void showContactCount(int count) {
        transferFragment.updateContactProgress(contactCount, count);
    }

    private void showTransferDialog() {
        if (!transferDialog.isShowing()) {
            transferDialog.show();
        }
    }

    /**
     * Runs on the main thread as the completion of startInsertion, after loadCounts has filled the
     * fields packed here; the fragment receives these keys through setArguments. Nulling
     * statusFragment means a later onPayloadReady or onSessionReady would find no status fragment.
     */
    private void showSelectedContent() {
        Bundle bundle = new Bundle();

        bundle.putInt("contactCount", contactCount);
        bundle.putInt("imageCount", imageCount);
        bundle.putInt("videoCount", videoCount);
        bundle.putInt("audioCount", audioCount);

        bundle.putLong("imageSize", imageSize);
        bundle.putLong("videoSize", videoSize);
        bundle.putLong("audioSize", audioSize);

        selectedContentFragment = new SelectedContentFragment();

        selectedContentFragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().replace(R.id.frameLayout, selectedContentFragment).commit();

        statusFragment = null;
    }

    /**
     * Each summary passes the item count, the total bytes and the bytes stored so far for one
     * media type.
     */
    private void updateAudioSummary() {
        transferFragment.updateAudioProgress(audioCount, audioSize, transferredAudioSize);
    }

    private void updateVideoSummary() {
        transferFragment.updateVideoProgress(videoCount, videoSize, transferredVideoSize);
    }

    private void updateImageSummary() {
        transferFragment.updateImageProgress(imageCount, imageSize, transferredImageSize);
    }

    /**
     * Runs on an io scheduler from startInsertion, so it must not touch views. The lists and
     * totals are read with false; only the transferred sums pass true, the value the chunk
     * callbacks store with each finished record.
     */
    private void loadCounts() {
        // Load DB content
        contacts = databaseHelper.getItems(false);
        images = databaseHelper.getFolders(false);
        videos = databaseHelper.getMedia(false);
        audios = databaseHelper.getPages(false);

        // Get counts
        contactCount = databaseHelper.itemCount();
        imageCount = databaseHelper.folderCount();
        videoCount = databaseHelper.mediaCount();
        audioCount = databaseHelper.pageCount();

        imageSize = databaseHelper.folderMarker();
        videoSize = databaseHelper.mediaMarker();
        audioSize = databaseHelper.pageMarker();

        transferredImageSize = databaseHelper.folderTotal(true);
        transferredVideoSize = databaseHelper.mediaTotal(true);
        transferredAudioSize = databaseHelper.pageTotal(true);
    }

    @Override
    public void onPayloadReady(TransferPayload payload) {
        // Both flags are set before startSync starts. onSynced later resets only
        // isInsertingToDatabase; if that flag is still true when onCreate runs again, the partial
        // data and "disconnected" are cleared so the next session starts over.
        statusFragment.setStatusText(this.getString(R.string.data_getting_ready));

        // this is used if user abort insert
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("disconnected", true);
        editor.putBoolean("isInsertingToDatabase", true);
        editor.apply();

        // insert data to db
        databaseHelper.startSync(payload);
    }

    @Override
    public void onSessionReady(TransferSessionInfo session) {
        transferSession = session;

        // Without the "disconnected" flag this is a fresh run and the categories are requested.
        // Otherwise the stored payload is reused, and startInsertion reloads it from the database
        // without asking the sender again.
        if (!preferences.getBoolean("disconnected", false)) {
            statusFragment.setStatusText(this.getString(R.string.waiting_for_categories));
            transferController.requestCategories();
        } else {
            statusFragment.setStatusText(this.getString(R.string.data_getting_ready));
            startInsertion();
        }
    }

    @Override
    public void onAudioNotFound(MediaEntity entity) {
        // A missing source file ends the transfer for good. Unlike the connection errors,
        // clearDisconnectedState removes the flag and the stored data, so the next launch cannot
        // resume. The status update is sent only when the transfer id is non-zero, and
        // onImageNotFound and onVideoNotFound follow the same steps.
        transferController.cancelTransfer();
        if (transferSession.getTransferId() != 0) {
            UpdateTransferStatusRequest updateTransferStatusRequest = new UpdateTransferStatusRequest();
            updateTransferStatusRequest.setTransferId(transferSession.getTransferId());
            updateTransferStatusRequest.setMsisdn(transferSession.getMsisdn());
            updateTransferStatusRequest.setTransferStatus(TransferStatus.INCOMPLETE);

            transferClient.updateTransferStatus(updateTransferStatusRequest);
        }
        Answers.getInstance().logCustom(new CustomEvent("Failed audio transfer, not found"));
        clearDisconnectedState();

        Intent intent = new Intent(this, ErrorActivity.class);
        intent.putExtra("errorType", ErrorType.FILE_NOT_FOUND_ERROR);
        startActivity(intent);
    }

    @Override
    public void onAudioChunk(MediaEntity entity, ResponseBody body) throws FileNotFoundException {

        // The file is written before the record is marked and the byte counter advances, so if
        // saveAudio throws FileNotFoundException the item stays unmarked and its bytes are not
        // counted. The percent is computed here and only the int is handed to the UI thread.
        fileWriter.saveAudio(entity, body);
        databaseHelper.updatePageState(entity.id, true);

        transferredAudioSize += body.contentLength();
        final int percent = progressCalculator.calculatePercent(audioSize, transferredAudioSize);

        runOnUiThread(() -> showAudioProgress(percent));
    }

    @Override
    public void onContactSaved(TransferSnapshot contact) {
        // The count is read after updateItemState, so it already includes this contact.
        fileWriter.restoreContact(contact);
        databaseHelper.updateItemState(contact.id, true);
        final int count = databaseHelper.countItems(true);
        runOnUiThread(() -> showContactProgress(count));
    }

    @Override
    public void onImageNotFound(ImageEntity entity) {
        transferController.cancelTransfer();
        if (transferSession.getTransferId() != 0) {
            UpdateTransferStatusRequest updateTransferStatusRequest = new UpdateTransferStatusRequest();
            updateTransferStatusRequest.setTransferId(transferSession.getTransferId());
            updateTransferStatusRequest.setMsisdn(transferSession.getMsisdn());
            updateTransferStatusRequest.setTransferStatus(TransferStatus.INCOMPLETE);

            transferClient.updateTransferStatus(updateTransferStatusRequest);
        }
        Answers.getInstance().logCustom(new CustomEvent("Failed image transfer, not found"));
        clearDisconnectedState();

        Intent intent = new Intent(this, ErrorActivity.class);
        intent.putExtra("errorType", ErrorType.FILE_NOT_FOUND_ERROR);
        startActivity(intent);
    }

    @Override
    public void onImageChunk(ImageEntity entity, ResponseBody body) throws FileNotFoundException {

        // Same order as onAudioChunk: save the file, mark the record with updateFolderState, then
        // add the body length to transferredImageSize.
        fileWriter.saveImage(entity, body);
        databaseHelper.updateFolderState(entity.id, true);

        transferredImageSize += body.contentLength();
        final int percent = progressCalculator.calculatePercent(imageSize, transferredImageSize);

        runOnUiThread(() -> showImageProgress(percent));
    }

    @Override
    public void onVideoNotFound(VideoEntity entity) {
        transferController.cancelTransfer();
        if (transferSession.getTransferId() != 0) {
            UpdateTransferStatusRequest updateTransferStatusRequest = new UpdateTransferStatusRequest();
            updateTransferStatusRequest.setTransferId(transferSession.getTransferId());
            updateTransferStatusRequest.setMsisdn(transferSession.getMsisdn());
            updateTransferStatusRequest.setTransferStatus(TransferStatus.INCOMPLETE);

            transferClient.updateTransferStatus(updateTransferStatusRequest);
        }
        Answers.getInstance().logCustom(new CustomEvent("Failed video transfer, not found"));
        clearDisconnectedState();

        Intent intent = new Intent(this, ErrorActivity.class);
        intent.putExtra("errorType", ErrorType.FILE_NOT_FOUND_ERROR);
        startActivity(intent);
    }

    @Override
    public void onVideoChunk(VideoEntity entity, ResponseBody body) throws FileNotFoundException {

        // Same order as the other chunk callbacks, with progress measured against videoSize.
        fileWriter.saveVideo(entity, body);
        databaseHelper.updateMediaState(entity.id, true);

        transferredVideoSize += body.contentLength();
        final int percent = progressCalculator.calculatePercent(videoSize, transferredVideoSize);

        runOnUiThread(() -> showVideoProgress(percent));
    }

    @Override
    public void onSynced(List<TransferSnapshot> transferItem, List<ImageEntity> entity, List<VideoEntity> videos, List<MediaEntity> audios) {
        // done insert to database.
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("isInsertingToDatabase", false);
        editor.apply();

        startInsertion();
    }

    /**
     * The payload could not be stored, so the transfer ends as if the content list had failed.
     */
    @Override
    public void onSyncFailed() {
        showContentListError();
    }

    @Override
    public void showSuccess() {
        // Hides the waiting dialog shown by showLoading, then puts in the transfer fragment that
        // the progress callbacks write to.
        if (waitingDialog.isShowing()) {
            waitingDialog.dismiss();
        }

        transferFragment = new ClientTransferFragment();

        getSupportFragmentManager().beginTransaction().replace(R.id.frameLayout, transferFragment).commit();
        selectedContentFragment = null;
    }

    @Override
    public void showConnectingDialog() {
        if (!connectingDialog.isShowing()) {
            connectingDialog.show();
        }
    }

    @Override
    public void showAuthorizationError() {
        // Leaves the preferences and the database as they are and sends no status update.
        transferController.cancelTransfer();

        Intent intent = new Intent(this, ErrorActivity.class);
        intent.putExtra("errorType", ErrorType.AUTHORIZATION_ERROR);
        startActivity(intent);
    }

    @Override
    public void showStorageError() {
        // A duration of 0 is Toast.LENGTH_SHORT and the last argument shows the error icon; the
        // activity then finishes.
        Toasty.error(this, this.getString(R.string.persistent_memory_error), 0, true).show();
        finish();
    }

    @Override
    public void showLoading() {
        if (!waitingDialog.isShowing()) {
            waitingDialog.show();
        }
    }

    @Override
    public void showContentListError() {
        transferController.cancelTransfer();

        // Sets "disconnected" to false instead of removing it, which onResume and onSessionReady
        // treat the same as a missing key; the stored data is not cleared here.
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("disconnected", false);
        editor.apply();

        Intent intent = new Intent(this, ErrorActivity.class);
        intent.putExtra("errorType", ErrorType.CONTENT_LIST_ERROR);
        startActivity(intent);
    }

    @Override
    public void showError() {
        // Swaps the waiting dialog for the start-error dialog.
        if (waitingDialog.isShowing()) {
            waitingDialog.dismiss();
        }

        if (!finishedDialog.isShowing()) {
            finishedDialog.show();
        }
    }

    @Override
    public void onContactsInserted() {
        // Reads how many contacts are marked stored and shows that number against contactCount.
        final int count = databaseHelper.countItems(true);
        runOnUiThread(() -> showContactCount(count));
    }

    @Override
    public void onImagesInserted() {
        // Creates the image directory through ContentRestorer and refreshes imageCount from the
        // database. The field is written on the calling thread and read by the posted summary
        // update.
        fileWriter.createImagesDir();
        imageCount = databaseHelper.folderCount();
        runOnUiThread(() -> updateImageSummary());
    }

    @Override
    public void showContactTransferError() {
        // A dropped connection keeps the stored data and sets "disconnected" to true. When this
        // screen is next resumed without a session, onResume shows the connection-lost dialog
        // instead of starting fresh, and onSessionReady reloads from the database. The image,
        // video and audio errors do the same with their own log event.
        transferController.cancelTransfer();
        if (transferSession.getTransferId() != 0) {
            UpdateTransferStatusRequest updateTransferStatusRequest = new UpdateTransferStatusRequest();
            updateTransferStatusRequest.setTransferId(transferSession.getTransferId());
            updateTransferStatusRequest.setMsisdn(transferSession.getMsisdn());
            updateTransferStatusRequest.setTransferStatus(TransferStatus.INCOMPLETE);

            transferClient.updateTransferStatus(updateTransferStatusRequest);
        }
        Answers.getInstance().logCustom(new CustomEvent("Failed contact transfer"));

        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("disconnected", true);
        editor.apply();

        Intent intent = new Intent(this, ErrorActivity.class);
        intent.putExtra("errorType", ErrorType.CONNECTION_LOST_ERROR);
        startActivity(intent);
    }

    @Override
    public void showImageTransferError() {
        transferController.cancelTransfer();

        if (transferSession.getTransferId() != 0) {
            UpdateTransferStatusRequest updateTransferStatusRequest = new UpdateTransferStatusRequest();
            updateTransferStatusRequest.setTransferId(transferSession.getTransferId());
            updateTransferStatusRequest.setMsisdn(transferSession.getMsisdn());
            updateTransferStatusRequest.setTransferStatus(TransferStatus.INCOMPLETE);

            transferClient.updateTransferStatus(updateTransferStatusRequest);
        }

        Answers.getInstance().logCustom(new CustomEvent("Failed image transfer"));

        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("disconnected", true);
        editor.apply();

        Intent intent = new Intent(this, ErrorActivity.class);
        intent.putExtra("errorType", ErrorType.CONNECTION_LOST_ERROR);
        startActivity(intent);
    }

    @Override
    public void onVideosInserted() {
        // Same pattern as onImagesInserted, for the video directory and videoCount.
        fileWriter.createVideosDir();
        videoCount = databaseHelper.mediaCount();
        runOnUiThread(this::updateVideoSummary);
    }

    @Override
    public void showVideoTransferError() {
        transferController.cancelTransfer();
        if (transferSession.getTransferId() != 0) {
            UpdateTransferStatusRequest updateTransferStatusRequest = new UpdateTransferStatusRequest();
            updateTransferStatusRequest.setTransferId(transferSession.getTransferId());
            updateTransferStatusRequest.setMsisdn(transferSession.getMsisdn());
            updateTransferStatusRequest.setTransferStatus(TransferStatus.INCOMPLETE);

            transferClient.updateTransferStatus(updateTransferStatusRequest);
        }
        Answers.getInstance().logCustom(new CustomEvent("Failed video transfer"));

        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("disconnected", true);
        editor.apply();

        Intent intent = new Intent(this, ErrorActivity.class);
        intent.putExtra("errorType", ErrorType.CONNECTION_LOST_ERROR);
        startActivity(intent);
    }

    @Override
    public void onAudiosInserted() {
        // Same pattern as onImagesInserted, for the audio directory and audioCount.
        fileWriter.createAudiosDir();
        audioCount = databaseHelper.pageCount();
        runOnUiThread(this::updateAudioSummary);
    }

    @Override
    public void showAudioTransferError() {
        transferController.cancelTransfer();

        if (transferSession.getTransferId() != 0) {

            UpdateTransferStatusRequest updateTransferStatusRequest = new UpdateTransferStatusRequest();
            updateTransferStatusRequest.setTransferId(transferSession.getTransferId());
            updateTransferStatusRequest.setMsisdn(transferSession.getMsisdn());
            updateTransferStatusRequest.setTransferStatus(TransferStatus.INCOMPLETE);

            transferClient.updateTransferStatus(updateTransferStatusRequest);
        }

        Answers.getInstance().logCustom(new CustomEvent("Failed audio transfer"));

        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("disconnected", true);
        editor.apply();

        Intent intent = new Intent(this, ErrorActivity.class);
        intent.putExtra("errorType", ErrorType.CONNECTION_LOST_ERROR);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // Stops work in this order: the background load, the controller, the INCOMPLETE report,
        // the sync, and finally the controller's release. transferSession is null-checked here
        // because back can be pressed before any session exists. The preference flags are left
        // unchanged.
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }

        transferController.cancelTransfer();

        if (transferSession != null && transferSession.getTransferId() != 0) {
            UpdateTransferStatusRequest updateTransferStatusRequest = new UpdateTransferStatusRequest();
            updateTransferStatusRequest.setTransferId(transferSession.getTransferId());
            updateTransferStatusRequest.setMsisdn(transferSession.getMsisdn());
            updateTransferStatusRequest.setTransferStatus(TransferStatus.INCOMPLETE);

            transferClient.updateTransferStatus(updateTransferStatusRequest);
        }

        databaseHelper.cancelSync();
        transferController.release();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs first, so preferences and dialogFactory are set before the dialogs are
        // built below.
        TransferApplication.getAppComponent().inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_client);
        ButterKnife.bind(this);

        connectingDialog = dialogFactory.createConnectionDialog(this);
        transferDialog = dialogFactory.createConnectionLostDialog(this);
        waitingDialog = dialogFactory.createClientTransferCheckDialog(this);
        finishedDialog = dialogFactory.createTransferStartErrorDialog(this);

        // The status fragment is shown first; onSessionReady and onPayloadReady write their status
        // text into it.
        statusFragment = new ClientStatusFragment();

        fragmentManagerCompat.beginTransaction().replace(R.id.frameLayout, statusFragment).commit();

        // Keeps the screen on for the whole transfer; onBackPressed and sendTransferSummary clear
        // the flag.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        fileWriter = new ContentRestorer();
        transferController = new TransferController(this);
        databaseHelper = new TransferSyncClient(this);
        transferClient = new SummaryPresenter(this);

        // A true flag here means onSynced did not run after the last startSync. The partial data
        // and the "disconnected" flag are therefore dropped, and onResume starts a new transfer.
        if (preferences.getBoolean("isInsertingToDatabase", false)) {
            clearDisconnectedState();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Before a session exists, leaving the screen cancels the connection attempt; once
        // onSessionReady has run, the transfer keeps going while paused.
        if (transferSession == null) {
            transferController.cancelTransfer();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Connects only while no session exists, so returning to the screen mid-transfer does not
        // reconnect.
        if (transferSession == null) {
            if (connectingDialog.isShowing()) {
                connectingDialog.dismiss();
            }

            transferController.connect(resourceProvider.getGatewayAddress());

            if (!preferences.getBoolean("disconnected", false)) {
                // The free space on external storage is handed to the controller when it starts a
                // fresh transfer.
                long freespace = StorageUtils.getFreeExternalStorageSpace();

                transferController.startTransfer(freespace, false);
            } else {
                // With "disconnected" set, the connection-lost dialog is shown instead of starting
                // a new transfer.
                showTransferDialog();
            }
        }
    }

    @Override
    public void sendTransferSummary() {
        // Every figure here comes from the records marked stored in the database, not from the
        // fields. They must be read before clearDisconnectedState below clears that data.
        final int contactCount = databaseHelper.countItems(true);
        final int imageCount = databaseHelper.countFolders(true);
        final int videoCount = databaseHelper.countMedia(true);
        final int audioCount = databaseHelper.countPages(true);

        final long imageSize = databaseHelper.folderTotal(true);
        final long videoSize = databaseHelper.mediaTotal(true);
        final long audioSize = databaseHelper.pageTotal(true);

        // A non-zero transfer id gets a summary tied to that id and msisdn; a zero id sends
        // AppleTransferSummaryRequest with the same figures but without them. Elapsed time is now
        // minus startTime, so a start at 10000 ms and an end at 70000 ms gives 60000.
        if (transferSession.getTransferId() != 0) {
            CreateTransferSummaryRequest request = new CreateTransferSummaryRequest();
            request.setTransferId(transferSession.getTransferId());
            request.setMsisdn(transferSession.getMsisdn());
            request.setContactCount(contactCount);
            request.setImageCount(imageCount);
            request.setVideoCount(videoCount);
            request.setAudioCount(audioCount);
            request.setImageSize(imageSize);
            request.setVideoSize(videoSize);
            request.setAudioSize(audioSize);
            request.setSourceDeviceOs(transferSession.getSourceDeviceOs());
            request.setSourceDeviceModel(transferSession.getSourceDeviceModel());
            request.setTargetDeviceModel(Build.MODEL);
            request.setTargetDeviceOs(Build.VERSION.RELEASE);
            request.setElapsedTime(System.currentTimeMillis() - startTime);

            transferClient.createTransferSummary(request);
        } else {
            AppleTransferSummaryRequest request = new AppleTransferSummaryRequest();
            request.setContactCount(contactCount);
            request.setImageCount(imageCount);
            request.setVideoCount(videoCount);
            request.setAudioCount(audioCount);
            request.setImageSize(imageSize);
            request.setVideoSize(videoSize);
            request.setAudioSize(audioSize);
            request.setSourceDeviceOs(transferSession.getSourceDeviceOs());
            request.setSourceDeviceModel(transferSession.getSourceDeviceModel());
            request.setTargetDeviceModel(Build.MODEL);
            request.setTargetDeviceOs(Build.VERSION.RELEASE);
            request.setElapsedTime(System.currentTimeMillis() - startTime);

            transferClient.createAppleTransferSummary(request);
        }

        // The same figures go to the controller and to SummaryActivity under the extra
        // "transferredContent".
        TransferStatistics statistics = new TransferStatistics();
        statistics.setContactCount(contactCount);

        statistics.setImageCount(imageCount);
        statistics.setVideoCount(videoCount);
        statistics.setAudioCount(audioCount);

        statistics.setImageSize(imageSize);
        statistics.setVideoSize(videoSize);
        statistics.setAudioSize(audioSize);

        transferController.saveStatistics(statistics);

        // A completed transfer leaves nothing to resume, so the flag and the stored data are
        // removed.
        clearDisconnectedState();

        CustomEvent event = new CustomEvent("Successful Transfer");
        event.putCustomAttribute("Contact Count", contactCount);
        event.putCustomAttribute("Image Count", imageCount);
        event.putCustomAttribute("Video Count", videoCount);
        event.putCustomAttribute("Audio Count", audioCount);
        Answers.getInstance().logCustom(event);

        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        Intent intent = new Intent(this, SummaryActivity.class);
        intent.putExtra("transferredContent", statistics);
        startActivity(intent);
    }

    /**
     * Keeps the Disposable so onBackPressed can stop the load; showSelectedContent runs only once
     * loadCounts completes.
     */
    public void startInsertion() {
        // Load counts from DB in the background, then show the selected content on the main thread
        subscription = Completable.fromAction(this::loadCounts)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showSelectedContent);
    }

    @Override
    public void onDownloadRequested() {
        // The start time is taken before the branch, so the elapsed time covers both cases. With a
        // non-zero id, notifyTransferStarted is called with STARTED and the transfer fragment is
        // left to showSuccess; with a zero id, the fragment is shown here directly.
        startTime = System.currentTimeMillis();
        if (transferSession.getTransferId() != 0) {
            UpdateTransferStatusRequest updateTransferStatusRequest = new UpdateTransferStatusRequest();
            updateTransferStatusRequest.setTransferId(transferSession.getTransferId());
            updateTransferStatusRequest.setMsisdn(transferSession.getMsisdn());
            updateTransferStatusRequest.setTransferStatus(TransferStatus.STARTED);

            transferClient.notifyTransferStarted(updateTransferStatusRequest);
        } else {
            transferFragment = new ClientTransferFragment();

            getSupportFragmentManager().beginTransaction().replace(R.id.frameLayout, transferFragment).commit();
            selectedContentFragment = null;
        }
    }

    @Override
    public void startTransfer() {
        // Uses the lists from the last loadCounts; until startInsertion has completed they are
        // still null.
        transferController.startTransfer(contacts, images, videos, audios);
    }

    /**
     * Removing the key makes later reads fall back to false, and clearAll drops the stored
     * transfer data.
     */
    public void clearDisconnectedState() {
        SharedPreferences.Editor editor = preferences.edit();
        editor.remove("disconnected");
        editor.apply();
        databaseHelper.clearAll();
    }
}
