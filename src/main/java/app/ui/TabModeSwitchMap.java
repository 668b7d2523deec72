/*
 * Builds a table indexed by TabMode ordinal in which only DEFAULT gets 1 and every other constant
 * stays 0.
 */
package app.ui;

public final class TabModeSwitchMap {
    public static final int[] $SwitchMap$app$ui$TabMode = new int[TabMode.values().length];

    static {
        try { $SwitchMap$app$ui$TabMode[TabMode.DEFAULT.ordinal()] = 1; } catch (NoSuchFieldError ignored) {}
    }
}
