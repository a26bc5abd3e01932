/*
 * Binds the six progress views of a ClientTransferFragment by id in the constructor and nulls them
 * all again in unbind(), which may run only once.
 */
package com.sysabex.lifebox.transfer.client.ui;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sysabex.lifebox.transfer.R;

public class ClientTransferFragment_ViewBinding implements Unbinder {
  private ClientTransferFragment target;

  public ClientTransferFragment_ViewBinding(ClientTransferFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent from the layout or the
    // view has another type.
    target.headerTextView = Utils.findRequiredViewAsType(source, R.id.headerTextView, "field 'headerTextView'", TextView.class);
    target.warningTextView = Utils.findRequiredViewAsType(source, R.id.warningTextView, "field 'warningTextView'", TextView.class);
    target.countTextView = Utils.findRequiredViewAsType(source, R.id.countTextView, "field 'countTextView'", TextView.class);
    target.sizeTextView = Utils.findRequiredViewAsType(source, R.id.sizeTextView, "field 'sizeTextView'", TextView.class);
    target.percentageTextView = Utils.findRequiredViewAsType(source, R.id.percentageTextView, "field 'percentageTextView'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    ClientTransferFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes a second unbind() call fail the check above.
    this.target = null;

    target.headerTextView = null;
    target.warningTextView = null;
    target.countTextView = null;
    target.sizeTextView = null;
    target.percentageTextView = null;
    target.progressBar = null;
  }
}
