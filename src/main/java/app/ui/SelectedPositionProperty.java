/*
 * Singleton property reference to the int selectedPosition of SubOnlyLiveVipListState; get reads
 * the field directly and returns it boxed as an Integer.
 */
package app.ui;

public final class SelectedPositionProperty extends PropertyReference {
    public static final SelectedPositionProperty instance = new SelectedPositionProperty();

    public SelectedPositionProperty() {
        super(SubOnlyLiveVipListState.class, "selectedPosition", "getSelectedPosition()I", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((SubOnlyLiveVipListState) obj).selectedPosition;
    }
}
