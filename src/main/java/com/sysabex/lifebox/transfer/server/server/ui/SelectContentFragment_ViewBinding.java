/*
 * Connects SelectContentFragment's view fields to the inflated layout. The constructor looks up
 * each id and casts it to the field's type, throwing with the field's name if an id is missing or
 * has another type, and registers a debounced click listener on the send button. unbind reverses
 * this, nulling every field and removing the listener, and can run only once.
 */
package com.sysabex.lifebox.transfer.server.server.ui;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sysabex.lifebox.transfer.R;

/**
 * Binds the four category rows and the send button, and wires the button's click to
 * onSendButtonPressed.
 */
public class SelectContentFragment_ViewBinding implements Unbinder {
    /**
     * Kept so unbind can detach the click listener from the same view.
     */
    private View sendButtonView;
    /**
     * Non-null while bound; unbind uses null to detect a second call.
     */
    private SelectContentFragment target;

    public SelectContentFragment_ViewBinding(final SelectContentFragment targetFragment, View sourceView) {
        this.target = targetFragment;
        targetFragment.contactCheckBox = Utils.findRequiredViewAsType(sourceView, R.id.contactCheckBox, "field 'contactCheckBox'", CheckBox.class);
        targetFragment.contactCountTextView = Utils.findRequiredViewAsType(sourceView, R.id.contactCountTextView, "field 'contactCountTextView'", TextView.class);
        targetFragment.imageCheckBox = Utils.findRequiredViewAsType(sourceView, R.id.imageCheckBox, "field 'imageCheckBox'", CheckBox.class);
        targetFragment.imageCountTextView = Utils.findRequiredViewAsType(sourceView, R.id.imageCountTextView, "field 'imageCountTextView'", TextView.class);
        targetFragment.imageSizeTextView = Utils.findRequiredViewAsType(sourceView, R.id.imageSizeTextView, "field 'imageSizeTextView'", TextView.class);
        targetFragment.videoCheckBox = Utils.findRequiredViewAsType(sourceView, R.id.videoCheckBox, "field 'videoCheckBox'", CheckBox.class);
        targetFragment.videoCountTextView = Utils.findRequiredViewAsType(sourceView, R.id.videoCountTextView, "field 'videoCountTextView'", TextView.class);
        targetFragment.videoSizeTextView = Utils.findRequiredViewAsType(sourceView, R.id.videoSizeTextView, "field 'videoSizeTextView'", TextView.class);
        targetFragment.audioCheckBox = Utils.findRequiredViewAsType(sourceView, R.id.audioCheckBox, "field 'audioCheckBox'", CheckBox.class);
        targetFragment.audioCountTextView = Utils.findRequiredViewAsType(sourceView, R.id.audioCountTextView, "field 'audioCountTextView'", TextView.class);
        targetFragment.audioSizeTextView = Utils.findRequiredViewAsType(sourceView, R.id.audioSizeTextView, "field 'audioSizeTextView'", TextView.class);

        // The send button is found once as a plain View, then cast, because the same view also
        // receives the click listener.
        View view = Utils.findRequiredView(sourceView, R.id.sendButton, "field 'sendButton' and method 'onSendButtonPressed'");
        targetFragment.sendButton = Utils.castView(view, R.id.sendButton, "field 'sendButton'", Button.class);
        this.sendButtonView = view;

        // The debouncing listener drops a click that arrives while an earlier one is still being
        // handled, so a double tap calls onSendButtonPressed once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // Calls the package-private handler directly, so onSendButtonPressed must not
                // become private.
                targetFragment.onSendButtonPressed();
            }
        });
    }

    @Override
    public void unbind() {
        SelectContentFragment targetFragment = this.target;
        // A second unbind finds target null and throws instead of clearing fields again.
        if (targetFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;
        // Nulling the fields lets the destroyed views be collected while the fragment instance
        // lives on.
        targetFragment.contactCheckBox = null;
        targetFragment.contactCountTextView = null;
        targetFragment.imageCheckBox = null;
        targetFragment.imageCountTextView = null;
        targetFragment.imageSizeTextView = null;
        targetFragment.videoCheckBox = null;
        targetFragment.videoCountTextView = null;
        targetFragment.videoSizeTextView = null;
        targetFragment.audioCheckBox = null;
        targetFragment.audioCountTextView = null;
        targetFragment.audioSizeTextView = null;
        targetFragment.sendButton = null;

        // Uses the kept reference, since the fragment's sendButton field was already nulled above.
        this.sendButtonView.setOnClickListener(null);
        this.sendButtonView = null;
    }
}
