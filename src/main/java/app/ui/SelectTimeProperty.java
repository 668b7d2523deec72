/*
 * Singleton property reference for the Float selectTime of EditAdjustClipsBottomViewState.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.editcut.EditAdjustClipsBottomViewState;

public final class SelectTimeProperty extends PropertyReference {
    public static final SelectTimeProperty INSTANCE = new SelectTimeProperty();

    public SelectTimeProperty() {
        super(EditAdjustClipsBottomViewState.class, "selectTime", "getSelectTime()Ljava/lang/Float;", 0);
    }

    @Override
    public final Object get(Object msg) {
        // Casts the argument to that state, so any other type throws ClassCastException.
        return ((EditAdjustClipsBottomViewState)msg).getSelectTime();
    }
}
