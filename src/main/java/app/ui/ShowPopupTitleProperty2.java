/*
 * Singleton property reference for OrderSubmitState.showPopupTitle with a String getter
 * descriptor; get casts its argument to OrderSubmitState and returns that field as stored.
 */
package app.ui;

public final class ShowPopupTitleProperty2 extends StatePropertyReference {

    public static final ShowPopupTitleProperty2 INSTANCE = new ShowPopupTitleProperty2();

    public ShowPopupTitleProperty2() {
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
