/*
 * Wires an EulaFragment to its layout by filling its text view and accept button fields and
 * attaching a debounced listener that calls onAcceptButtonClick(). unbind() clears the fields and
 * the listener once.
 */
package com.sysabex.lifebox.transfer.server.verification.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sysabex.lifebox.transfer.R;

/**
 * Binds EulaFragment's text and accept button, and routes the button click to
 * onAcceptButtonClick().
 */
public class EulaFragment_ViewBinding implements Unbinder {
    /**
     * A null value marks the bindings as cleared; unbind() checks it first.
     */
    private EulaFragment target;

    private View acceptButtonView;

    public EulaFragment_ViewBinding(final EulaFragment target, View source) {
        this.target = target;

        View view;
        target.eulaTextView = Utils.findRequiredViewAsType(source, R.id.eulaTextView, "field 'eulaTextView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.acceptButton, "field 'acceptButton' and method 'onAcceptButtonClick'");
        target.acceptButton = Utils.castView(view, R.id.acceptButton, "field 'acceptButton'", Button.class);
        // Kept so that unbind() can remove the listener after the fragment's acceptButton field
        // has been nulled.
        acceptButtonView = view;
        // Debounced: further taps are dropped until the main looper runs again, so the host sees
        // one acceptance per tap burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAcceptButtonClick();
            }
        });
    }

    @Override
    public void unbind() {
        EulaFragment target = this.target;
        // A second unbind() throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.eulaTextView = null;
        target.acceptButton = null;

        // Removing the listener frees the captured fragment reference held by the view.
        acceptButtonView.setOnClickListener(null);
        acceptButtonView = null;
    }
}
