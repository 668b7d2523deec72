/*
 * Property reference to ManageSeriesState's showPopupWindowEvent AssemEvent. get casts the
 * receiver to ManageSeriesState, so only that state type may be passed, and returns the event
 * field.
 */
package app.ui;

public final class ShowPopupWindowEventPropertyRef extends PropertyReference {
    public static final ShowPopupWindowEventPropertyRef INSTANCE = new ShowPopupWindowEventPropertyRef();

    public ShowPopupWindowEventPropertyRef() {
        super(ManageSeriesState.class, "showPopupWindowEvent", "getShowPopupWindowEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((ManageSeriesState) obj).showPopupWindowEvent;
    }
}
