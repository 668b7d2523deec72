/*
 * Fills a table indexed by SizingMode ordinal that maps FIT_CONTENT to 1 and AUTO to 2, while
 * other modes keep 0.
 */
package app.ui;

public final class SizingModeMapping {
    public static final int[] sizingModeMap;

    static {
        int[] modes = new int[SizingMode.values().length];
        try {
            modes[SizingMode.FIT_CONTENT.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            modes[SizingMode.AUTO.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        sizingModeMap = modes;
    }
}
