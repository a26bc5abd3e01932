/*
 * Connects InfoActivity to its layout: the constructor finds the three text views and two buttons,
 * stores them in the activity's fields and gives each button a click listener that calls the
 * matching handler, while unbind() reverses all of it and may run only once.
 */
package com.sysabex.lifebox.transfer.client.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sysabex.lifebox.transfer.R;

public class InfoActivity_ViewBinding implements Unbinder {
  private InfoActivity target;

  /**
   * Kept so unbind() can still remove the listener after the activity's button field is cleared.
   */
  private View cancelButtonView;

  private View continueButtonView;

  public InfoActivity_ViewBinding(final InfoActivity target, View source) {
    this.target = target;

    View view;
    target.infoHeaderTextView = Utils.findRequiredViewAsType(source, R.id.headerTextView, "field 'infoHeaderTextView'", TextView.class);
    target.firstRowTextView = Utils.findRequiredViewAsType(source, R.id.firstRowTextView, "field 'firstRowTextView'", TextView.class);
    target.secondRowTextView = Utils.findRequiredViewAsType(source, R.id.secondRowTextView, "field 'secondRowTextView'", TextView.class);
    // Found as a plain View first so the same object serves both as the typed field and as the
    // listener holder.
    view = Utils.findRequiredView(source, R.id.cancelButton, "field 'cancelButton' and method 'cancelButtonClick'");
    target.cancelButton = Utils.castView(view, R.id.cancelButton, "field 'cancelButton'", Button.class);
    cancelButtonView = view;
    // The debouncing listener drops clicks that arrive before its posted re-enable runs on the
    // main thread, including taps on other debounced views in that window, so near-simultaneous
    // taps call the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cancelButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.continueButton, "field 'continueButton' and method 'continueButtonClick'");
    target.continueButton = Utils.castView(view, R.id.continueButton, "field 'continueButton'", Button.class);
    continueButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.continueButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    InfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.infoHeaderTextView = null;
    target.firstRowTextView = null;
    target.secondRowTextView = null;
    target.cancelButton = null;
    target.continueButton = null;

    // Removing the listeners matters because they capture the activity parameter directly, not
    // this.target, and would still call its handlers after unbinding.
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
    continueButtonView.setOnClickListener(null);
    continueButtonView = null;
  }
}
