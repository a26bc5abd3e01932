/*
 * Connects an ErrorActivity to its inflated views: the constructor looks up the two text views and
 * the button by id, stores them in the activity's fields and hooks the button to
 * tryAgainButtonClicked, while unbind clears those fields and the listener.
 */
package com.sysabex.lifebox.transfer.error;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sysabex.lifebox.transfer.R;

public class ErrorActivity_ViewBinding implements Unbinder {
    private ErrorActivity target;

    private View tryAgainView;

    public ErrorActivity_ViewBinding(ErrorActivity target, View source) {
        this.target = target;

        target.errorHeaderTextView = Utils.findRequiredViewAsType(source, R.id.errorHeaderTextView, "field 'errorHeaderTextView'", TextView.class);
        target.errorTextView = Utils.findRequiredViewAsType(source, R.id.errorTextView, "field 'errorTextView'", TextView.class);
        // The button is fetched as a plain View first so the same reference can be kept in
        // tryAgainView for removing the listener in unbind.
        View view = Utils.findRequiredView(source, R.id.tryAgainButton, "field 'tryAgainButton' and method 'tryAgainButtonClicked'");
        target.tryAgainButton = Utils.castView(view, R.id.tryAgainButton, "field 'tryAgainButton'", Button.class);
        tryAgainView = view;
        // DebouncingOnClickListener drops clicks that arrive before the previous one has finished
        // being handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tryAgainButtonClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ErrorActivity target = this.target;
        // A second unbind throws IllegalStateException, because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.errorHeaderTextView = null;
        target.errorTextView = null;
        target.tryAgainButton = null;

        tryAgainView.setOnClickListener(null);
        tryAgainView = null;
    }
}
