/*
 * Property reference singleton for SkylightPanel's skylightPanelState; it names the owner class,
 * the property and its JVM getter signature, and get reads the field directly.
 */
package app.ui;

/**
 * Property accessor for SkylightPanel state management
 */
public final class SkylightPanelStateAccessor extends PropertyReference {
    
    public static final SkylightPanelStateAccessor INSTANCE = new SkylightPanelStateAccessor();
    
    public SkylightPanelStateAccessor() {
        super(SkylightPanel.class, "skylightPanelState", "getSkylightPanelState()Lcom/ss/android/ugc/aweme/minidrama/common/component/topfeed/skylight/SkylightPanelState;", 0);
    }
    
    @Override
    public Object get(Object obj) {
        // The argument must be a SkylightPanel, otherwise the cast throws.
        return ((SkylightPanel) obj).skylightPanelState;
    }
}
