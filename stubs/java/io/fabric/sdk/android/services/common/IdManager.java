// Stand-in for Fabric's IdManager and its device identifier types.
package io.fabric.sdk.android.services.common;

public class IdManager {
    /** The device identifier type; no identifiers are reported here. */
    public enum DeviceIdentifierType {
    }
}
