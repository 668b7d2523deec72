/*
 * Property reference that reads selectedFilterList directly from a PoiSearchVMState, unlike the
 * loadMore and refresh references, which go through PoiSearchVMStateExt.
 */
package app.ui;

// PoiSearchVMState.selectedFilterList property
public final class SelectedFilterListProperty extends PropertyReferenceBase {
    public static final SelectedFilterListProperty INSTANCE = new SelectedFilterListProperty();

    public SelectedFilterListProperty() {
        super(PoiSearchVMState.class, "selectedFilterList", "getSelectedFilterList()Ljava/util/List;", 0);
    }

    @Override
    public Object get(Object receiver) {
        return ((PoiSearchVMState) receiver).selectedFilterList;
    }
}
