/*
 * Stores session analytics events as roll-over files through the EventsFilesManager base class,
 * and gives each file a name of its own. An AnalyticsSettingsData object can be handed in at any
 * time with setAnalyticsSettingsData. Both limit getters read the settings again on every call, so
 * a newer config applies from the next check onward.
 */
package com.crashlytics.android.answers;

import android.content.Context;

import io.fabric.sdk.android.services.common.CurrentTimeProvider;
import io.fabric.sdk.android.services.events.EventsFilesManager;
import io.fabric.sdk.android.services.events.EventsStorage;
import io.fabric.sdk.android.services.settings.AnalyticsSettingsData;

import java.util.UUID;

class SessionAnalyticsFilesManager extends EventsFilesManager<SessionEvent> {
    private AnalyticsSettingsData analyticsSettingsData;

    SessionAnalyticsFilesManager(Context context, SessionEventTransform transform,
            CurrentTimeProvider currentTimeProvider, EventsStorage eventStorage) {
        super(context, transform, currentTimeProvider, eventStorage, 100);
    }

    @Override
    protected String generateUniqueRollOverFileName() {
        // The random UUID keeps file names distinct even when Clock.getCurrentTimeMillis() returns
        // the same value for two files.
        return "sa_" + UUID.randomUUID().toString() + "_" + Clock.getCurrentTimeMillis() + ".tap";
    }

    /**
     * Replaces the source of both limits; passing null returns both getters to the superclass
     * values.
     */
    void setAnalyticsSettingsData(AnalyticsSettingsData config) {
        this.analyticsSettingsData = config;
    }

    @Override
    protected int getMaxFilesToKeep() {
        // The field is read once into a local, so the null check and the member read below use the
        // same object even if the setter runs in between.
        AnalyticsSettingsData config = this.analyticsSettingsData;
        // Until setAnalyticsSettingsData(config) stores a config, the superclass value is used;
        // after that, config.maxPendingSendFileCount always wins.
        return config == null ? super.getMaxFilesToKeep() : config.maxPendingSendFileCount;
    }

    @Override
    protected int getMaxByteSizePerFile() {
        AnalyticsSettingsData config = this.analyticsSettingsData;
        // Same fallback as getMaxFilesToKeep(): the superclass value applies only while no config
        // is set.
        return config == null ? super.getMaxByteSizePerFile() : config.maxByteSizePerFile;
    }
}
