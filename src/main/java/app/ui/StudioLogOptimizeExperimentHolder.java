package app.ui;

import java.util.HashSet;

public final class StudioLogOptimizeExperimentHolder {
    public static final DeferredValue2 value = LazyFactory2.createLazy(new StudioLogOptimizeExperimentSupplier());

    /**
     * Returns the raw int; unlike the isEnabled helpers, no value is mapped to a boolean.
     */
    public static int getExperiment() {
        return ((Number) value.getValue()).intValue();
    }

    // Checks the string against the lazily built set of the log optimization config.
    public static final boolean containsKey(String s) {
        // A null key returns false before keySet.getValue() is called. The value must be a
        // HashSet, or the cast throws.
        return s != null && ((HashSet) StudioLogOptimizeKeys.keySet.getValue()).contains(s);
    }
}
