/*
 * Property reference to ManageSeriesState's showVideoLoadError, which its getter signature types
 * as an AssemEvent. get returns that field from the receiver cast to ManageSeriesState.
 */
package app.ui;

public final class ShowVideoLoadErrorPropertyRef extends PropertyReference {
    public static final ShowVideoLoadErrorPropertyRef INSTANCE = new ShowVideoLoadErrorPropertyRef();

    public ShowVideoLoadErrorPropertyRef() {
        super(ManageSeriesState.class, "showVideoLoadError", "getShowVideoLoadError()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((ManageSeriesState) obj).showVideoLoadError;
    }
}
