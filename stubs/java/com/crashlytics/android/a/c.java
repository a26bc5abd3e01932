// Stand-in for Answers' clock under its renamed name.
package com.crashlytics.android.a;

class c {
    /** The current time in milliseconds. */
    static long a() {
        return System.currentTimeMillis();
    }
}
