/*
 * Builds a table once, from ScrollDirection ordinal to case number: TO_TOP is 1 and TO_BOTTOM is
 * 2, while other ordinals stay 0.
 */
package app.ui;

public final class ScrollDirectionMapping {
    public static final int[] scrollDirectionSwitchMap;

    static {
        int[] map = new int[ScrollDirection.values().length];
        try {
            map[ScrollDirection.TO_TOP.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[ScrollDirection.TO_BOTTOM.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        scrollDirectionSwitchMap = map;
    }
}
