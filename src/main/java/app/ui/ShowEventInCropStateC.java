/*
 * A singleton property reference that reads the show event from a CropSceneStates for generic
 * state code.
 */
package app.ui;

public final class ShowEventInCropStateC extends PropertyRefBase {
    public static final ShowEventInCropStateC INSTANCE = new ShowEventInCropStateC();

    public ShowEventInCropStateC() {
        super(CropSceneStates.class, "show", "getShow()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // The cast is unchecked, so any other argument type throws ClassCastException.
        return ((CropSceneStates) obj).show;
    }
}
