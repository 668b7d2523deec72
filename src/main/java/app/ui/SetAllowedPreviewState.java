/*
 * State reducer that copies the preview state with the first holder set to the given boolean and
 * the other fields unchanged. The toggle action applies it when the room's channel flag is not
 * set.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class SetAllowedPreviewState extends Lambda implements Function1<SubOnlyLivePreviewState, SubOnlyLivePreviewState> {
    /**
     * Captured at construction; for example, SetAllowedPreviewState(false) yields a state whose
     * first holder wraps false.
     */
    public final boolean allowed;

    public SetAllowedPreviewState(boolean allowed) {
        super(1);
        this.allowed = allowed;
    }

    @Override // kotlin.jvm.functions.Function1
    public final SubOnlyLivePreviewState invoke(SubOnlyLivePreviewState sub_only_live_preview_state) {
        SubOnlyLivePreviewState sub_only_live_preview_state2 = sub_only_live_preview_state;
        return SubOnlyLivePreviewState.copy$default(sub_only_live_preview_state2, new ResultHolder(Boolean.valueOf(this.allowed)), null, 6);
    }
}
