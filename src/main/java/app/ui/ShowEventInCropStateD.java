/*
 * A singleton property reference that reads the show event from a CropSceneFullStates for generic
 * state code.
 */
package app.ui;

public final class ShowEventInCropStateD extends PropertyRefBase {
    public static final ShowEventInCropStateD INSTANCE = new ShowEventInCropStateD();

    public ShowEventInCropStateD() {
        super(CropSceneFullStates.class, "show", "getShow()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // The cast is unchecked, so any other argument type throws ClassCastException.
        return ((CropSceneFullStates) obj).show;
    }
}
