/*
 * Static setters that each write one dependency into a package-private field of LauncherActivity;
 * being in the same package is what gives them that access. Values are stored exactly as passed,
 * with no null check. onCreate reads dialogFactory and fonts right after injection, so both must
 * be set by then.
 */
package com.sysabex.lifebox.transfer;

import com.sysabex.lifebox.transfer.dialog.DialogFactory;
import com.sysabex.lifebox.transfer.dialog.FontManager;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.Lazy;

public final class LauncherInjector {
    public static void setPermissions(LauncherActivity launcherActivity, String[] strings) {
        launcherActivity.permissions = strings;
    }

    public static void setRxPermissions(LauncherActivity launcherActivity, Lazy<RxPermissions> rxPermissions) {
        launcherActivity.rxPermissions = rxPermissions;
    }

    public static void setDialogFactory(LauncherActivity launcherActivity, DialogFactory dialogFactory) {
        launcherActivity.dialogFactory = dialogFactory;
    }

    public static void setFonts(LauncherActivity launcherActivity, FontManager fontManager) {
        launcherActivity.fonts = fontManager;
    }
}
