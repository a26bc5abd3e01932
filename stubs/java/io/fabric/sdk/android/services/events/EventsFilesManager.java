// Stand-in for Fabric's events files manager: the file name and the limits its subclasses override.
package io.fabric.sdk.android.services.events;

import android.content.Context;

import io.fabric.sdk.android.services.common.CurrentTimeProvider;

public abstract class EventsFilesManager<T> {
    protected final Context context;
    private final int defaultMaxFilesToKeep;

    protected EventsFilesManager(Context context, Object transform, CurrentTimeProvider currentTimeProvider, EventsStorage eventStorage, int defaultMaxFilesToKeep) {
        this.context = context;
        // The transform, time provider and storage are dropped here, while Fabric's manager keeps
        // and uses them.
        this.defaultMaxFilesToKeep = defaultMaxFilesToKeep;
    }

    /** The name of a new events file. */
    protected abstract String generateUniqueRollOverFileName();

    /** The number of events files to keep. */
    protected int getMaxFilesToKeep() {
        return defaultMaxFilesToKeep;
    }

    /** The largest size of one events file, in bytes. */
    protected int getMaxByteSizePerFile() {
        return 8000;
    }
}
