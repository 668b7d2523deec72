/*
 * Snapshots flag values and creates helpers once, in declaration order, while the class
 * initializes.
 */
package app.ui;

public final class StaticConfigHolder {
    /**
     * Reading this forces SecondaryFlagHolder's lazies during class initialization; the value
     * never changes afterward, even if the source would.
     */
    public static final boolean bit0Enabled = (boolean)SecondaryFlagHolder.bit0Lazy.getValue();
    public static final HelperB helperB = new HelperB();
    public static final boolean bit1Enabled = (boolean)SecondaryFlagHolder.bit1Lazy.getValue();
    public static final HelperC helperC = new HelperC();
    public static final boolean featureEnabled = (boolean)FeatureFlagSource.flag.getValue();
}
