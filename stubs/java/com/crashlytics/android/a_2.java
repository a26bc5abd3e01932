// Stand-in for the Crashlytics kit under its renamed name; the crash service is not used here, so starting it only logs.
package com.crashlytics.android;

public class a_2 extends d.a.a.a.i {
    @Override
    public String a() {
        return "stand-in";
    }

    @Override
    public String b() {
        return "com.crashlytics.sdk.android:crashlytics";
    }

    @Override
    protected Object e() {
        return null;
    }
}
