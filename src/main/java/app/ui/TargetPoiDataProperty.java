/*
 * Property reference to PoiMapDetailState.targetPoiData, a TargetPoiData by its getter signature;
 * the single INSTANCE's get reads the field from the cast receiver.
 */
package app.ui;

public final class TargetPoiDataProperty extends PropertyReference {
    public static final TargetPoiDataProperty INSTANCE = new TargetPoiDataProperty();

    public TargetPoiDataProperty() {
        super(PoiMapDetailState.class, "targetPoiData", "getTargetPoiData()Lcom/ss/android/ugc/aweme/poi/mapdetail/viewmodel/TargetPoiData;", 0);
    }

    @Override
    public final Object get(final Object o) {
        return ((PoiMapDetailState)o).targetPoiData;
    }
}
