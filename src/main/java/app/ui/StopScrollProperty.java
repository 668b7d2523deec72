/*
 * Read-only property accessor returning the stopScroll field of a SoundAdjustState.
 */
package app.ui;

public final class StopScrollProperty extends PropertyAccessor {
    public static final StopScrollProperty INSTANCE = new StopScrollProperty();

    public StopScrollProperty() {
        // Registers the owner class, property name and JVM getter signature with the base
        // accessor.
        super(SoundAdjustState.class, "stopScroll", "getStopScroll()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((SoundAdjustState) obj).stopScroll;
    }
}
