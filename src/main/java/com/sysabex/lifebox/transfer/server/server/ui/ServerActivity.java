/*
 * Runs the sending side of a transfer on screen. onCreate injects dependencies, shows a status
 * fragment and builds a once-per-second hotspot poll; onStart subscribes to the poll, and onStop
 * and the back path dispose it. Until a peer reports its device info, each tick shows or hides the
 * hotspot dialog and stops or starts the presenter's server. After that, presenter callbacks swap
 * the frame to a content picker or a transfer fragment, and picked content goes back to the
 * presenter as JSON. The session ends either by opening SummaryActivity with the transfer counts
 * or by finishing with result code 15.
 */
package com.sysabex.lifebox.transfer.server.server.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.sysabex.lifebox.transfer.R;
import com.sysabex.lifebox.transfer.TransferApplication;
import com.sysabex.lifebox.transfer.dialog.DialogFactory;
import com.sysabex.lifebox.transfer.dialog.NetworkHelper;
import com.sysabex.lifebox.transfer.di.server.ServerModule;
import com.sysabex.lifebox.transfer.model.TransferPayload;
import com.sysabex.lifebox.transfer.model.TransferStatistics;
import com.sysabex.lifebox.transfer.server.server.core.ServerContract;
import com.sysabex.lifebox.transfer.server.server.core.ServerPresenter;
import com.sysabex.lifebox.transfer.summary.SummaryActivity;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import es.dmoral.toasty.Toasty;

import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.TimeUnit;

public class ServerActivity extends androidx.fragment.app.FragmentActivity implements ServerContract.View, SelectContentFragment.ContentSelectionListener {

    /**
     * These four fields are filled by ServerActivityInjector during the inject call in onCreate
     * and stay null before it.
     */
    ServerPresenter serverController;
    DialogFactory dialogFactory;
    NetworkHelper hotspotManager;
    Gson gson;

    @BindView(R.id.frameLayout)
    FrameLayout frameLayout;

    private FragmentManager fragmentManager = getSupportFragmentManager();

    /**
     * Each fragment reference is held only while that fragment is the current one. statusFragment
     * is cleared after the first onDeviceInfo, and selectContentFragment is cleared after
     * onContentSelected.
     */
    private ServerStatusFragment statusFragment = null;
    private SelectContentFragment selectContentFragment = null;
    private ServerTransferFragment transferFragment = null;

    /**
     * Created in onCreate. dismissDialog, showDialog and onBackPressed use it without a null
     * check, so they require onCreate to have run with an intent.
     */
    private androidx.appcompat.app.AlertDialog dialog = null;
    private Observable<Boolean> hotspotObservable = null;
    private Disposable subscription = null;

    /**
     * Set once the poll fails. From then on, onStart no longer subscribes and
     * disposeHotspotSubscription does nothing.
     */
    private boolean hasError = false;
    /**
     * Set by the first onDeviceInfo. It switches onHotspotStateChanged from toggling the dialog to
     * ending the session when the hotspot is lost.
     */
    private boolean serverStarted = false;

