// Stand-in for Answers' clock (a descriptive name: the file name of the session analytics files reads it).
package com.crashlytics.android.answers;

class Clock {
    /** The current time in milliseconds. */
    static long getCurrentTimeMillis() {
        return System.currentTimeMillis();
    }
}
