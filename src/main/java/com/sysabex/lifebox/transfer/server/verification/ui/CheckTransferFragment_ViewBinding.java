/*
 * Wires a CheckTransferFragment to its inflated layout. The constructor looks up the text view,
 * the code field and both buttons in the source view, writes them into the fragment's
 * package-visible fields, and hangs debounced click listeners on the buttons that call the
 * fragment's handlers. unbind() undoes all of this exactly once, and the null target field is what
 * marks the binding as cleared.
 */
package com.sysabex.lifebox.transfer.server.verification.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sysabex.lifebox.transfer.R;

/**
 * Binds CheckTransferFragment's text, code field and buttons, and routes the button clicks to
 * onConfirmButtonClick() and onCancelButtonClick().
 */
public class CheckTransferFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment until unbind(); a null value means the bindings are gone, and a second
     * unbind() then throws.
     */
    private CheckTransferFragment target;

    /**
     * Kept apart from the fragment's own button fields so that unbind() can still reach the views
     * to remove their listeners after it has nulled those fields.
     */
    private View confirmButtonView;
    private View cancelButtonView;

    public CheckTransferFragment_ViewBinding(final CheckTransferFragment target, View source) {
        this.target = target;

        View view;
        // The quoted text names the field in the error ButterKnife raises when the id is absent
        // from the layout or the view has the wrong type.
        target.checkTransferTextView = Utils.findRequiredViewAsType(source, R.id.checkTransferTextView, "field 'checkTransferTextView'", TextView.class);
        target.transferCodeEditText = Utils.findRequiredViewAsType(source, R.id.transferCodeEditText, "field 'transferCodeEditText'", EditText.class);
        // One lookup serves both the confirmButton field and its click listener, so the message
        // names both.
        view = Utils.findRequiredView(source, R.id.confirmButton, "field 'confirmButton' and method 'onConfirmButtonClick'");
        target.confirmButton = Utils.castView(view, R.id.confirmButton, "field 'confirmButton'", Button.class);
        confirmButtonView = view;
        // The debouncing listener drops further clicks until the main looper runs again, so a
        // rapid double tap calls onConfirmButtonClick() only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onConfirmButtonClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.cancelButton, "field 'cancelButton' and method 'onCancelButtonClick'");
        target.cancelButton = Utils.castView(view, R.id.cancelButton, "field 'cancelButton'", Button.class);
        cancelButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCancelButtonClick();
            }
        });
    }

    @Override
    public void unbind() {
        CheckTransferFragment target = this.target;
        // Guards against a second unbind(), which would otherwise null fields that a newer binding
        // may own.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.checkTransferTextView = null;
        target.transferCodeEditText = null;
        target.confirmButton = null;
        target.cancelButton = null;

        // Removing the listeners breaks the views' references to the fragment that the anonymous
        // listeners captured as target.
        confirmButtonView.setOnClickListener(null);
        confirmButtonView = null;
        cancelButtonView.setOnClickListener(null);
        cancelButtonView = null;
    }
}
