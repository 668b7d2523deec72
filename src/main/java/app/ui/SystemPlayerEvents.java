/*
 * Shared player event descriptors, each built from an event name, an error key and a readable
 * message. PLAYER_ERROR is the only one with a non-empty error key, and the resolution-degrade
 * message ends at "new resolution = " with no value of its own.
 */
package app.ui;

public final class SystemPlayerEvents {
    public static final SystemEventDescriptor BUFFERING_END = new SystemEventDescriptor("system_event_buffering_end", "", "Buffering end.");
    public static final SystemEventDescriptor BUFFERING_START = new SystemEventDescriptor("system_event_buffering_start", "", "Buffering start.");
    public static final SystemEventDescriptor PLAYER_ERROR = new SystemEventDescriptor("system_event_player_error", "error_play_player_error", "Player call back error when live");
    public static final SystemEventDescriptor RESOLUTION_DEGRADE = new SystemEventDescriptor("system_event_resolution_degrade", "", "Receive resolution degraded, new resolution = ");
}
