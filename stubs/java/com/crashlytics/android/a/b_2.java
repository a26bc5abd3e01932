// Stand-in for Answers under its renamed name; the analytics service is not used here, so events go to android.util.Log.
package com.crashlytics.android.a;

import android.util.Log;

import com.crashlytics.android.answers.m;

public class b_2 {
    private static final b_2 instance = new b_2();

    /** Answers.getInstance. */
    public static b_2 c() {
        return instance;
    }

    /** logCustom. */
    public void a(m event) {
        Log.i("Answers", event.toString());
    }
}
