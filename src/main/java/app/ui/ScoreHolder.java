/*
 * Holds a singleton INSTANCE and a LazyValue over ValueSupplier; getValue reads the lazy value and
 * converts it with Number.intValue.
 */
package app.ui;

public final class ScoreHolder {
    public static final ScoreHolder INSTANCE = new ScoreHolder();
    public static final LazyValue value = LazyFactory2.create(new ValueSupplier());

    public static int getValue() {
        return ((Number) value.getValue()).intValue();
    }
}
