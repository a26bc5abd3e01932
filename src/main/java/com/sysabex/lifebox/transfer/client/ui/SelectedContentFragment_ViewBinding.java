package com.sysabex.lifebox.transfer.client.ui;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.sysabex.lifebox.transfer.R;

/**
 * Binds SelectedContentFragment's layouts, labels and download button, and routes button clicks to
 * onDownloadButtonClick().
 */
public class SelectedContentFragment_ViewBinding implements Unbinder {
    private SelectedContentFragment target;

    /**
     * Kept so that unbind() can detach the click listener after the fragment's downloadButton
     * field is nulled.
     */
    private View downloadButtonView;

    public SelectedContentFragment_ViewBinding(final SelectedContentFragment target, View source) {
        this.target = target;

        View view;
        target.contactLayout = butterknife.a.b_2.a(source, R.id.contactLayout, "field 'contactLayout'", LinearLayout.class);
        target.contactTextView = butterknife.a.b_2.a(source, R.id.contactTextView, "field 'contactTextView'", TextView.class);
        target.contactCountTextView = butterknife.a.b_2.a(source, R.id.contactCountTextView, "field 'contactCountTextView'", TextView.class);
        target.imageLayout = butterknife.a.b_2.a(source, R.id.imageLayout, "field 'imageLayout'", LinearLayout.class);
        target.imageTextView = butterknife.a.b_2.a(source, R.id.imageTextView, "field 'imageTextView'", TextView.class);
        target.imageCountTextView = butterknife.a.b_2.a(source, R.id.imageCountTextView, "field 'imageCountTextView'", TextView.class);
        target.imageSizeTextView = butterknife.a.b_2.a(source, R.id.imageSizeTextView, "field 'imageSizeTextView'", TextView.class);
        target.videoLayout = butterknife.a.b_2.a(source, R.id.videoLayout, "field 'videoLayout'", LinearLayout.class);
        target.videoTextView = butterknife.a.b_2.a(source, R.id.videoTextView, "field 'videoTextView'", TextView.class);
        target.videoCountTextView = butterknife.a.b_2.a(source, R.id.videoCountTextView, "field 'videoCountTextView'", TextView.class);
        target.videoSizeTextView = butterknife.a.b_2.a(source, R.id.videoSizeTextView, "field 'videoSizeTextView'", TextView.class);
        target.audioLayout = butterknife.a.b_2.a(source, R.id.audioLayout, "field 'audioLayout'", LinearLayout.class);
        target.audioTextView = butterknife.a.b_2.a(source, R.id.audioTextView, "field 'audioTextView'", TextView.class);
        target.audioCountTextView = butterknife.a.b_2.a(source, R.id.audioCountTextView, "field 'audioCountTextView'", TextView.class);
        target.audioSizeTextView = butterknife.a.b_2.a(source, R.id.audioSizeTextView, "field 'audioSizeTextView'", TextView.class);
        // The download button view is looked up once and reused both for the typed field and as
        // the click target.
        view = butterknife.a.b_2.a(source, R.id.downloadButton, "field 'downloadButton' and method 'onDownloadButtonClick'");
        target.downloadButton = butterknife.a.b_2.b(view, R.id.downloadButton, "field 'downloadButton'", Button.class);
        downloadButtonView = view;
        // The anonymous listener captures target, keeping the fragment reachable from the view
        // until unbind() removes the listener.
        view.setOnClickListener(new butterknife.a.a_2() {
            @Override
            public void a(View v) {
                target.onDownloadButtonClick();
            }
        });
    }

    @Override
    public void unbind() {
        SelectedContentFragment target = this.target;
        // Guards against a second unbind(): target is nulled on the first call, so a repeat throws
        // IllegalStateException.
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

        // The listener is removed through the saved view, because the fragment's downloadButton
        // field was cleared just above.
        downloadButtonView.setOnClickListener(null);
        downloadButtonView = null;
    }
}
