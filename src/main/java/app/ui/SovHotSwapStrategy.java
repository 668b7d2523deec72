/*
 * Hot-swap strategy of type sov_hotswap that asks the live service, obtained lazily through
 * LiveOuterServiceProvider3, whether an Aweme is an SOV candidate or preview.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public final class SovHotSwapStrategy extends SlotTable {
    public final DeferredValue2 liveService$delegate = LazyFactory2.lazy(new LiveOuterServiceProvider3());

    @Override
    public final VideoHotSwapType getSwapType() {
        return new VideoHotSwapType("sov_hotswap");
    }

    @Override
    public final boolean isCandidate(Aweme aweme) {
        // isSovPreview runs only when isSovCandidate returns false, because of the short-circuit
        // or.
        return ((LiveService) this.liveService$delegate.getValue()).isSovCandidate(aweme) || ((LiveService) this.liveService$delegate.getValue()).isSovPreview(aweme);
    }
}
