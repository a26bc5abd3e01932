/*
 * Launcher screen where the user picks one of two device roles and then opens the matching flow.
 * Dependencies are injected before the layout is built, and views and click handlers are bound
 * through the generated binding class. Clicking a role layout records its view id and enables the
 * select button. The select button then starts VerificationActivity for the server layout and
 * InfoActivity otherwise. Each onStart requests the injected permissions and passes every result
 * to handlePermissionResult; onStop disposes that request, so results arriving after the screen
 * stops are dropped.
 */
package com.sysabex.lifebox.transfer;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import dagger.Lazy;

import com.sysabex.lifebox.transfer.client.ui.InfoActivity;
import com.sysabex.lifebox.transfer.di.launcher.ActivityModule;
import com.sysabex.lifebox.transfer.dialog.DialogFactory;
import com.sysabex.lifebox.transfer.dialog.FontManager;
import com.sysabex.lifebox.transfer.server.verification.ui.VerificationActivity;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import es.dmoral.toasty.Toasty;

import io.reactivex.disposables.Disposable;

public class LauncherActivity extends AppCompatActivity {

    @BindView(R.id.clientButtonLayout)
    LinearLayout clientButtonLayout;
    @BindView(R.id.clientDescriptionTextView)
    TextView clientDescriptionTextView;
    @BindView(R.id.clientTextView)
    TextView clientTextView;
    @BindView(R.id.descriptionTextView)
    TextView descriptionTextView;
    /**
     * The four unannotated fields are package-private so LauncherInjector, in the same package,
     * can assign them; they stay null until injection.
     */
    FontManager fonts;
    DialogFactory dialogFactory;
    /**
     * Wrapped in Lazy so the RxPermissions instance is built only on the first get(), which
     * happens in onStart.
     */
    Lazy<RxPermissions> rxPermissions;
    String[] permissions;
    @BindView(R.id.selectButton)
    Button selectButton;
    @BindView(R.id.serverButtonLayout)
    LinearLayout serverButtonLayout;
    @BindView(R.id.serverDescriptionTextView)
    TextView serverDescriptionTextView;
    @BindView(R.id.serverTextView)
    TextView serverTextView;
    /**
     * Replaced on every onStart and disposed in onStop.
     */
    private Disposable permissionDisposable = null;
    /**
     * Built once in onCreate, so it is non-null by the time a permission result arrives after
     * onStart.
     */
    private androidx.appcompat.app.AlertDialog rationaleDialog = null;
    private int selectedDeviceId = 0;

    /**
     * A result with granted set needs no action. With shouldShowRequestPermissionRationale set,
     * the activity shows an error and finishes.
     * Otherwise the rationale dialog is shown unless it is already visible, so repeated results
     * never stack dialogs.
     */
    private void handlePermissionResult(Permission permissionResult) {
        if (permissionResult.granted) {
            return;
        }
        if (permissionResult.shouldShowRequestPermissionRationale) {
            // Duration 0 is Toast.LENGTH_SHORT, and the final true shows the error icon.
            Toasty.error(this, getString(R.string.permissions_not_granted), 0, true).show();
            finish();
        } else if (!this.rationaleDialog.isShowing()) {
            this.rationaleDialog.show();
        }
    }

    public void openAppSettings() {
        try {
            // A "package" URI for this app makes the settings screen open on this app's own
            // details page.
            Uri packageURI = Uri.fromParts("package", getPackageName(), null);
            Intent intent = new Intent();
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(packageURI);
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            startActivity(new Intent("android.settings.SETTINGS"));
        }
    }

    public void exitOnPermissionDenied() {
        Toasty.error(this, getString(R.string.permissions_not_granted), 0, true).show();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs first, because dialogFactory and fonts are read a few lines below.
        TransferApplication.getAppComponent().getSubcomponent().module(new ActivityModule(this)).build().inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launcher);
        // Binding must follow setContentView, because the binder looks up each id in the inflated
        // layout and throws when one is missing.
        ButterKnife.bind(this);
        // One dialog instance is reused for every result, which is what lets the isShowing check
        // prevent duplicates.
        this.rationaleDialog = this.dialogFactory.createPermissionDialog(this);
        this.descriptionTextView.setTypeface(this.fonts.getRegularTypeface());
        this.serverTextView.setTypeface(this.fonts.getBoldTypeface());
        this.serverDescriptionTextView.setTypeface(this.fonts.getRegularTypeface());
        this.clientTextView.setTypeface(this.fonts.getBoldTypeface());
        this.clientDescriptionTextView.setTypeface(this.fonts.getRegularTypeface());
        this.selectButton.setTypeface(this.fonts.getDemiTypeface());
        // Moves both role layouts to a horizontal offset of 0 over 500 ms; any starting offset
        // comes from the layout.
        this.serverButtonLayout.animate().translationX(0.0f).setDuration(500);
        this.clientButtonLayout.animate().translationX(0.0f).setDuration(500);
    }

    @OnClick
    public void onDeviceTypeLayoutClicked(View v) {
        // Any clicked view's id is stored and the select button is enabled, but only the two
        // layout ids change the highlight below.
        this.selectedDeviceId = v.getId();
        this.selectButton.setEnabled(true);
        int i = this.selectedDeviceId;
        if (i == R.id.clientButtonLayout) {
            this.serverButtonLayout.setSelected(false);
            this.clientButtonLayout.setSelected(true);
        } else if (i == R.id.serverButtonLayout) {
            this.serverButtonLayout.setSelected(true);
            this.clientButtonLayout.setSelected(false);
        }
    }

    @OnClick
    public void onSelectButtonClicked() {
        // Only the server layout id leads to VerificationActivity; the client id, or the initial 0
        // when nothing was clicked, starts InfoActivity.
        startActivity(this.selectedDeviceId == R.id.serverButtonLayout ? new Intent(this, VerificationActivity.class) : new Intent(this, InfoActivity.class));
    }

    @Override
    public void onStart() {
        super.onStart();
        // requestEach emits one Permission per requested name, so with three permissions
        // handlePermissionResult runs three times.
        this.permissionDisposable = this.rxPermissions.get().requestEach(this.permissions).subscribe(permission -> handlePermissionResult(permission));
    }

    @Override
    public void onStop() {
        Disposable disposable = this.permissionDisposable;
        // A missing or already disposed subscription is skipped; the next onStart makes a fresh
        // request.
        if (disposable != null && !disposable.isDisposed()) {
            this.permissionDisposable.dispose();
        }
        super.onStop();
    }
}
