/*
 * Assigns ClientActivity's frameLayout from the view with that id in the given root, failing if it
 * is missing. unbind sets the field to null, and a second unbind throws because the target is
 * already cleared.
 */
package com.sysabex.lifebox.transfer.client.ui;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sysabex.lifebox.transfer.R;

public class ClientActivity_ViewBinding implements Unbinder {
  private ClientActivity target;

  public ClientActivity_ViewBinding(ClientActivity target, View source) {
    this.target = target;

    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    ClientActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frameLayout = null;
  }
}
