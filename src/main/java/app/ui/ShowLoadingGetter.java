/*
 * A singleton property reference that reads showLoading from a MessageRequestSingleUserState; get
 * throws ClassCastException if it is given any other object.
 */
package app.ui;

public final class ShowLoadingGetter extends StatePropertyReference {
    public static final ShowLoadingGetter INSTANCE = new ShowLoadingGetter();

    @Override
    public final Object get(Object state) {
        return ((MessageRequestSingleUserState) state).showLoading;
    }

    public ShowLoadingGetter() {
        super(MessageRequestSingleUserState.class, "showLoading", "getShowLoading()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }
}
