/*
 * Singleton property reference for the int stickPointStatus of EditAdjustClipsBottomViewState,
 * matching StickPointStatusProperty.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.editcut.EditAdjustClipsBottomViewState;

public final class StickPointStatusProperty2 extends PropertyReference {
    public static final StickPointStatusProperty2 INSTANCE = new StickPointStatusProperty2();

    public StickPointStatusProperty2() {
        super(EditAdjustClipsBottomViewState.class, "stickPointStatus", "getStickPointStatus()I", 0);
    }

    @Override
    public final Object get(Object msg) {
        // The int comes back boxed; a non-state argument throws ClassCastException.
        return ((EditAdjustClipsBottomViewState)msg).getStickPointStatus();
    }
}
