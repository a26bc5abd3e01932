/*
 * Binds ServerActivity's frameLayout for ButterKnife. The constructor finds R.id.frameLayout in
 * the given view, and unbind nulls both that field and the target.
 */
package com.sysabex.lifebox.transfer.server.server.ui;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sysabex.lifebox.transfer.R;

public class ServerActivity_ViewBinding implements Unbinder {
    private ServerActivity target;

    public ServerActivity_ViewBinding(ServerActivity serverActivity, View view) {
        this.target = serverActivity;
        serverActivity.frameLayout = Utils.findRequiredViewAsType(view, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        ServerActivity serverActivity = this.target;
        // A second unbind throws here, because the first one already set target to null.
        if (serverActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        serverActivity.frameLayout = null;
    }
}
