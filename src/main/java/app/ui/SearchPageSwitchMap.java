/*
 * Only SEARCH_PAGE maps to 1; every other DeferredCallback ordinal, CONTENT_PAGE included, stays 0
 * here.
 */
package app.ui;

// Maps DeferredCallback ordinals to switch case indices.
public final class SearchPageSwitchMap {
    public static final int[] $SwitchMap$app$ui$DeferredCallback;

    static {
        int[] ordinals = new int[DeferredCallback.values().length];
        try {
            ordinals[DeferredCallback.SEARCH_PAGE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$DeferredCallback = ordinals;
    }
}
