/*
 * Continuation state for a cache lookup in EffectRepository3. Each resumption records the value,
 * flags the label and calls fetchEffectByName, passing this object as the final argument.
 */
package app.ui;

@SuspendMetadata(c = "com.bytedance.android.live.effect.sticker.data.StickerEffectDataSource", f = "StickerEffectDataSource.kt", l = 572, m = "getEffectFromCache")
public final class StickerGetEffectFromCacheState extends ContinuationBase {
    public Object L$0;
    public Object L$1;
    public Object result;
    public int label;
    /**
     * The repository whose fetchEffectByName is re-entered, fixed at construction.
     */
    public final EffectRepository3 this$0;

    public StickerGetEffectFromCacheState(EffectRepository3 effectRepository3, ResumeCallback<? super StickerGetEffectFromCacheState> continuation) {
        super(continuation);
        this.this$0 = effectRepository3;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("StickerEffectDataSource@9f2.getEffectFromCache$1");
        // The resumed value is stored before the call, so fetchEffectByName finds it here.
        this.result = obj;
        // sign bit marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        // Three null arguments come before this object. The return value passes through unchanged
        // once tracing closes.
        obj = this.this$0.fetchEffectByName(null, null, null, this);
        TraceSection.end("StickerEffectDataSource@9f2.getEffectFromCache$1");
        return obj;
    }
}
