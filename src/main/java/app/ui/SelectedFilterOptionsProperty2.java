/*
 * Reference to PoiMapDetailFilterState.selectedPoiFeedFilterOptions, a Map by its getter
 * signature; get returns the field's map object itself from the receiver, not a copy.
 */
package app.ui;

public final class SelectedFilterOptionsProperty2 extends PropertyReference {
    public static final SelectedFilterOptionsProperty2 INSTANCE = new SelectedFilterOptionsProperty2();

    public SelectedFilterOptionsProperty2() {
        super(PoiMapDetailFilterState.class, "selectedPoiFeedFilterOptions", "getSelectedPoiFeedFilterOptions()Ljava/util/Map;", 0);
    }

    @Override
    public final Object get(final Object o) {
        return ((PoiMapDetailFilterState)o).selectedPoiFeedFilterOptions;
    }
}
