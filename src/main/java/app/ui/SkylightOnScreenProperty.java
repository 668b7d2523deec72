package app.ui;

/** Property reference to the on-screen flag of a {@link SkylightPanel}. */
public final class SkylightOnScreenProperty extends PropertyReferenceBase {
    /**
     * Shared instance; it holds no per-call state.
     */
    public static final SkylightOnScreenProperty INSTANCE = new SkylightOnScreenProperty();

    public SkylightOnScreenProperty() {
        super(SkylightPanel.class, "isSkylightOnScreen", "isSkylightOnScreen()Ljava/lang/Boolean;", 0);
    }

    @Override
    public Object get(Object obj) {
        // Unchecked cast, so a non-SkylightPanel argument throws ClassCastException.
        return ((SkylightPanel) obj).skylightOnScreen;
    }
}
