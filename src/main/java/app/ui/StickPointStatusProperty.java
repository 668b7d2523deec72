/*
 * Singleton property reference for the int stickPointStatus of EditAdjustClipsBottomViewState.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.editcut.EditAdjustClipsBottomViewState;

public final class StickPointStatusProperty extends PropertyReference {
    public static final StickPointStatusProperty INSTANCE = new StickPointStatusProperty();

    public StickPointStatusProperty() {
        super(EditAdjustClipsBottomViewState.class, "stickPointStatus", "getStickPointStatus()I", 0);
    }

    @Override
    public final Object get(Object msg) {
        // The int comes back boxed as an Integer; a non-state argument throws ClassCastException.
        return ((EditAdjustClipsBottomViewState)msg).getStickPointStatus();
    }
}
