/*
 * Caches the scalpel_runnable_V1 int lazily and unboxes it for ScalpelBit4Check and
 * ScalpelBit8Check.
 */
package app.ui;

public final class ScalpelFlags {
    public static final ScalpelFlags INSTANCE = new ScalpelFlags();
    public static final Lazy scalpelRunnableV1$delegate = LazyKt.lazy(new ScalpelRunnableV1Raw());

    public static final int getScalpelFlags() {
        return ((Number) scalpelRunnableV1$delegate.getValue()).intValue();
    }
}
