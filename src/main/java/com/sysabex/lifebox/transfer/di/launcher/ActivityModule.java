/*
 * Supplies the launcher activity's permission objects: a new RxPermissions bound to that activity,
 * and the permission names to request.
 */
package com.sysabex.lifebox.transfer.di.launcher;

import android.Manifest;

import com.sysabex.lifebox.transfer.LauncherActivity;
import com.tbruyelle.rxpermissions2.RxPermissions;

/**
 * Supplies the launcher's permission requester and the runtime permissions the app asks for on
 * start: contacts and storage, which both the sending and the receiving side use.
 */
public class ActivityModule {
    private final LauncherActivity activity;

    public ActivityModule(LauncherActivity activity) {
        this.activity = activity;
    }

    /**
     * Each call creates a fresh RxPermissions tied to the stored activity.
     */
    RxPermissions getService() {
        return new RxPermissions(activity);
    }

    /**
     * Returns a new array on each call, so a caller may change it without affecting later calls.
     */
    String[] getPermissions() {
        return new String[]{
                Manifest.permission.READ_CONTACTS,
                Manifest.permission.WRITE_CONTACTS,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };
    }
}
