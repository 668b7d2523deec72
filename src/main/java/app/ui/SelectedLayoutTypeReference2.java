/*
 * Singleton property reference to the int field selectedLayoutType of SceneryLayoutTypeState.
 */
package app.ui;

public final class SelectedLayoutTypeReference2 extends PropertyReference3 {
    public static final SelectedLayoutTypeReference2 INSTANCE = new SelectedLayoutTypeReference2();

    public SelectedLayoutTypeReference2() {
        super(SceneryLayoutTypeState.class, "selectedLayoutType", "getSelectedLayoutType()I", 0);
    }

    @Override
    public final Object get(Object receiver) {
        // The int is boxed with Integer.valueOf; a non-SceneryLayoutTypeState receiver fails the
        // cast.
        return Integer.valueOf(((SceneryLayoutTypeState) receiver).selectedLayoutType);
    }
}
