/*
 * Binds SummaryActivity's seventeen view fields to views found by id in a source view and wires
 * the back button's click to onBackButtonClick; unbind reverses both. Each lookup is required and
 * throws if its view is absent or has the wrong type, so the layout must contain every id. The
 * back button view is kept separately so unbind can detach its listener.
 */
package com.sysabex.lifebox.transfer.summary;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sysabex.lifebox.transfer.R;

public class SummaryActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null on unbind; that null value is how a repeated unbind is detected.
   */
  private SummaryActivity target;

  /**
   * Holds the back button view only so its click listener can be removed during unbind.
   */
  private View backButtonClickListener;

  @UiThread
  public SummaryActivity_ViewBinding(final SummaryActivity target, View source) {
    this.target = target;

    target.summarySuccessTextView = Utils.findRequiredViewAsType(source, R.id.summarySuccessTextView, "field 'summarySuccessTextView'", TextView.class);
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
    // A single lookup serves both the field and the click handler, and its description names both
    // uses for the error raised if the view is missing.
    View view = Utils.findRequiredView(source, R.id.backButton, "field 'backButton' and method 'onBackButtonClick'");
    // castView checks that the view found above is a Button before assigning it.
    target.backButton = Utils.castView(view, R.id.backButton, "field 'backButton'", Button.class);
    backButtonClickListener = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it after
    // the first one, so a rapid double tap calls onBackButtonClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Calls through the captured target parameter rather than this.target.
        target.onBackButtonClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SummaryActivity target = this.target;
    // Clearing target before nulling the fields makes a second unbind throw instead of touching
    // the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every view field is nulled, so the activity no longer holds views from the bound layout.
    target.summarySuccessTextView = null;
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
    target.backButton = null;

    // Detaching the listener stops the button view from reaching the activity through the
    // anonymous listener.
    backButtonClickListener.setOnClickListener(null);
    backButtonClickListener = null;
  }
}
