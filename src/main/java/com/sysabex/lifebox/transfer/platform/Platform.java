/*
 * Enumerates two platforms, iOS and Android.
 */
package com.sysabex.lifebox.transfer.platform;

public enum Platform {
    IOS,
    ANDROID
}
