/*
 * Exposes two lazily loaded integer settings; each getter resolves its delegate on first use and
 * unboxes the resulting Number.
 */
package app.ui;

public final class SearchIntConfig {
    public static boolean loadedA;
    public static boolean loadedB;
    public static final SearchIntConfig INSTANCE = new SearchIntConfig();

    public static final LazyHolder valueA$delegate = LazyUtils.lazy(new UidRecentSearchDayLimit());

    public static final LazyHolder valueB$delegate = LazyUtils.lazy(new SearchUrgLabelValue());

    public static int getValueA() {
        return ((Number) valueA$delegate.getValue()).intValue();
    }

    public static int getValueB() {
        return ((Number) valueB$delegate.getValue()).intValue();
    }
}
