/*
 * Property reference to the showViewAnim flag of TtsPanelUiSceneStates; get boxes that boolean
 * field.
 */
package app.ui;

public final class ShowViewAnimProperty extends PropertyReference {
    public static final ShowViewAnimProperty INSTANCE = new ShowViewAnimProperty();

    public ShowViewAnimProperty() {
        super(TtsPanelUiSceneStates.class, "showViewAnim", "getShowViewAnim()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((TtsPanelUiSceneStates) obj).showViewAnim;
    }
}
