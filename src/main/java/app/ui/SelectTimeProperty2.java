/*
 * Singleton property reference for the Float selectTime of EditAdjustClipsBottomViewState, built
 * as SelectTimeProperty is.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.editcut.EditAdjustClipsBottomViewState;

public final class SelectTimeProperty2 extends PropertyReference {
    public static final SelectTimeProperty2 INSTANCE = new SelectTimeProperty2();

    public SelectTimeProperty2() {
        super(EditAdjustClipsBottomViewState.class, "selectTime", "getSelectTime()Ljava/lang/Float;", 0);
    }

    @Override
    public final Object get(Object msg) {
        // A non-state argument throws ClassCastException.
        return ((EditAdjustClipsBottomViewState)msg).getSelectTime();
    }
}
