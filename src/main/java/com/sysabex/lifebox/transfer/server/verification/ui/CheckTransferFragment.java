package com.sysabex.lifebox.transfer.server.verification.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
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
 * First screen of the sending side: takes the transfer code. The hosting context must implement
 * FragmentListener.
 */
public class CheckTransferFragment extends c_2 {

    @BindView(R.id.checkTransferTextView)
    TextView checkTransferTextView;

    @BindView(R.id.transferCodeEditText)
    EditText transferCodeEditText;

    @BindView(R.id.confirmButton)
    Button confirmButton;

    @BindView(R.id.cancelButton)
    Button cancelButton;

    FontManager fonts;

    private FragmentListener listener;
    private Unbinder unbinder = null;

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_check_transfer, container, false);

        unbinder = ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public void a(Context context) {
        super.a(context);

        if (context instanceof FragmentListener) {
            this.listener = (FragmentListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement FragmentListener");
        }
    }

    @Override
    public void a(View view, Bundle savedInstanceState) {
        super.a(view, savedInstanceState);

        checkTransferTextView.setTypeface(fonts.getRegularTypeface());
        transferCodeEditText.setTypeface(fonts.getRegularTypeface());
        confirmButton.setTypeface(fonts.getBoldTypeface());
        cancelButton.setTypeface(fonts.getBoldTypeface());
    }

    // Injects fonts before the view is created
    @Override
    public void f(Bundle savedInstanceState) {
        TransferApplication.getAppComponent().inject(this);
        super.f(savedInstanceState);
    }

    @OnClick(R.id.confirmButton)
    void onConfirmButtonClick() {
        listener.onTransferRequested(transferCodeEditText.getText().toString().trim());
    }

    @OnClick(R.id.cancelButton)
    void onCancelButtonClick() {
        listener.onCancelRequested();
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
        this.listener = null;
    }

    public interface FragmentListener {
        void onTransferRequested(String transferId);

        void onCancelRequested();
    }
}
