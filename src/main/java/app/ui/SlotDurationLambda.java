/*
 * State updater that returns a copy of a VideoTransitionPanelSceneState carrying the captured
 * minValue and maxValue. Every other explicit argument is passed as null or 0, alongside the fixed
 * mask given to copy$default.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class SlotDurationLambda extends LambdaBase implements Function1<VideoTransitionPanelSceneState, VideoTransitionPanelSceneState> {
    public final long minValue;
    public final long maxValue;

    public SlotDurationLambda(long minValue, long maxValue) {
        super(1);
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    @Override
    public final VideoTransitionPanelSceneState invoke(VideoTransitionPanelSceneState state) {
        return VideoTransitionPanelSceneState.copy$default(state, null, null, this.minValue, this.maxValue, null, 0, null, null, null, null, 1011);
    }
}
