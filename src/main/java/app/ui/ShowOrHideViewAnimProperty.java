/*
 * Singleton property reference that returns the boolean showOrHideViewAnim field of an
 * InspirationPanelUIState, boxed by get after casting the receiver.
 */
package app.ui;

public final class ShowOrHideViewAnimProperty extends PropertyReference3 {
    public static final ShowOrHideViewAnimProperty INSTANCE = new ShowOrHideViewAnimProperty();

    public ShowOrHideViewAnimProperty() {
        super(InspirationPanelUIState.class, "showOrHideViewAnim", "getShowOrHideViewAnim()Z", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((InspirationPanelUIState) receiver).showOrHideViewAnim;
    }
}
