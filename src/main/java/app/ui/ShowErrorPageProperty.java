/*
 * Property reference to the boolean showErrorPage of PoiMapModeFilterState; get returns it through
 * Object, so it comes back as a Boolean.
 */
package app.ui;

public final class ShowErrorPageProperty extends PropertyReference {
    public static final ShowErrorPageProperty INSTANCE = new ShowErrorPageProperty();

    public ShowErrorPageProperty() {
        super(PoiMapModeFilterState.class, "showErrorPage", "getShowErrorPage()Z", 0);
    }

    @Override
    public final Object get(final Object o) {
        return ((PoiMapModeFilterState)o).showErrorPage;
    }
}
