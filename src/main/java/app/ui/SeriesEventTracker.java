/*
 * Singleton subclass of SeriesEventReporter that adds no members of its own.
 */
package app.ui;

public final class SeriesEventTracker extends SeriesEventReporter {
   public static final SeriesEventTracker INSTANCE = new SeriesEventTracker();
}
