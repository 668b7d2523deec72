/*
 * Holds SRWithFeatureConfig as a lazy value created in SYNCHRONIZED mode from
 * SrFeatureConfigLoader.
 */
package app.ui;

public final class SrFeatureConfigHolder {
    public static final SrFeatureConfigHolder INSTANCE = new SrFeatureConfigHolder();
    public static final DeferredValue2 config = LazyFactory2.create(LazyMode.SYNCHRONIZED, new SrFeatureConfigLoader());
}
