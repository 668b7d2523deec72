/*
 * Wraps SwipeDetectSupplier in a LazyValue assigned during static initialization.
 */
package app.ui;

public final class SwipeDetectHolder {
    public static final LazyValue value;

    static {
        new SwipeDetectHolder();
        value = LazyFactory2.create(new SwipeDetectSupplier());
    }
}
