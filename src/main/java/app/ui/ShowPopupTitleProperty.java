/*
 * Singleton reference to OrderSubmitState.showPopupTitle, whose descriptor returns String; get
 * casts the argument to OrderSubmitState, failing for other types, and returns the field.
 */
package app.ui;

public final class ShowPopupTitleProperty extends StatePropertyReference {

    public static final ShowPopupTitleProperty INSTANCE = new ShowPopupTitleProperty();

    public ShowPopupTitleProperty() {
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
