/*
 * A property reference singleton whose get casts its argument to PoiClaimPoiListVMState and
 * returns its selectedPoi field.
 */
package app.ui;

public final class SelectedPoiValue extends StatePropertyReference {
    public static final SelectedPoiValue INSTANCE = new SelectedPoiValue();

    public SelectedPoiValue() {
        super(PoiClaimPoiListVMState.class, "selectedPoi", "getSelectedPoi()Lcom/ss/android/ugc/aweme/poi/PoiData;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((PoiClaimPoiListVMState) obj).selectedPoi;
    }
}
