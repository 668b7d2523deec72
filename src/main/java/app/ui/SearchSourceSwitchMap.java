package app.ui;

public final class SearchSourceSwitchMap {
    public static final int[] $SwitchMap$app$ui$SearchSource;

    static {
        // Entries left at 0 match no case, so a constant absent at runtime falls to the default
        // branch.
        int[] ordinals = new int[SearchSource.values().length];
        try {
            ordinals[SearchSource.SHOP_SEARCH_RESULT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
            // constant missing at runtime, leave unmapped
        }
        try {
            ordinals[SearchSource.PHOTO_SEARCH.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
            // constant missing at runtime, leave unmapped
        }
        $SwitchMap$app$ui$SearchSource = ordinals;
    }
}
