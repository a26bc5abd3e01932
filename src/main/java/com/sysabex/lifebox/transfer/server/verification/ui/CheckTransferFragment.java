/*
 * Collects the transfer code and hands it to the host. onAttach checks that the context implements
 * FragmentListener, onCreate injects fonts, onCreateView binds the views and onViewCreated applies
 * the fonts; the two buttons call onTransferRequested with the trimmed text or onCancelRequested.
 * onDestroyView unbinds and onDetach drops the listener, so the button handlers only run while the
 * view exists.
 */
package com.sysabex.lifebox.transfer.server.verification.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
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
 * First screen of the sending side: takes the transfer code. The hosting context must implement
 * FragmentListener.
 */
public class CheckTransferFragment extends Fragment {

    @BindView(R.id.checkTransferTextView)
    TextView checkTransferTextView;

    @BindView(R.id.transferCodeEditText)
    EditText transferCodeEditText;

    @BindView(R.id.confirmButton)
    Button confirmButton;

    @BindView(R.id.cancelButton)
    Button cancelButton;

    /**
     * Set by the app component in onCreate; read in onViewCreated, which runs later.
     */
    FontManager fonts;

    private FragmentListener listener;
    private Unbinder unbinder = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_check_transfer, container, false);

        unbinder = ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Failing at attach reports a wrong host at once instead of at the first button click.
        if (context instanceof FragmentListener) {
            this.listener = (FragmentListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement FragmentListener");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        checkTransferTextView.setTypeface(fonts.getRegularTypeface());
        transferCodeEditText.setTypeface(fonts.getRegularTypeface());
        confirmButton.setTypeface(fonts.getBoldTypeface());
        cancelButton.setTypeface(fonts.getBoldTypeface());
    }

    // Injects fonts before the view is created
    @Override
    public void onCreate(Bundle savedInstanceState) {
        TransferApplication.getAppComponent().inject(this);
        super.onCreate(savedInstanceState);
    }

    @OnClick(R.id.confirmButton)
    void onConfirmButtonClick() {
        // trim removes leading and trailing spaces, e.g. " AB12 " is sent as "AB12"; an empty
        // field sends an empty string.
        listener.onTransferRequested(transferCodeEditText.getText().toString().trim());
    }

    @OnClick(R.id.cancelButton)
    void onCancelButtonClick() {
        listener.onCancelRequested();
    }

    @Override
    public void onDestroyView() {
        // unbind nulls the bound views and throws if called twice.
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the host reference taken in onAttach(Context).
        this.listener = null;
    }

    public interface FragmentListener {
        void onTransferRequested(String transferId);

        void onCancelRequested();
    }
}
