/*
 * Process-wide mutable search FYP state kept in static fields. The event starts at OTHER and the
 * enabled flag starts true; the other fields default to null, zero or false.
 */
package app.ui;

public final class SearchFypState {
    public static final SearchFypState INSTANCE = new SearchFypState();

    public static String sessionId;
    public static ConfigEvent2 currentEvent = ConfigEvent2.OTHER;
    public static String sourceTag;
    public static int pageCount;
    public static Long lastTimestamp;
    public static boolean isReported;
    public static boolean isEnabled = true;
}
