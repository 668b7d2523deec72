/*
 * The flag is on only when the lazily held experiment value is exactly 1; 0 or 2 read as off.
 */
package app.ui;

public final class SearchLowEndDowngradeHolder {

    public static final LazyValue searchLowEndDowngrade =
            LazyFactory2.create(new SearchLowEndDowngradeLoader());

    public static boolean isSearchLowEndDowngradeOn() {
        return ((Number) searchLowEndDowngrade.getValue()).intValue() == 1;
    }
}
