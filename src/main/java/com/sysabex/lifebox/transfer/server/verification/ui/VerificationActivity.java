/*
 * Runs the verification step before a transfer. A CheckTransferFragment reports a transfer ID, and
 * the activity loads that transfer through an EulaPresenter. It then asks the presenter to check
 * the EULA for the transfer's msisdn, shows an EulaFragment when one comes back, and otherwise
 * launches ServerActivity. The presenter answers through the EulaView callbacks with an HTTP
 * response or a throwable: status codes choose the next step, and exceptions pick one of the
 * dialogs built once in onCreate. The transfer and eula fields carry state from one callback to
 * the next, so the EULA check and approval depend on an earlier successful transfer load.
 */
package com.sysabex.lifebox.transfer.server.verification.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sysabex.lifebox.transfer.R;
import com.sysabex.lifebox.transfer.TransferApplication;
import com.sysabex.lifebox.transfer.api.sysabex.model.CheckEulaApprovalResponse;
import com.sysabex.lifebox.transfer.api.sysabex.model.Eula;
import com.sysabex.lifebox.transfer.api.sysabex.model.EulaApproval;
import com.sysabex.lifebox.transfer.api.sysabex.model.Locale;
import com.sysabex.lifebox.transfer.api.sysabex.model.Transfer;
import com.sysabex.lifebox.transfer.dialog.DialogFactory;
import com.sysabex.lifebox.transfer.dialog.NetworkHelper;
import com.sysabex.lifebox.transfer.server.server.ui.ServerActivity;
import com.sysabex.lifebox.transfer.server.verification.presenter.EulaContract;
import com.sysabex.lifebox.transfer.server.verification.presenter.EulaPresenter;

import retrofit2.Response;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

