/*
 * Continuation object for StickerSearchRemoteSource's suspending fetch, holding the resumed result
 * and a label.
 */
package app.ui;

@_0myo(c = "com.ss.android.ugc.aweme.im.sticker.impl.ui.views.gifsearch.giphy.StickerSearchRemoteSource", f = "GiphyModule.kt", l = 60, m = "fetch")
public final class StickerSearchFetchContinuation extends _03Yr {
    public Object result;
    public int label;
    public final StickerSearchRemoteSource remoteSource;

    public StickerSearchFetchContinuation(StickerSearchRemoteSource stickerSearchRemoteSource, _03KS<? super StickerSearchFetchContinuation> continuation) {
        super((_03KS) continuation);
        this.remoteSource = stickerSearchRemoteSource;
    }

    /**
     * Records the resumed value, sets label's top bit, then calls fetch again with page 0 and this
     * object. The call is wrapped in begin and end trace marks, and whatever fetch returns is
     * passed back.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("StickerSearchRemoteSource@a5d4.fetch$1");

        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object fetch2 = remoteSource.fetch(0, this);
        TraceLogger.end("StickerSearchRemoteSource@a5d4.fetch$1");
        return fetch2;
    }
}
