/*
 * Continuation for the fetch of StickerGridAssemDataSource, keeping a StickerSearchResult slot
 * besides result and label. On resume it stores the incoming value, sets the sign bit of label,
 * and calls fetch with 0 and itself as continuation, returning whatever fetch yields.
 */
package app.ui;

/* compiled from: StickerGridAssem.kt */
@_0myo(c = "com.ss.android.ugc.aweme.im.sticker.impl.panel.ui.search.StickerGridAssem$defaultStickerSearchDataSource$2$1", f = "StickerGridAssem.kt", l = {
        75, 79}, m = "fetch")
public final class StickerSearchFetchContinuation2 extends _03Yr {
    public StickerSearchResult L$0;
    public Object result;
    public int label;
    public final StickerGridAssemDataSource this$0;

    public StickerSearchFetchContinuation2(StickerGridAssemDataSource stickerGridAssemDataSource, _03KS<? super StickerSearchFetchContinuation2> continuation) {
        super((_03KS) continuation);
        this.this$0 = stickerGridAssemDataSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("StickerGridAssem@cbdd.defaultStickerSearchDataSource$2$1$fetch$1");
        this.result = obj;
        // Setting the top bit makes label negative while its low bits stay intact.
        this.label |= Integer.MIN_VALUE;
        Object fetch = this.this$0.fetch(0, this);
        TraceSection.end("StickerGridAssem@cbdd.defaultStickerSearchDataSource$2$1$fetch$1");
        return fetch;
    }
}
