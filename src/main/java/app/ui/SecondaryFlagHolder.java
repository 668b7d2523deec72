package app.ui;

/**
 * bit0Lazy and bit1Lazy both derive from flagsLazy.
 */
public final class SecondaryFlagHolder {
    public static final DeferredValue2 bit0Lazy = LazyFactory2.createLazy(new SecondaryBit0Supplier());
    public static final DeferredValue2 bit1Lazy = LazyFactory2.createLazy(new SecondaryBit1Supplier());
    public static final DeferredValue2 flagsLazy = LazyFactory2.createLazy(new LifecycleUnregisterEventbusProvider());
}
