/*
 * Binds ServerStatusFragment's serverStatusTextView from the inflated view, and clears it again in
 * unbind.
 */
package com.sysabex.lifebox.transfer.server.server.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sysabex.lifebox.transfer.R;

public class ServerStatusFragment_ViewBinding implements Unbinder {
    private ServerStatusFragment target;

    public ServerStatusFragment_ViewBinding(ServerStatusFragment serverStatusFragment, View view) {
        this.target = serverStatusFragment;
        // findRequiredViewAsType throws if the layout lacks this id or the view is not a TextView,
        // and the message names the field.
        serverStatusFragment.serverStatusTextView = Utils.findRequiredViewAsType(view, R.id.serverStatusTextView, "field 'serverStatusTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        ServerStatusFragment serverStatusFragment = this.target;
        // Unbinding twice throws, because the first call already set target to null.
        if (serverStatusFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        serverStatusFragment.serverStatusTextView = null;
    }
}
