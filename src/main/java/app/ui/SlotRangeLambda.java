/*
 * State updater that stores the slide range pair, two progress offsets measured from startIndex,
 * and two TRUE flags in a copy of the scene state.
 */
package app.ui;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public final class SlotRangeLambda extends LambdaBase implements Function1<VideoTransitionPanelSceneState, VideoTransitionPanelSceneState> {
    public final int startIndex;
    public final int endIndex;
    public final long durationMs;
    public final double ratio;

    public SlotRangeLambda(int startIndex, int endIndex, long durationMs, double ratio) {
        super(1);
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.durationMs = durationMs;
        this.ratio = ratio;
    }

    @Override
    public final VideoTransitionPanelSceneState invoke(VideoTransitionPanelSceneState state) {
        // Both offsets are truncated tenths. If toSeconds gives 1.57 for durationMs, then 15 minus
        // a startIndex of 2 yields 13; a ratio of 0.84 gives 8 - 2 = 6.
        return VideoTransitionPanelSceneState.copy$default(state, null, null, null, null, new Pair<>(this.startIndex, this.endIndex), (int) (TimeUtils2.toSeconds(this.durationMs) * 10.0F) - this.startIndex, (int) (this.ratio * 10.0F) - this.startIndex, Boolean.TRUE, Boolean.TRUE, null, 527);
    }
}
