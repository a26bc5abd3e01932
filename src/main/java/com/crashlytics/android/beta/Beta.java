/*
 * Kit whose background start only logs a line and returns true, and which contributes no device
 * identifiers. getVersion and getIdentifier return fixed strings.
 */
package com.crashlytics.android.beta;

import io.fabric.sdk.android.Fabric;
import io.fabric.sdk.android.Kit;
import io.fabric.sdk.android.services.common.DeviceIdentifierProvider;
import io.fabric.sdk.android.services.common.IdManager;

import java.util.Collections;
import java.util.Map;

/**
 * Kit<Boolean> makes Boolean the result type of doInBackground, which is why that method returns
 * true.
 */
public class Beta extends Kit<Boolean> implements DeviceIdentifierProvider {
    @Override
    public String getVersion() {
        return "1.2.10.27";
    }

    @Override
    public String getIdentifier() {
        return "com.crashlytics.sdk.android:beta";
    }

    /**
     * Only logs a message and always reports success.
     */
    @Override
    protected Boolean doInBackground() {
        Fabric.getLogger().d("Beta", "Beta kit initializing...");
        return true;
    }

    @Override
    public Map<IdManager.DeviceIdentifierType, String> getDeviceIdentifiers() {
        // Collections.emptyMap() is immutable, so callers cannot add entries to it.
        return Collections.emptyMap();
    }
}
