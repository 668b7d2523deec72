/*
 * Singleton property reference describing LoadState's showSeparator boolean getter; get returns
 * the field boxed.
 */
package app.ui;

public final class ShowSeparatorProperty extends StatePropertyReference {
    public static final ShowSeparatorProperty INSTANCE = new ShowSeparatorProperty();

    public ShowSeparatorProperty() {
        super(LoadState.class, "showSeparator", "getShowSeparator()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((LoadState) obj).showSeparator;
    }
}
