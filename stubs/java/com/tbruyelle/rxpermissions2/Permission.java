// Stand-in for RxPermissions' Permission; RxPermissions is not served, so this is written from its callers.
package com.tbruyelle.rxpermissions2;

/**
 * This class lacks the equals, hashCode and toString that RxPermissions' Permission defines.
 */
public class Permission {
    /** The permission's name. */
    public final String name;
    /** Whether it is granted. */
    public final boolean granted;
    /** Whether the activity should show a rationale for it. */
    public final boolean shouldShowRequestPermissionRationale;

    public Permission(String name, boolean granted, boolean shouldShowRequestPermissionRationale) {
        this.name = name;
        this.granted = granted;
        this.shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale;
    }
}
