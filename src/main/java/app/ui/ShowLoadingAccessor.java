/*
 * Singleton property reference whose get casts its argument to TextFilterRule and returns
 * showLoading as a boxed Boolean.
 */
package app.ui;

public final class ShowLoadingAccessor extends PropertyReference3 {

    public static final ShowLoadingAccessor INSTANCE = new ShowLoadingAccessor();

    public ShowLoadingAccessor() {
        super(TextFilterRule.class, "showLoading", "getShowLoading()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((TextFilterRule) obj).showLoading;
    }
}
