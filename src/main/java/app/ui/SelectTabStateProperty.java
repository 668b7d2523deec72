/*
 * A singleton property reference that reads the selectTab field from a ViewState7.
 */
package app.ui;

public final class SelectTabStateProperty extends PropertyReference3 {
    public static final SelectTabStateProperty INSTANCE = new SelectTabStateProperty();

    @Override
    public final Object get(Object obj) {
        // Any object that is not a ViewState7 fails the cast with ClassCastException.
        return ((ViewState7) obj).selectTab;
    }

    public SelectTabStateProperty() {
        // Passes the owner class, the property name and its getter's JVM signature.
        super(ViewState7.class, "selectTab", "getSelectTab()Lcom/ss/android/ugc/aweme/poi/album/SelectTabState;", 0);
    }
}
