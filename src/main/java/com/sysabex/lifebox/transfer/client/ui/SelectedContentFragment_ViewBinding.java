/*
 * Connects SelectedContentFragment to its layout: the constructor looks up four row layouts,
 * eleven text views and the download button by id, stores each in the fragment's field and routes
 * button taps to onDownloadButtonClick(). unbind() clears every field and the listener and may run
 * only once.
 */
package com.sysabex.lifebox.transfer.client.ui;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sysabex.lifebox.transfer.R;

public class SelectedContentFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind(); a null value marks the bindings as
     * already cleared.
     */
    private SelectedContentFragment target;

    /**
     * Holds the button as a plain View so unbind() can still remove its listener after the
     * fragment's downloadButton field is nulled.
     */
    private View downloadButtonView;

    public SelectedContentFragment_ViewBinding(final SelectedContentFragment target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing from the layout or the view is not of
        // the given class; the quoted text names the field in that error message.
        target.contactLayout = Utils.findRequiredViewAsType(source, R.id.contactLayout, "field 'contactLayout'", LinearLayout.class);
        target.contactTextView = Utils.findRequiredViewAsType(source, R.id.contactTextView, "field 'contactTextView'", TextView.class);
        target.contactCountTextView = Utils.findRequiredViewAsType(source, R.id.contactCountTextView, "field 'contactCountTextView'", TextView.class);
        target.imageLayout = Utils.findRequiredViewAsType(source, R.id.imageLayout, "field 'imageLayout'", LinearLayout.class);
        target.imageTextView = Utils.findRequiredViewAsType(source, R.id.imageTextView, "field 'imageTextView'", TextView.class);
        target.imageCountTextView = Utils.findRequiredViewAsType(source, R.id.imageCountTextView, "field 'imageCountTextView'", TextView.class);
        target.imageSizeTextView = Utils.findRequiredViewAsType(source, R.id.imageSizeTextView, "field 'imageSizeTextView'", TextView.class);
        target.videoLayout = Utils.findRequiredViewAsType(source, R.id.videoLayout, "field 'videoLayout'", LinearLayout.class);
        target.videoTextView = Utils.findRequiredViewAsType(source, R.id.videoTextView, "field 'videoTextView'", TextView.class);
        target.videoCountTextView = Utils.findRequiredViewAsType(source, R.id.videoCountTextView, "field 'videoCountTextView'", TextView.class);
        target.videoSizeTextView = Utils.findRequiredViewAsType(source, R.id.videoSizeTextView, "field 'videoSizeTextView'", TextView.class);
        target.audioLayout = Utils.findRequiredViewAsType(source, R.id.audioLayout, "field 'audioLayout'", LinearLayout.class);
        target.audioTextView = Utils.findRequiredViewAsType(source, R.id.audioTextView, "field 'audioTextView'", TextView.class);
        target.audioCountTextView = Utils.findRequiredViewAsType(source, R.id.audioCountTextView, "field 'audioCountTextView'", TextView.class);
        target.audioSizeTextView = Utils.findRequiredViewAsType(source, R.id.audioSizeTextView, "field 'audioSizeTextView'", TextView.class);
        // The button is fetched untyped and then cast, because the same view serves both the
        // Button field and the listener; its description names both uses, so a failure message
        // points at either.
        view = Utils.findRequiredView(source, R.id.downloadButton, "field 'downloadButton' and method 'onDownloadButtonClick'");
        target.downloadButton = Utils.castView(view, R.id.downloadButton, "field 'downloadButton'", Button.class);
        downloadButtonView = view;
        // The debouncing listener drops taps that arrive before its posted re-enable runs on the
        // main thread, so near-simultaneous taps request the download once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Calls the captured fragment parameter, not this.target, so the call still
                // reaches the fragment after unbind() unless the listener is removed.
                target.onDownloadButtonClick();
            }
        });
    }

    @Override
    public void unbind() {
        SelectedContentFragment target = this.target;
        // A second unbind() lands here because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.contactLayout = null;
        target.contactTextView = null;
        target.contactCountTextView = null;
        target.imageLayout = null;
        target.imageTextView = null;
        target.imageCountTextView = null;
        target.imageSizeTextView = null;
        target.videoLayout = null;
        target.videoTextView = null;
        target.videoCountTextView = null;
        target.videoSizeTextView = null;
        target.audioLayout = null;
        target.audioTextView = null;
        target.audioCountTextView = null;
        target.audioSizeTextView = null;
        target.downloadButton = null;

        // Removing the listener ends the direct reference it holds to the fragment.
        downloadButtonView.setOnClickListener(null);
        downloadButtonView = null;
    }
}
