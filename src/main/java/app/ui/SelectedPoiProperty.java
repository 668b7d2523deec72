/*
 * A shared single instance that reads selectedPoi directly from PoiClaimPoiListVMState. get throws
 * ClassCastException for objects of another type.
 */
package app.ui;

public final class SelectedPoiProperty extends StatePropertyReference {
    public static final SelectedPoiProperty INSTANCE = new SelectedPoiProperty();

    public SelectedPoiProperty() {
        super(PoiClaimPoiListVMState.class, "selectedPoi", "getSelectedPoi()Lcom/ss/android/ugc/aweme/poi/PoiData;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((PoiClaimPoiListVMState) obj).selectedPoi;
    }
}
