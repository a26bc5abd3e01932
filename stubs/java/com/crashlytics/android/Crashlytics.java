// Stand-in for the Crashlytics kit; the crash service is not used here, so starting it only logs.
package com.crashlytics.android;

public class Crashlytics extends io.fabric.sdk.android.Kit<Void> {
    @Override
    public String getVersion() {
        return "stand-in";
    }

    @Override
    public String getIdentifier() {
        return "com.crashlytics.sdk.android:crashlytics";
    }

    @Override
    protected Void doInBackground() {
        return null;
    }
}
