/*
 * Builds the lookup once at class load. Each assignment sits in its own try, so a constant absent
 * at run time leaves its slot 0 instead of failing initialization; unlisted statuses also map to
 * 0.
 */
package app.ui;

// Maps GenerationStatus ordinals to the case indices used by switch statements.
public final class StatusSwitchMap {
    public static final int[] $SwitchMap$app$ui$GenerationStatus;

    static {
        int[] ordinals = new int[GenerationStatus.values().length];
        try {
            ordinals[GenerationStatus.COMPLETED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[GenerationStatus.ERROR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[GenerationStatus.GENERATING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$GenerationStatus = ordinals;
    }
}
