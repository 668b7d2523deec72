/*
 * Fills a table indexed by CornerStyle ordinal that maps ROUND to 1 and CUSTOM to 2, while any
 * other corner style stays 0.
 */
package app.ui;

public final class RoundModeMapping {
    public static final int[] cornerStyleMap;

    static {
        int[] styles = new int[CornerStyle.values().length];
        try {
            styles[CornerStyle.ROUND.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            styles[CornerStyle.CUSTOM.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        cornerStyleMap = styles;
    }
}
