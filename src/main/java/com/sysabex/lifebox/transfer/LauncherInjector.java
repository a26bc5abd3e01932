package com.sysabex.lifebox.transfer;

import com.sysabex.lifebox.transfer.dialog.DialogFactory;
import com.sysabex.lifebox.transfer.dialog.FontManager;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.Lazy;

/**
 * These setters fill LauncherActivity's package-private fields. They must run before onCreate and
 * onStart read them.
 */
public final class LauncherInjector {
    public static void setPermissions(LauncherActivity launcherActivity, String[] strings) {
        launcherActivity.permissions = strings;
    }

    public static void setPermissionSubject(LauncherActivity launcherActivity, Lazy<RxPermissions> permissionSubject) {
        launcherActivity.permissionSubject = permissionSubject;
    }

    public static void setPreferences(LauncherActivity launcherActivity, DialogFactory preferences) {
        launcherActivity.preferences = preferences;
    }

    public static void setFonts(LauncherActivity launcherActivity, FontManager fontManager) {
        launcherActivity.fonts = fontManager;
    }
}
