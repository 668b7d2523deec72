/*
 * Creates the raw reorder-scene setting lazy and its bit-1 and bit-2 lazies, which BootPerfGate
 * picks between according to the startup scene.
 */
package app.ui;

public final class StartupFypReorderFlags {
    public static final LazyValue value;
    public static final LazyValue bit1Set;
    public static final LazyValue bit2Set;

    static {
        value = LazyFactory.create(new StartupFypReorderSceneFlag());
        bit1Set = LazyFactory.create(new StartupFypReorderBit1Check());
        bit2Set = LazyFactory.create(new StartupFypReorderBit2Check());
    }
}
