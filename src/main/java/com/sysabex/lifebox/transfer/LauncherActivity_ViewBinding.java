/*
 * Connects LauncherActivity to its inflated layout. The constructor looks up each required view by
 * id under the given root, casts it and stores it in the activity's field. It also attaches
 * debouncing click listeners that forward to onDeviceTypeLayoutClicked or onSelectButtonClicked.
 * The three clickable views are also kept here, so unbind can detach their listeners and clear the
 * activity's view fields; unbind may be called only once.
 */
package com.sysabex.lifebox.transfer;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LauncherActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, so a second unbind sees null and throws.
     */
    private LauncherActivity target;

    /**
     * These references exist so unbind can remove the listeners from exactly these views.
     */
    private View serverLayoutView;
    private View clientLayoutView;
    private View selectButtonView;

    public LauncherActivity_ViewBinding(final LauncherActivity launcherActivity, View view) {
        this.target = launcherActivity;

        // findRequiredViewAsType throws an IllegalStateException that names the field when the id
        // is missing from the layout or the view has another type.
        launcherActivity.descriptionTextView = Utils.findRequiredViewAsType(view, R.id.descriptionTextView, "field 'descriptionTextView'", TextView.class);
        // The description names both the field and its handler, so the error for a missing view
        // points at both.
        View serverLayout = Utils.findRequiredView(view, R.id.serverButtonLayout, "field 'serverButtonLayout' and method 'onDeviceTypeLayoutClicked'");
        launcherActivity.serverButtonLayout = Utils.castView(serverLayout, R.id.serverButtonLayout, "field 'serverButtonLayout'", LinearLayout.class);
        this.serverLayoutView = serverLayout;
        // DebouncingOnClickListener drops clicks that arrive before its reset is posted, so a fast
        // double tap does not run the handler twice.
        serverLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed through so the activity can tell the two layouts
                // apart by id.
                launcherActivity.onDeviceTypeLayoutClicked(p0);
            }
        });

        View clientLayout = Utils.findRequiredView(view, R.id.clientButtonLayout, "field 'clientButtonLayout' and method 'onDeviceTypeLayoutClicked'");
        launcherActivity.clientButtonLayout = Utils.castView(clientLayout, R.id.clientButtonLayout, "field 'clientButtonLayout'", LinearLayout.class);
        this.clientLayoutView = clientLayout;
        clientLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                launcherActivity.onDeviceTypeLayoutClicked(p0);
            }
        });

        launcherActivity.serverTextView = Utils.findRequiredViewAsType(view, R.id.serverTextView, "field 'serverTextView'", TextView.class);
        launcherActivity.serverDescriptionTextView = Utils.findRequiredViewAsType(view, R.id.serverDescriptionTextView, "field 'serverDescriptionTextView'", TextView.class);
        launcherActivity.clientTextView = Utils.findRequiredViewAsType(view, R.id.clientTextView, "field 'clientTextView'", TextView.class);
        launcherActivity.clientDescriptionTextView = Utils.findRequiredViewAsType(view, R.id.clientDescriptionTextView, "field 'clientDescriptionTextView'", TextView.class);
        View selectButton = Utils.findRequiredView(view, R.id.selectButton, "field 'selectButton' and method 'onSelectButtonClicked'");
        launcherActivity.selectButton = Utils.castView(selectButton, R.id.selectButton, "field 'selectButton'", Button.class);
        this.selectButtonView = selectButton;
        selectButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // No view is forwarded here; onSelectButtonClicked reads the stored selection
                // instead.
                launcherActivity.onSelectButtonClicked();
            }
        });
    }

    @Override
    public void unbind() {
        LauncherActivity launcherActivity = this.target;
        if (launcherActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // target is cleared before the field resets, so a repeated call fails at once instead
            // of clearing twice.
            this.target = null;

            launcherActivity.descriptionTextView = null;
            launcherActivity.serverButtonLayout = null;
            launcherActivity.clientButtonLayout = null;
            launcherActivity.serverTextView = null;
            launcherActivity.serverDescriptionTextView = null;
            launcherActivity.clientTextView = null;
            launcherActivity.clientDescriptionTextView = null;
            launcherActivity.selectButton = null;

            // Removing the listeners stops these views from holding the activity through the
            // anonymous listener classes.
            this.serverLayoutView.setOnClickListener(null);
            this.serverLayoutView = null;

            this.clientLayoutView.setOnClickListener(null);
            this.clientLayoutView = null;

            this.selectButtonView.setOnClickListener(null);
            this.selectButtonView = null;
        }
    }
}
