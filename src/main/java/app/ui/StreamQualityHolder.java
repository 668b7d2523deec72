/*
 * Holds one static, mutable SpeedTestCallback reference shared process-wide.
 */
package app.ui;

public final class StreamQualityHolder {
  public static SpeedTestCallback session;
}
