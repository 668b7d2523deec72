/*
 * Pairs a device id with a set type that starts as VEABSetType_Default.
 */
package app.ui;

public final class ServerDeviceInfo {
    public String deviceId;
    public SetType type = SetType.VEABSetType_Default;
}
