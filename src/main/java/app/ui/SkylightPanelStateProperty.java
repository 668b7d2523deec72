/*
 * Property reference that reads skylightPanelState from a SkylightPanel.
 */
package app.ui;

public final class SkylightPanelStateProperty extends PropertyReference {
    public static final SkylightPanelStateProperty INSTANCE = new SkylightPanelStateProperty();

    public SkylightPanelStateProperty() {
        // Arguments are the owner class, the property name, its getter descriptor string, and a
        // flags value of 0.
        super(SkylightPanel.class, "skylightPanelState", "getSkylightPanelState()Lcom/ss/android/ugc/aweme/minidrama/common/component/topfeed/skylight/SkylightPanelState;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Casts without a check, so passing any type other than SkylightPanel throws
        // ClassCastException.
        return ((SkylightPanel) obj).skylightPanelState;
    }
}
