/*
 * Holds a table from FooterHeight ordinals to case numbers. MATCH_PARENT maps to 1, WARP_CONTENT
 * maps to 2, and every other constant maps to 0.
 */
package app.ui;

public final class SizeModeSwitchMap {
    public static final int[] $SwitchMap$app$ui$FooterHeight;

    static {
        int[] ordinals = new int[FooterHeight.values().length];
        try {
            ordinals[FooterHeight.MATCH_PARENT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[FooterHeight.WARP_CONTENT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$FooterHeight = ordinals;
    }
}
