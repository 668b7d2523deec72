/*
 * Lookup table from LayoutMode5 ordinals to case numbers 1 and 2 for switch statements.
 */
package app.ui;

public final class SearchCardLineMapping {
    // Maps LayoutMode5 ordinals to switch case indices.
    public static final int[] $SwitchMap$app$ui$LayoutMode5;

    static {
        int[] mapping = new int[LayoutMode5.values().length];
        // A constant missing at runtime is skipped; its slot stays 0, which matches no case.
        try {
            mapping[LayoutMode5.ONE_LINE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[LayoutMode5.TWO_LINES.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$LayoutMode5 = mapping;
    }
}
