package app.ui;

/**
 * ScanSuccessEvent - QR scan successful
 *
 * Carries an exit reason and a success flag.
 */
public final class ScanSuccessEvent extends ScanTimingEvent{
  /**
   * Type 4 with an empty name. Both fields may be null, as ScanRouteCallback passes.
   */
  public final ExitReason exitReason;
  public final Boolean success;

  public ScanSuccessEvent(ExitReason exitReason, Boolean success) {
    super("", 4);
    this.exitReason = exitReason;
    this.success = success;
  }
}
