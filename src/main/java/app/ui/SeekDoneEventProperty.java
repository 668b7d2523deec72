/*
 * Shared property reference that identifies the seekDoneEvent getter by class, name and
 * descriptor; get assumes the receiver is that view state and fails with ClassCastException
 * otherwise.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.editcut.EditAdjustClipsBottomViewState;

/**
 * Property accessor that exposes the seek done event of EditAdjustClipsBottomViewState.
 */
public final class SeekDoneEventProperty extends PropertyReference {

    public static final SeekDoneEventProperty INSTANCE = new SeekDoneEventProperty();

    public SeekDoneEventProperty() {
        super(EditAdjustClipsBottomViewState.class, "seekDoneEvent",
                "getSeekDoneEvent()Lcom/bytedance/jedi/arch/JediUnitEvent;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((EditAdjustClipsBottomViewState)receiver).getSeekDoneEvent();
    }
}
