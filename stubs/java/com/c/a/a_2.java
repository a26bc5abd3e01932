// Stand-in for RxPermissions' Permission under its renamed name; RxPermissions is not served, so this is written from its callers.
package com.c.a;

public class a_2 {
    /** The permission's name. */
    public final String a;
    /** Whether it is granted. */
    public final boolean b;
    /** Whether the activity should show a rationale for it. */
    public final boolean c;

    public a_2(String name, boolean granted, boolean shouldShowRequestPermissionRationale) {
        this.a = name;
        this.b = granted;
        this.c = shouldShowRequestPermissionRationale;
    }
}
