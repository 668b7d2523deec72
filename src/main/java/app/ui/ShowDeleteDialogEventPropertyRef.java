/*
 * Property reference to ManageSeriesState's showDeleteDialogEvent AssemEvent, available as one
 * shared INSTANCE. get casts its argument to ManageSeriesState and returns that event field
 * unchanged.
 */
package app.ui;

public final class ShowDeleteDialogEventPropertyRef extends PropertyReference {
    public static final ShowDeleteDialogEventPropertyRef INSTANCE = new ShowDeleteDialogEventPropertyRef();

    public ShowDeleteDialogEventPropertyRef() {
        super(ManageSeriesState.class, "showDeleteDialogEvent", "getShowDeleteDialogEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((ManageSeriesState) obj).showDeleteDialogEvent;
    }
}
