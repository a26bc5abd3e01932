// Stand-in for Answers; the analytics service is not used here, so events go to android.util.Log.
package com.crashlytics.android.answers;

import android.util.Log;

public class Answers {
    private static final Answers instance = new Answers();

    /** Answers.getInstance. */
    public static Answers getInstance() {
        return instance;
    }

    /** logCustom. */
    public void logCustom(CustomEvent event) {
        // This only writes to Logcat, where Answers would send the event to its service.
        Log.i("Answers", event.toString());
    }
}
