// Stand-in for Fabric's analytics settings: the two limits the events files read.
package io.fabric.sdk.android.services.settings;

public class AnalyticsSettingsData {
    /** The largest size of one events file, in bytes. */
    public int maxByteSizePerFile;
    /** The number of events files to keep. */
    public int maxPendingSendFileCount;
}
