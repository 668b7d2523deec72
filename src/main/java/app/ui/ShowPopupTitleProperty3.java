/*
 * Singleton reference to the showPopupTitle field of OrderSubmitState, typed String by its
 * descriptor; get casts the given object to OrderSubmitState and returns the field.
 */
package app.ui;

public final class ShowPopupTitleProperty3 extends StatePropertyReference {

    public static final ShowPopupTitleProperty3 INSTANCE = new ShowPopupTitleProperty3();

    public ShowPopupTitleProperty3() {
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
