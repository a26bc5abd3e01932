/*
 * Binds ServerTransferFragment's views and its back-button handler for ButterKnife. The
 * constructor looks up each view by id and attaches the click listener. unbind nulls the fields
 * and detaches the listener, so the view keeps no reference to the fragment.
 */
package com.sysabex.lifebox.transfer.server.server.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sysabex.lifebox.transfer.R;

public class ServerTransferFragment_ViewBinding implements Unbinder {
    /**
     * Kept separately so that unbind can still detach the listener after backButton has been
     * nulled.
     */
    private View backButtonView;
    private ServerTransferFragment target;

    public ServerTransferFragment_ViewBinding(final ServerTransferFragment targetFragment, View sourceView) {
        this.target = targetFragment;
        targetFragment.warningTextView = Utils.findRequiredViewAsType(sourceView, R.id.warningTextView, "field 'warningTextView'", TextView.class);
        targetFragment.transferStatusTextView = Utils.findRequiredViewAsType(sourceView, R.id.transferStatusTextView, "field 'transferStatusTextView'", TextView.class);
        targetFragment.transferStatusProgressBar = Utils.findRequiredViewAsType(sourceView, R.id.transferStatusProgressBar, "field 'transferStatusProgressBar'", ProgressBar.class);

        // The view is found first and cast afterwards, so a missing view produces an error message
        // that names both the field and the click method.
        View view = Utils.findRequiredView(sourceView, R.id.backButton, "field 'backButton' and method 'onBackButtonPressed'");
        targetFragment.backButton = Utils.castView(view, R.id.backButton, "field 'backButton'", Button.class);
        this.backButtonView = view;

        // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so
        // rapid repeated taps do not call onBackButtonPressed many times.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                targetFragment.onBackButtonPressed();
            }
        });
    }

    @Override
    public void unbind() {
        ServerTransferFragment targetFragment = this.target;
        if (targetFragment == null) {
            // Unbinding twice throws, because target is already null.
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;
        targetFragment.warningTextView = null;
        targetFragment.transferStatusTextView = null;
        targetFragment.transferStatusProgressBar = null;
        targetFragment.backButton = null;

        // Detaching the listener drops its captured reference to the fragment.
        this.backButtonView.setOnClickListener(null);
        this.backButtonView = null;
    }
}
