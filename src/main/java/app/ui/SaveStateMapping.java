/*
 * Fills a table indexed by SaveState ordinal that maps IDLE to 1 and SAVING to 2, while the
 * remaining states read 0.
 */
package app.ui;

public final class SaveStateMapping {
    public static final int[] saveStateMap;

    static {
        int[] states = new int[SaveState.values().length];
        try {
            states[SaveState.IDLE.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            states[SaveState.SAVING.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        saveStateMap = states;
    }
}
