package app.ui;

public final class ShowPoiVerticalSearchHolder {

    /**
     * Raw integer with no enabled helper, so callers compare values themselves.
     */
    public static final DeferredValue2<Integer> value = LazyFactory2.create(new ShowPoiVerticalSearchFlag());
}
