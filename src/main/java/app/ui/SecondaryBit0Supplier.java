package app.ui;

import kotlin.jvm.functions.Function0;

public final class SecondaryBit0Supplier extends LambdaBase implements Function0<Boolean> {
    public SecondaryBit0Supplier() {
        super(0);
    }

    @Override
    public final Boolean invoke() {
        DeferredValue2 lazy = SecondaryFlagHolder.flagsLazy;
        int flags = ((Number)lazy.getValue()).intValue();
        // Tests the lowest bit. For example, flags 3 gives true and flags 2 gives false.
        return (flags & 1) != 0;
    }
}
