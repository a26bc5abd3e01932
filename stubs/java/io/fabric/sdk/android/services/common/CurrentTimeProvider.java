// Stand-in for Fabric's CurrentTimeProvider, which the events files manager takes.
package io.fabric.sdk.android.services.common;

public class CurrentTimeProvider {
}
