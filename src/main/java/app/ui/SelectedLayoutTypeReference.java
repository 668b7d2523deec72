/*
 * Singleton property reference to the int field selectedLayoutType of SceneryLayoutTypeState.
 */
package app.ui;

public final class SelectedLayoutTypeReference extends PropertyReference3 {
    public static final SelectedLayoutTypeReference INSTANCE = new SelectedLayoutTypeReference();

    public SelectedLayoutTypeReference() {
        super(SceneryLayoutTypeState.class, "selectedLayoutType", "getSelectedLayoutType()I", 0);
    }

    @Override
    public final Object get(Object receiver) {
        // The int is boxed with Integer.valueOf; a non-SceneryLayoutTypeState receiver fails the
        // cast.
        return Integer.valueOf(((SceneryLayoutTypeState) receiver).selectedLayoutType);
    }
}
