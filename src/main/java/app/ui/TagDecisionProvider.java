/*
 * A zero-argument function object that builds a cache key from the captured item params and the
 * container's decision state.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.feed.platform.cell.interact.info.horiontag.VideoTagContainer;

import kotlin.jvm.functions.Function0;

public final class TagDecisionProvider extends Lambda
        implements Function0 {
    public final VideoItemParams params;
    public final VideoTagContainer container;

    public TagDecisionProvider(VideoItemParams videoItemParams, VideoTagContainer videoTagContainer) {
        super(0);
        this.params = videoItemParams;
        this.container = videoTagContainer;
    }

    @Override
    public final Object invoke() {
        // The decision state is read on each invoke rather than at construction, so the key
        // reflects later state changes.
        return VideoItemKeys.buildCacheKey(this.params, this.container.getDecisionState());
    }
}
