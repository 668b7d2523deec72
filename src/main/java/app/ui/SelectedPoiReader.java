/*
 * A singleton reference to the selectedPoi property of PoiClaimPoiListVMState. get reads the field
 * and fails with ClassCastException for other types.
 */
package app.ui;

public final class SelectedPoiReader extends StatePropertyReference {
    public static final SelectedPoiReader INSTANCE = new SelectedPoiReader();

    public SelectedPoiReader() {
        super(PoiClaimPoiListVMState.class, "selectedPoi", "getSelectedPoi()Lcom/ss/android/ugc/aweme/poi/PoiData;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((PoiClaimPoiListVMState) obj).selectedPoi;
    }
}
