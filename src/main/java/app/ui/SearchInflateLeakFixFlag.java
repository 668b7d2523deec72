/*
 * Wraps SearchInflateLeakFixSupplier in a DeferredValue and turns its integer into a flag.
 */
package app.ui;

public final class SearchInflateLeakFixFlag {

    public static final DeferredValue<Integer> value = LazyFactory.create(new SearchInflateLeakFixSupplier());

    public static boolean isEnabled() {
        // Only exactly 1 enables it; 2 or any other value gives false.
        return value.getValue().intValue() == 1;
    }
}
