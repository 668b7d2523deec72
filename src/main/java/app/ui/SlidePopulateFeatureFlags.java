package app.ui;

public final class SlidePopulateFeatureFlags {

    public static final DeferredValue2 slidePopulateFlags = LazyFactory2.createLazy(new SlidePopulateSplitParamProvider());

    /**
     * Both flags derive from slidePopulateFlags: bit 0 feeds flag one, bit 1 flag two.
     */
    public static final DeferredValue2 slidePopulateFlagOne = LazyFactory2.createLazy(new SlidePopulateFlagOneCheck());

    public static final DeferredValue2 slidePopulateFlagTwo = LazyFactory2.createLazy(new SlidePopulateFlagTwoCheck());
}
