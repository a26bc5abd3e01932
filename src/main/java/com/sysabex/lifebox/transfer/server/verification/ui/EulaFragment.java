package com.sysabex.lifebox.transfer.server.verification.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.e.a.c_2;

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
public class EulaFragment extends c_2 {

    @BindView(R.id.eulaTextView)
    TextView eulaTextView;

    @BindView(R.id.acceptButton)
    Button acceptButton;

    FontManager fonts;

    private EulaFragmentCallback callback;
    private Unbinder unbinder = null;
    /**
     * Null when no arguments or no "eula" key were given; the text view then stays empty.
     */
    private String eula = null;

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_eula, container, false);

        unbinder = ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public void a(Context context) {
        super.a(context);

        if (context instanceof EulaFragmentCallback) {
            this.callback = (EulaFragmentCallback) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement EulaFragmentCallback");
        }
    }

    @Override
    public void a(View view, Bundle savedInstanceState) {
        super.a(view, savedInstanceState);

        eulaTextView.setTypeface(fonts.getRegularTypeface());
        acceptButton.setTypeface(fonts.getBoldTypeface());
        eulaTextView.setText(eula);
    }

    // Injects fonts and reads the EULA text from the arguments
    @Override
    public void f(Bundle savedInstanceState) {
        TransferApplication.getAppComponent().inject(this);
        super.f(savedInstanceState);

        if (c() != null) {
            eula = c().getString("eula");
        }
    }

    @OnClick(R.id.acceptButton)
    void onAcceptButtonClick() {
        callback.onEulaAccepted();
    }

    @Override
    public void r() {
        unbinder.unbind();
        super.r();
    }

    @Override
    public void u() {
        super.u();
        // Drops the host reference taken in a(Context).
        this.callback = null;
    }

    public interface EulaFragmentCallback {
        void onEulaAccepted();
    }
}
