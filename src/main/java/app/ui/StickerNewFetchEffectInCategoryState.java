/*
 * Continuation state for StickerEffectDataSourceNew. It has the same shape as the
 * EffectRepository3 downloadEffect state, but it is bound to this data source. Resuming it stores
 * the value, flags the label and calls downloadEffect with this object as the last argument.
 */
package app.ui;

@SuspendMetadata(c = "com.bytedance.android.live.effect.sticker.data.StickerEffectDataSourceNew", f = "StickerEffectDataSourceNew.kt", l = 341, m = "fetchEffectInCategoryFromRemote")
public final class StickerNewFetchEffectInCategoryState extends ContinuationBase {
    public Object L$0;
    public Object L$1;
    /**
     * A long slot next to the two object slots; this class never reads it.
     */
    public long J$0;
    public Object result;
    public int label;
    /**
     * The data source whose downloadEffect is called. It is set once in the constructor.
     */
    public final StickerEffectDataSourceNew this$0;

    public StickerNewFetchEffectInCategoryState(StickerEffectDataSourceNew stickerEffectDataSourceNew, ResumeCallback<? super StickerNewFetchEffectInCategoryState> continuation) {
        super(continuation);
        this.this$0 = stickerEffectDataSourceNew;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("StickerEffectDataSourceNew@a057.fetchEffectInCategoryFromRemote$1");
        // The value is recorded before the call so it is present on this object.
        this.result = obj;
        // sign bit marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        // Four nulls come before this object. The result of downloadEffect is handed back as is.
        obj = this.this$0.downloadEffect(null, null, null, null, this);
        TraceSection.end("StickerEffectDataSourceNew@a057.fetchEffectInCategoryFromRemote$1");
        return obj;
    }
}
