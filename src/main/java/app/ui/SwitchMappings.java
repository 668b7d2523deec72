/*
 * Builds, once at class load, a table from CursorCheckResult ordinals to case numbers 1 to 5,
 * which a switch over that enum can index.
 */
package app.ui;

/**
 * Maps CursorCheckResult ordinals to switch case indexes.
 */
public final class SwitchMappings {
    public static final int[] $SwitchMap$app$ui$CursorCheckResult;

    static {
        // The table is sized from the enum's constants at run time; any constant not assigned
        // below keeps 0, which matches no case.
        int[] mapping = new int[CursorCheckResult.values().length];
        try {
            // Catching NoSuchFieldError keeps class setup going when a named constant cannot be
            // resolved; its slot then stays 0.
            mapping[CursorCheckResult.SKIP_CURSOR_CHECK.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[CursorCheckResult.COMPLETED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[CursorCheckResult.PREV_CURSOR_IS_ZERO.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[CursorCheckResult.CURSOR_TOO_OLD.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[CursorCheckResult.CURSOR_TOO_NEW.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$CursorCheckResult = mapping;
    }
}
