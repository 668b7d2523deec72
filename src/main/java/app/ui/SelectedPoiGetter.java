/*
 * A singleton property reference that returns the selectedPoi field of a PoiClaimPoiListVMState.
 * Passing any other object type makes the cast fail.
 */
package app.ui;

public final class SelectedPoiGetter extends StatePropertyReference {
    public static final SelectedPoiGetter INSTANCE = new SelectedPoiGetter();

    public SelectedPoiGetter() {
        super(PoiClaimPoiListVMState.class, "selectedPoi", "getSelectedPoi()Lcom/ss/android/ugc/aweme/poi/PoiData;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((PoiClaimPoiListVMState) obj).selectedPoi;
    }
}
