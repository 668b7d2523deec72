/*
 * Singleton property reference naming OrderSubmitState.showPopupTitle and its String getter; get
 * casts the argument to OrderSubmitState, throwing for any other type, and returns it.
 */
package app.ui;

public final class ShowPopupTitleProperty4 extends StatePropertyReference {

    public static final ShowPopupTitleProperty4 INSTANCE = new ShowPopupTitleProperty4();

    public ShowPopupTitleProperty4() {
        super(
                OrderSubmitState.class,
                "showPopupTitle",
                "getShowPopupTitle()Ljava/lang/String;",
                0);
    }

    @Override
    public final Object get(Object obj) {
        return ((OrderSubmitState) obj).showPopupTitle;
    }
}
