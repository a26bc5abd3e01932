/*
 * Shows one status line while the server waits for a peer. onCreate injects the font provider,
 * onCreateView inflates the layout, binds the text view and applies the regular typeface, and
 * ServerActivity then calls setStatusText to change the text. onDestroyView releases the binding.
 */
package com.sysabex.lifebox.transfer.server.server.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.sysabex.lifebox.transfer.R;
import com.sysabex.lifebox.transfer.TransferApplication;
import com.sysabex.lifebox.transfer.dialog.FontManager;

public class ServerStatusFragment extends androidx.fragment.app.Fragment {

    FontManager typefaceProvider;

    @BindView(R.id.serverStatusTextView)
    TextView serverStatusTextView;

    private Unbinder unbinder = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_server_status, container, false);
        // The Unbinder is kept so that onDestroyView can clear the bound view.
        unbinder = ButterKnife.bind(this, rootView);

        // typefaceProvider must already be set here, which the inject call in onCreate takes care
        // of.
        serverStatusTextView.setTypeface(typefaceProvider.getRegularTypeface());

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        serverStatusTextView.setTypeface(typefaceProvider.getRegularTypeface());
    }

    /**
     * Only valid while the view is bound, between view creation and onDestroyView().
     */
    void setStatusText(String text) {
        serverStatusTextView.setText(text);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection must precede super.onCreate so typefaceProvider exists before view creation.
        TransferApplication.getAppComponent().inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // Bound views are cleared before super.onDestroyView.
        unbinder.unbind();
        super.onDestroyView();
    }
}
