package app.ui;

public final class TakoMixPicEnableFlag {
    /**
     * Holds an Integer, not a Boolean, so callers compare values themselves.
     */
    public static final DeferredValue2<Integer> value = LazyFactory2.create(new TakoMixPicEnable());
}
