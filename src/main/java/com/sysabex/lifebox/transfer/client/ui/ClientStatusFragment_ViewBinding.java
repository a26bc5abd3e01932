/*
 * Looks up the progress bar and the status text view in the given root by id and assigns them to
 * the fragment's fields, failing if either is missing. unbind nulls both fields and keeps no
 * target.
 */
package com.sysabex.lifebox.transfer.client.ui;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sysabex.lifebox.transfer.R;

public class ClientStatusFragment_ViewBinding implements Unbinder {
  private ClientStatusFragment target;

  public ClientStatusFragment_ViewBinding(ClientStatusFragment target, View source) {
    this.target = target;

    target.clientStatusProgressBar = Utils.findRequiredViewAsType(source, R.id.clientStatusProgressBar, "field 'clientStatusProgressBar'", ProgressBar.class);
    target.clientStatusTextView = Utils.findRequiredViewAsType(source, R.id.clientStatusTextView, "field 'clientStatusTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    ClientStatusFragment target = this.target;
    // A second unbind finds the target null and throws, so unbind must run at most once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clientStatusProgressBar = null;
    target.clientStatusTextView = null;
  }
}
