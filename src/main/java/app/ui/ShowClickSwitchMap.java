/*
 * Maps InteractionType ordinals to switch case numbers: SHOW gets 1, CLICK gets 2, and any other
 * ordinal stays 0. Each entry is guarded by catching NoSuchFieldError, so a missing constant
 * leaves its slot at 0.
 */
package app.ui;

public final class ShowClickSwitchMap {
    public static final int[] $SwitchMap$X$InteractionType;

    static {
        int[] ordinals = new int[InteractionType.values().length];
        try {
            ordinals[InteractionType.SHOW.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[InteractionType.CLICK.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$X$InteractionType = ordinals;
    }
}
