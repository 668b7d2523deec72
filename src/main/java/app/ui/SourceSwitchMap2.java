/*
 * Static table from MaterialSource ordinal to a case number for switching on MaterialSource:
 * EFFECT gives 1, SOUND_SYNC 2, AI_TEMPLATE 3, AI_ALIVE_TEMPLATE 4, MANUAL_SELECT 5.
 */
package app.ui;

public final class SourceSwitchMap2 {

    public static final int[] $SwitchMap$app$ui$MaterialSource;

    static {
        // Sized by the enum's constant count, so constants not listed below stay 0.
        int[] map = new int[MaterialSource.values().length];
        // Each entry has its own try so a missing constant's NoSuchFieldError skips just that
        // entry.
        try {
            map[MaterialSource.EFFECT.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[MaterialSource.SOUND_SYNC.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[MaterialSource.AI_TEMPLATE.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[MaterialSource.AI_ALIVE_TEMPLATE.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[MaterialSource.MANUAL_SELECT.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$app$ui$MaterialSource = map;
    }
}
