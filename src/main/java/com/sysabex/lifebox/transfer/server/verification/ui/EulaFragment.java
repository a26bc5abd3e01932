/*
 * Shows end-user licence text with an accept button whose tap is reported to the hosting activity.
 * In onAttach the host is checked and stored as the callback, and onCreate injects fonts and reads
 * the "eula" argument. onCreateView inflates and binds the views, and onViewCreated applies the
 * typefaces and the text. onDestroyView and onDetach release the binding and the host in reverse
 * order.
 */
package com.sysabex.lifebox.transfer.server.verification.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.sysabex.lifebox.transfer.R;
import com.sysabex.lifebox.transfer.TransferApplication;
import com.sysabex.lifebox.transfer.dialog.FontManager;

/**
 * Shows the EULA text given in the "eula" argument and an accept button. The hosting context must
 * implement EulaFragmentCallback.
 */
public class EulaFragment extends Fragment {

    @BindView(R.id.eulaTextView)
    TextView eulaTextView;

    @BindView(R.id.acceptButton)
    Button acceptButton;

    /**
     * Filled by the inject call in onCreate, not by ButterKnife; onViewCreated dereferences it, so
     * injection must have run first.
     */
    FontManager fonts;

    /**
     * Set only between onAttach and onDetach; the accept handler relies on it being non-null while
     * the view is shown.
     */
    private EulaFragmentCallback callback;
    /**
     * Replaced on every onCreateView, so each view instance is unbound exactly once in the
     * matching onDestroyView.
     */
    private Unbinder unbinder = null;
    /**
     * Null when no arguments or no "eula" key were given; the text view then stays empty.
     */
    private String eula = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_eula, container, false);

        // Binding fills eulaTextView and acceptButton and routes the accept click to
        // onAcceptButtonClick().
        unbinder = ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (context instanceof EulaFragmentCallback) {
            this.callback = (EulaFragmentCallback) context;
        } else {
            // Failing here surfaces a wrong host at attach time rather than as a
            // NullPointerException on the first tap.
            throw new RuntimeException(context.toString() + " must implement EulaFragmentCallback");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs after binding, so both views exist; the typefaces come from the injected
        // FontManager.
        eulaTextView.setTypeface(fonts.getRegularTypeface());
        acceptButton.setTypeface(fonts.getBoldTypeface());
        eulaTextView.setText(eula);
    }

    // Injects fonts and reads the EULA text from the arguments
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The component comes from TransferApplication, so the application must have built it
        // before any fragment is created.
        TransferApplication.getAppComponent().inject(this);
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            eula = getArguments().getString("eula");
        }
    }

    @OnClick(R.id.acceptButton)
    void onAcceptButtonClick() {
        // Reached only through the bound click listener, which exists only while the view is
        // bound, that is, between attach and detach.
        callback.onEulaAccepted();
    }

    @Override
    public void onDestroyView() {
        // Unbinding before super clears the view fields and listeners while the fragment may
        // outlive its view.
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the host reference taken in onAttach(Context).
        this.callback = null;
    }

    /**
     * The host activity implements this interface; onAttach rejects any context that does not.
     */
    public interface EulaFragmentCallback {
        void onEulaAccepted();
    }
}
