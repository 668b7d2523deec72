/*
 * Holds the lazily computed seek-bar invalidate flag.
 */
package app.ui;

public final class SeekBarInvalidateHolder {
    public static final DeferredValue2 isSeekBarInvalidateEnabled = LazyFactory2.createDefault(new SeekBarInvalidateValue());
}
