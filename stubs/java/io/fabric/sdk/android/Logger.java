// Stand-in for Fabric's Logger: its debug messages go to android.util.Log.
package io.fabric.sdk.android;

import android.util.Log;

public class Logger {
    public void d(String tag, String message) {
        Log.d(tag, message);
    }
}
