/*
 * Builds a lookup from SpeedMode ordinal to case numbers 1 to 3, with 0 meaning no case.
 */
package app.ui;

import speed.SpeedMode;

public final class SpeedTypeMapping {
    // Switch case index for each speed mode, by ordinal.
    public static final int[] SPEED_MODE_SWITCH_MAP;

    static {
        // Sized from the runtime enum, so any constant not listed keeps 0.
        int[] map = new int[SpeedMode.values().length];
        try {
            map[SpeedMode.SLOW.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[SpeedMode.NORMAL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[SpeedMode.FAST.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        SPEED_MODE_SWITCH_MAP = map;
    }
}
