// Stand-in for Fabric's events storage, which the events files manager takes.
package io.fabric.sdk.android.services.events;

public interface EventsStorage {
}
