/*
 * Singleton property reference that reads the switchImage field of a CropSceneFullStates instance.
 */
package app.ui;

public final class SwitchImageProperty extends PropertyReferenceBase {
    public static final SwitchImageProperty INSTANCE = new SwitchImageProperty();

    public SwitchImageProperty() {
        super(CropSceneFullStates.class, "switchImage", "getSwitchImage()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Any other object type throws ClassCastException.
        return ((CropSceneFullStates) obj).switchImage;
    }
}
