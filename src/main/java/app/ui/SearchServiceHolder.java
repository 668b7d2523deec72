/*
 * Holds a static slot for a shared timing record and a singleton instance.
 */
package app.ui;

public final class SearchServiceHolder {
    public static SearchTimingRecord timingRecord;
    public static final SearchServiceHolder INSTANCE = new SearchServiceHolder();
}
