/*
 * Maps each SearchType ordinal to a case number for switch statements: EC_V_SEARCH maps to 1,
 * PHOTO_SEARCH to 2, and every other value to 0.
 */
package app.ui;

public final class SearchTypeSwitchMap3 {
    public static final int[] $SwitchMap$app$ui$SearchType;

    static {
        int[] map = new int[SearchType.values().length];
        try {
            map[SearchType.EC_V_SEARCH.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[SearchType.PHOTO_SEARCH.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$SearchType = map;
    }
}
