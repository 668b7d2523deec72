/*
 * Singleton property reference that reads showUseClip from a CameraPlayerDataState; get casts its
 * receiver, so other types throw ClassCastException.
 */
package app.ui;

public final class ShowUseClipProperty extends PropertyReference {

    public static final ShowUseClipProperty INSTANCE = new ShowUseClipProperty();

    public ShowUseClipProperty() {
        super(CameraPlayerDataState.class, "showUseClip", "getShowUseClip()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((CameraPlayerDataState) receiver).showUseClip;
    }
}
