/*
 * A property reference to ListStateHolder's boolean showLoading, shared through INSTANCE.
 */
package app.ui;

public final class ShowLoadingPropertyRp extends PropertyReference1Impl {
    public static final ShowLoadingPropertyRp INSTANCE = new ShowLoadingPropertyRp();

    public ShowLoadingPropertyRp() {
        super(ListStateHolder.class, "showLoading", "getShowLoading()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Reads the field directly, unlike ShowLoadingProperty, which calls a getter.
        return ((ListStateHolder) obj).showLoading;
    }
}
