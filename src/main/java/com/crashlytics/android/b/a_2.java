package com.crashlytics.android.b;

import d.a.a.a.a.b.n;
import d.a.a.a.a.b.s;
import d.a.a.a.c_2;
import d.a.a.a.i;

import java.util.Collections;
import java.util.Map;

public class a_2 extends i implements n {
    @Override
    public String a() {
        return "1.2.10.27";
    }

    @Override
    public String b() {
        return "com.crashlytics.sdk.android:beta";
    }

    /**
     * Only logs a message and always reports success; e() hands this result on.
     */
    protected Boolean c() {
        c_2.g().a("Beta", "Beta kit initializing...");
        return true;
    }

    @Override
    protected Object e() {
        return c();
    }

    @Override
    public Map<s.a_2, String> f() {
        // Collections.emptyMap() is immutable, so callers cannot add entries to it.
        return Collections.emptyMap();
    }
}
