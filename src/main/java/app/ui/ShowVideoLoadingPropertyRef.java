/*
 * Property reference to ManageSeriesState's showVideoLoading AssemEvent. get reads the field
 * straight from the cast receiver, and any argument that is not a ManageSeriesState throws
 * ClassCastException.
 */
package app.ui;

public final class ShowVideoLoadingPropertyRef extends PropertyReference {
    public static final ShowVideoLoadingPropertyRef INSTANCE = new ShowVideoLoadingPropertyRef();

    public ShowVideoLoadingPropertyRef() {
        super(ManageSeriesState.class, "showVideoLoading", "getShowVideoLoading()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((ManageSeriesState) obj).showVideoLoading;
    }
}
