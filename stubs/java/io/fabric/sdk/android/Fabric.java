// Stand-in for Fabric; the crash and analytics service is not used here, so it starts its kits locally and logs to android.util.Log.
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {
    private static final Logger logger = new Logger();

    /** Fabric.with: runs each kit's start-up task. */
    public static void with(Context context, Kit... kits) {
        for (Kit kit : kits) {
            getLogger().d("Fabric", "Initializing " + kit.getIdentifier() + " " + kit.getVersion());
            // Runs on the calling thread here; Fabric starts kits in background.
            kit.doInBackground();
        }
    }

    /** Fabric.getLogger. */
    public static Logger getLogger() {
        return logger;
    }
}
