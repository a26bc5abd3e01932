// Stand-in for Fabric's Kit: a kit's version, identifier and start-up task.
package io.fabric.sdk.android;

public abstract class Kit<Result> {
    /** The kit's version. */
    public abstract String getVersion();

    /** The kit's identifier. */
    public abstract String getIdentifier();

    /** The kit's start-up task. */
    protected abstract Result doInBackground();
}
