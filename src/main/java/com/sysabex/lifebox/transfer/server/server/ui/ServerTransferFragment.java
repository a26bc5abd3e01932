/*
 * Shows transfer progress on the sending side. onCreate injects the font provider and caches the
 * host activity, and onViewCreated styles the bound views. ServerActivity changes the status text
 * through showServingFile and showSendingContacts, while the back button ends the session through
 * the activity. onDestroyView releases the bindings.
 */
package com.sysabex.lifebox.transfer.server.server.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.sysabex.lifebox.transfer.R;
import com.sysabex.lifebox.transfer.TransferApplication;
import com.sysabex.lifebox.transfer.dialog.FontManager;

public class ServerTransferFragment extends androidx.fragment.app.Fragment {

    FontManager typefaceProvider;

    @BindView(R.id.warningTextView)
    TextView warningTextView;
    @BindView(R.id.transferStatusTextView)
    TextView transferStatusTextView;
    @BindView(R.id.transferStatusProgressBar)
    ProgressBar transferStatusProgressBar;
    @BindView(R.id.backButton)
    Button backButton;

    /**
     * Cached in onCreate so that the back button can reach ServerActivity.onSessionEnded.
     */
    private ServerActivity activity = null;
    private Unbinder unbinder = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_server_transfer, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs after onCreateView has bound the views, so the fields are set and the injected
        // provider exists.
        warningTextView.setTypeface(typefaceProvider.getRegularTypeface());
        transferStatusTextView.setTypeface(typefaceProvider.getRegularTypeface());
        backButton.setTypeface(typefaceProvider.getRegularTypeface());
    }

    /**
     * Called from ServerActivity.onComplete.
     */
    void showSendingContacts() {
        transferStatusTextView.setText(getString(R.string.sending_contacts));
    }

    void showServingFile(String content) {
        // The file name fills the placeholder in the serving_file format string.
        transferStatusTextView.setText(getString(R.string.serving_file, content));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate so fields are ready for view creation.
        TransferApplication.getAppComponent().inject(this);
        super.onCreate(savedInstanceState);
        // The cast throws ClassCastException unless getActivity() returns a ServerActivity.
        activity = (ServerActivity) getActivity();
    }

    /**
     * ServerTransferFragment_ViewBinding wires this handler through a debouncing click listener.
     */
    @OnClick(R.id.backButton)
    void onBackButtonPressed() {
        activity.onSessionEnded();
    }

    @Override
    public void onDestroyView() {
        // Clears the bound views and removes the back button's click listener before the view is
        // destroyed.
        unbinder.unbind();
        super.onDestroyView();
    }
}
