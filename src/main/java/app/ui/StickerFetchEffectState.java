/*
 * Continuation state for the fetchEffect suspension in EffectRepository3. Each resumption stores
 * the value, flags the label and calls fetchEffectInfo with this object as the last argument.
 */
package app.ui;

@SuspendMetadata(c = "com.bytedance.android.live.effect.sticker.data.StickerEffectDataSource", f = "StickerEffectDataSource.kt", l = 126, m = "fetchEffect")
public final class StickerFetchEffectState extends ContinuationBase {
    public Object L$0;
    public Object L$1;
    public Object result;
    public int label;
    /**
     * The repository that receives the fetchEffectInfo call, fixed at construction.
     */
    public final EffectRepository3 this$0;

    public StickerFetchEffectState(EffectRepository3 effectRepository3, ResumeCallback<? super StickerFetchEffectState> continuation) {
        super(continuation);
        this.this$0 = effectRepository3;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("StickerEffectDataSource@9f2.fetchEffect$1");
        // The value is placed on this object before the call.
        this.result = obj;
        // sign bit marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        // Three nulls come before this object, and the value fetchEffectInfo returns is passed
        // back unchanged.
        obj = this.this$0.fetchEffectInfo(null, null, null, this);
        TraceSection.end("StickerEffectDataSource@9f2.fetchEffect$1");
        return obj;
    }
}
