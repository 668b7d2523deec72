/*
 * Property reference to the showSettingPupMenu flag of PanelState13, shared through INSTANCE; get
 * boxes that boolean.
 */
package app.ui;

public final class ShowSettingPopMenuProperty extends PropertyReference {
    public static final ShowSettingPopMenuProperty INSTANCE = new ShowSettingPopMenuProperty();

    public ShowSettingPopMenuProperty() {
        super(PanelState13.class, "showSettingPupMenu", "getShowSettingPupMenu()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((PanelState13) obj).showSettingPupMenu;
    }
}