    /**
     * The tick value is ignored, and each tick wraps the current hotspot state. Any exception
     * thrown here travels through flatMap to the subscriber's error path, onHotspotError.
     */
    private ObservableSource checkHotspot(Long tick) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        return Observable.just(hotspotManager.isWifiApEnabled());
    }

    /**
     * Before a peer connects, the dialog and server start/stop follow the hotspot state on every
     * tick. After that, losing the hotspot shows a message and exits through onSessionEnded.
     */
    private void onHotspotStateChanged(Boolean hotspotState) {
        if (!serverStarted) {
            if (hotspotState) {
                dismissDialog();
            } else {
                showDialog();
            }
        } else if (!hotspotState) {
            // Duration 1 is Toast.LENGTH_LONG, and true shows the error icon.
            Toasty.error(this, getString(R.string.hotspot_disabled), 1, true).show();
            onSessionEnded();
        }
    }

    /**
     * The failed stream delivers no more ticks. dismissDialog also asks the presenter to start the
     * server, even though the hotspot state is now unknown.
     */
    private void onHotspotError(Throwable throwable) {
        hasError = true;
        throwable.printStackTrace();
        dismissDialog();
    }

    // ServerContract.View callbacks
    @Override
    public void onServerStarted() {
        statusFragment.setStatusText(getString(R.string.waiting_for_storage_info));
    }

    @Override
    public void onDeviceInfo(long availableSize, boolean peerIsTransferApp, int platform,int appVersion) {
        // This is set before the fragment swap, so later ticks only watch for the hotspot being
        // lost.
        serverStarted = true;

        FragmentTransaction transaction;
        androidx.fragment.app.Fragment fragment;

        // A peer running the transfer app goes straight to the transfer screen. Any other peer
        // first gets the picker, which receives its free space, platform and version.
        if (peerIsTransferApp) {
            transaction = fragmentManager.beginTransaction();
            transferFragment = new ServerTransferFragment();
            fragment = transferFragment;
        } else {
            Bundle args = new Bundle();
            args.putLong("freeSpace", availableSize);
            args.putInt("deviceType", platform);
            args.putInt("androidVersion", appVersion);

            // Sends null content before the picker appears. The chosen payload follows later
            // through onContentSelected.
            serverController.sendContent(null);

            selectContentFragment = new SelectContentFragment();
            selectContentFragment.setArguments(args);

            transaction = fragmentManager.beginTransaction();
            fragment = selectContentFragment;
        }

        transaction.replace(R.id.frameLayout, fragment).commit();
        // onServerStarted uses statusFragment, so it is only valid before the first onDeviceInfo.
        statusFragment = null;
    }

    // ContentSelectionListener: callbacks from SelectContentFragment
    @Override
    public void onContentSelected(TransferPayload transferPayload) {
        // The payload is serialized with Gson into a JSON string for the presenter.
        serverController.sendContent(gson.toJson(transferPayload));

        transferFragment = new ServerTransferFragment();
        fragmentManager.beginTransaction().replace(R.id.frameLayout, transferFragment).commit();
        selectContentFragment = null;
    }

    // ServerContract.View callbacks
    @Override
    public void onContentCounts(TransferStatistics transferredContent) {
        // Polling stops first, so a hotspot drop during teardown cannot also trigger
        // onSessionEnded.
        disposeHotspotSubscription();

        if (serverController != null) {
            serverController.stopServer();
        }

        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        Intent intent = new Intent(this, SummaryActivity.class);
        intent.putExtra("transferredContent", transferredContent);
        startActivity(intent);
    }

    @Override
    public void onFileServed(String fileName) {
        // transferFragment is set only in onDeviceInfo or onContentSelected, so this callback
        // requires one of them to have run first.
        transferFragment.showServingFile(fileName);
    }

    @Override
    public void onSessionEnded() {
        // Ends the session through the same teardown as the Back key.
        onBackPressed();
    }

    @Override
    public void onComplete() {
        transferFragment.showSendingContacts();
    }

    /**
     * Runs on every tick while the hotspot is on and no peer has reported, so startServer may be
     * called many times in a row.
     */
    public void dismissDialog() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }

        if (serverController != null) {
            serverController.startServer();
        }
    }

    /**
     * Runs on every tick while the hotspot is off before a peer reports, so stopServer may repeat.
     */
    public void showDialog() {
        if (!dialog.isShowing()) {
            dialog.show();
        }

        if (serverController != null) {
            serverController.stopServer();
        }
    }

    public void disposeHotspotSubscription() {
        if (!hasError) {
            if (subscription != null) {
                if (!subscription.isDisposed()) {
                    subscription.dispose();
                }
            }
        }
    }

    /**
     * Does not call super. It tears down polling, the dialog, the server and the keep-screen-on
     * flag, then finishes with result 15.
     */
    @Override
    public void onBackPressed() {
        disposeHotspotSubscription();

        if (dialog.isShowing()) {
            dialog.dismiss();
        }

        if (serverController != null) {
            serverController.stopServer();
        }

        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setResult(15);
        finish();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_server);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        if (intent != null) {
            // transferId falls back to 0 when the extra is missing.
            long transferId = intent.getLongExtra("transferId", 0L);
            String msisdn = intent.getStringExtra("msisdn");

            // Fills dialogFactory, serverController, hotspotManager and gson, so it must run
            // before dialogFactory is used on the next step.
            TransferApplication.getAppComponent()
                    .getServerSubcomponent()
                    .module(new ServerModule(this, transferId, msisdn))
                    .build()
                    .inject(this);

            dialog = dialogFactory.createHotspotDialog(this);

            statusFragment = new ServerStatusFragment();
            fragmentManager.beginTransaction().replace(R.id.frameLayout, statusFragment).commit();

            // Keeps the screen on for the session. onContentCounts and onBackPressed clear the
            // flag.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

            // Polls the hotspot state once per second
            hotspotObservable = Observable.interval(0L, 1L, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap((Function) (Function<Long, ObservableSource>) this::checkHotspot)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // A new subscription is made on each start. Because the interval has no initial delay, the
        // hotspot is checked at once on return. Results arrive on the main thread, so the
        // callbacks can touch the dialog and fragments directly.
        if (!hasError) {
            subscription = hotspotObservable
                    .subscribe(this::onHotspotStateChanged, this::onHotspotError);
        }
    }

    @Override
    public void onStop() {
        // Disposes before super.onStop, so polling pauses while the activity is hidden and resumes
        // in onStart.
        disposeHotspotSubscription();
        super.onStop();
    }

}
