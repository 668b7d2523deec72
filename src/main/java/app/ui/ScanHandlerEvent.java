/*
 * Timing event named scan_handler_duration with type 3, also carrying the PickSource given at
 * creation.
 */
package app.ui;

/**
 * ScanHandlerEvent - Internal scan flow step
 */
public final class ScanHandlerEvent extends ScanTimingEvent{
  public final PickSource source;

  public ScanHandlerEvent(PickSource source) {
    super("scan_handler_duration", 3);
    this.source=source;
  }
}