public class VerificationActivity extends AppCompatActivity implements EulaContract.EulaView,
        CheckTransferFragment.FragmentListener, EulaFragment.EulaFragmentCallback {

    @BindView(R.id.frameLayout)
    FrameLayout frameLayout;

    @Inject
    Resources resources;

    @Inject
    SharedPreferences preferences;

    @Inject
    DialogFactory dialogFactory;

    @Inject
    NetworkHelper connectivityChecker;

    /**
     * The dialogs are created once in onCreate and then reused. Every handler below calls
     * isShowing on them, so no handler may run before onCreate.
     */
    public AlertDialog noConnectionDialog = null;
    public AlertDialog progressDialog = null;
    public AlertDialog notFoundDialog = null;
    public AlertDialog serviceUnavailableDialog = null;
    public AlertDialog unknownErrorDialog      = null;

    /**
     * Holds whichever fragment currently fills frameLayout; the other reference is set to null
     * each time the two are swapped.
     */
    private CheckTransferFragment checkTransferFragment = null;
    private EulaFragment          eulaFragment          = null;
    private FragmentManager       fragmentManager       = null;

    /**
     * Created in onCreate with this activity as its view. It is disposed through releasePresenter
     * but never reassigned, so it stays non-null after disposal.
     */
    private EulaPresenter presenter = null;
    /**
     * Set from a 200 transfer response and later read for its msisdn and transfer ID by the EULA
     * steps and the ServerActivity launch.
     */
    private Transfer      transfer  = null;
    /**
     * Set from a successful EULA check and sent back unchanged in the approval request.
     */
    private Eula          eula      = null;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        // Injection comes before super.onCreate, so the @Inject fields are already set for
        // anything super.onCreate triggers.
        TransferApplication.getAppComponent().inject(this);

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_verification);
        // Binding must follow setContentView, because frameLayout is looked up in the inflated
        // layout and a missing view throws.
        ButterKnife.bind(this);

        noConnectionDialog = dialogFactory.createInternetConnectionDialog(this);
        notFoundDialog = dialogFactory.createBundleDialog(this);
        progressDialog = dialogFactory.createTransferCheckDialog(this);
        serviceUnavailableDialog = dialogFactory.createServiceUnavailableDialog(this);
        unknownErrorDialog     = dialogFactory.createGenericErrorDialog(this);

        presenter = new EulaPresenter(this);

        fragmentManager = getSupportFragmentManager();

        checkTransferFragment = new CheckTransferFragment();
        // The flow starts with a fresh CheckTransferFragment. No back stack entry is added, so
        // Back leaves the activity instead of popping a fragment.
        fragmentManager.beginTransaction().replace(R.id.frameLayout, checkTransferFragment).commit();

    }

    @Override
    public void onBackPressed() {
        // The presenter is kept after disposal, so a back press followed by onDestroy calls
        // dispose a second time.
        releasePresenter();
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        releasePresenter();
        super.onDestroy();
    }

    /**
     * Dismisses each dialog only if it is showing. It runs before leaving, so no dialog stays
     * attached to a finishing window.
     */
    private void dismissDialogs() {
        if (serviceUnavailableDialog.isShowing()) {
            serviceUnavailableDialog.dismiss();
        }
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (notFoundDialog.isShowing()) {
            notFoundDialog.dismiss();
        }
        if (noConnectionDialog.isShowing()) {
            noConnectionDialog.dismiss();
        }
        if (unknownErrorDialog.isShowing()) {
            unknownErrorDialog.dismiss();
        }
    }

    @Override
    public void showLoading() {
        // Shows the progress dialog only while it is hidden, so repeated calls during one load
        // leave a single dialog.
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    @Override
    public void onTransferSuccess(final Response<Transfer> result) {
        final int statusCode = result.code();
        // The progress dialog closes before the switch, so it goes away for every status code,
        // including codes with no case below.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        switch (statusCode) {
            case 200:
                this.transfer = result.body();
                // A 200 with an empty body stores null in transfer and stops with no dialog.
                if (transfer != null) {
                    // The device default language picks the EULA locale: a language code of "tr"
                    // sends Locale.TR, and anything else, such as "en" or "de", sends Locale.EN.
                    if (java.util.Locale.getDefault().getLanguage().equals("tr")) {
                        presenter.checkEula(transfer.getMsisdn(), Locale.TR);
                    } else {
                        presenter.checkEula(transfer.getMsisdn(), Locale.EN);
                    }
                }
                break;
            case 404:
                // Returning here when the dialog is already visible has the same effect as break
                // and avoids a second show.
                if (notFoundDialog.isShowing()) {
                    return;
                }
                notFoundDialog.show();
                break;
            case 503:
                if (serviceUnavailableDialog.isShowing()) {
                    return;
                }
                serviceUnavailableDialog.show();
                break;
        }
    }

    @Override
    public void onTransferRequested(final String transferId) {
        // Offline requests never reach the presenter; only the no-connection dialog appears.
        if (connectivityChecker.isNetworkConnected()) {
            presenter.loadTransfer(transferId);
        } else {
            if (!noConnectionDialog.isShowing()) {
                noConnectionDialog.show();
            }
        }
    }

    @Override
    public void onTransferError(final Throwable throwable) {
        throwable.printStackTrace();
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // ConnectException and SocketTimeoutException are unrelated IOException subclasses, so the
        // order of these checks does not change which branch runs. Any other throwable falls
        // through to the generic dialog.
        if (throwable instanceof ConnectException) {
            if (noConnectionDialog.isShowing()) {
                return;
            }
            noConnectionDialog.show();
        } else if (throwable instanceof SocketTimeoutException) {
            if (serviceUnavailableDialog.isShowing()) {
                return;
            }
            serviceUnavailableDialog.show();
        } else {
            if (unknownErrorDialog.isShowing()) {
                return;
            }
            unknownErrorDialog.show();
        }
    }

    @Override
    public void onCancelRequested() {
        // Dialogs are dismissed first because onBackPressed releases the presenter and, with no
        // fragment back stack, finishes the activity.
        dismissDialogs();
        onBackPressed();
    }

    @Override
    public void onEulaCheckSuccess(final Response<CheckEulaApprovalResponse> result) {
        Intent intent;
        final int statusCode = result.code();
        // A 200 with a body shows the EULA. A 200 without a body, a 302 or a 404 goes straight to
        // ServerActivity. Any other code does nothing.
        switch (statusCode) {
            case 200:
                final CheckEulaApprovalResponse response = result.body();
                if (response != null) {
                    eula = response.getEula();
                    final Bundle bundle = new Bundle();
                    // The EULA text reaches the fragment as a String argument under the key
                    // "eula".
                    bundle.putString("eula", response.getEulaText());
                    eulaFragment = new EulaFragment();
                    eulaFragment.setArguments(bundle);
                    fragmentManager.beginTransaction().replace(R.id.frameLayout, eulaFragment).commit();
                    // Only the fragment now on screen keeps a reference.
                    checkTransferFragment = null;
                } else {
                    intent = new Intent(this, ServerActivity.class);
                    // Reads the transfer set by onTransferSuccess, so this path needs a prior 200
                    // transfer response with a body.
                    intent.putExtra("transferId", transfer.getTransferId());
                    intent.putExtra("msisdn", transfer.getMsisdn());
                    // Request code 15 is the value onActivityResult matches to restart the flow.
                    startActivityForResult(intent, 15);
                }
                break;
            case 302:
            case 404:
                intent = new Intent(this, ServerActivity.class);
                intent.putExtra("transferId", transfer.getTransferId());
                intent.putExtra("msisdn", transfer.getMsisdn());
                startActivityForResult(intent, 15);
                break;
            default:
                break;
        }
    }

    @Override
    public void onEulaCheckError(final Throwable throwable) {
        // Maps exceptions to dialogs the same way as onTransferError.
        throwable.printStackTrace();
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (throwable instanceof ConnectException) {
            if (noConnectionDialog.isShowing()) {
                return;
            }
            noConnectionDialog.show();
        } else if (throwable instanceof SocketTimeoutException) {
            if (serviceUnavailableDialog.isShowing()) {
                return;
            }
            serviceUnavailableDialog.show();
        } else {
            if (unknownErrorDialog.isShowing()) {
                return;
            }
            unknownErrorDialog.show();
        }
    }

    @Override
    public void onEulaAccepted() {
        final EulaApproval eulaApproval = new EulaApproval();
        // Both values come from earlier callbacks: transfer from the transfer load and eula from
        // the EULA check. This is therefore valid only after an EULA has been shown.
        eulaApproval.setMsisdn(transfer.getMsisdn());
        eulaApproval.setEula(eula);
        presenter.approveEula(eulaApproval);
    }

    @Override
    public void onEulaApprovalSuccess(final Response<EulaApproval> result) {
        final int statusCode = result.code();
        // Codes 201 and 409 both continue to ServerActivity; any other code leaves the EULA screen
        // in place with no message.
        switch (statusCode) {
            case 201:
            case 409:
                final Intent intent = new Intent(this, ServerActivity.class);
                intent.putExtra("transferId", transfer.getTransferId());
                intent.putExtra("msisdn", transfer.getMsisdn());
                startActivityForResult(intent, 15);
                break;
        }
    }

    @Override
    public void onEulaApprovalError(final Throwable throwable) {
        throwable.printStackTrace();

        // Every approval failure shows the generic error dialog, whatever the exception type.
        if (unknownErrorDialog.isShowing()) {
            return;
        }
        unknownErrorDialog.show();
    }

    public void releasePresenter() {
        if (presenter != null) {
            presenter.dispose();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any return from a ServerActivity launched here, whatever its resultCode, resets the
        // screen to a new CheckTransferFragment and drops the EULA fragment.
        if (requestCode == 15) {
            checkTransferFragment = new CheckTransferFragment();
            fragmentManager.beginTransaction().replace(R.id.frameLayout, checkTransferFragment).commit();
            eulaFragment = null;
        }
    }
}
