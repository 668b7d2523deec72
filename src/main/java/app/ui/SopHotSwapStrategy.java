/*
 * Hot-swap strategy of type sop_hotswap whose candidates are the Awemes that the live service,
 * obtained lazily through LiveOuterServiceProvider2, reports as SOP candidates. Each getSwapType
 * call builds a new VideoHotSwapType.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public final class SopHotSwapStrategy extends SlotTable {
    public final DeferredValue2 liveService$delegate = LazyFactory2.lazy(new LiveOuterServiceProvider2());

    @Override
    public final VideoHotSwapType getSwapType() {
        return new VideoHotSwapType("sop_hotswap");
    }

    @Override
    public final boolean isCandidate(Aweme aweme) {
        return ((LiveService) this.liveService$delegate.getValue()).isSopCandidate(aweme);
    }
}
