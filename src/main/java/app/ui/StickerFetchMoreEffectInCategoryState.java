/*
 * Continuation state for EffectRepository3 that carries object, boolean and long slots. Each
 * resumption stores the value, flags the label and calls applyEffectWithOptions with this object
 * last.
 */
package app.ui;

@SuspendMetadata(c = "com.bytedance.android.live.effect.sticker.data.StickerEffectDataSource", f = "StickerEffectDataSource.kt", l = {372, 380}, m = "fetchMoreEffectInCategoryFromRemote")
public final class StickerFetchMoreEffectInCategoryState extends ContinuationBase {
    public Object L$0;
    public Object L$1;
    public boolean Z$0;
    public long J$0;
    public Object result;
    public int label;
    // The repository whose applyEffectWithOptions is called, fixed at construction.
    public final EffectRepository3 this$0;

    public StickerFetchMoreEffectInCategoryState(EffectRepository3 effectRepository3, ResumeCallback<? super StickerFetchMoreEffectInCategoryState> continuation) {
        super(continuation);
        this.this$0 = effectRepository3;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("StickerEffectDataSource@9f2.fetchMoreEffectInCategoryFromRemote$1");
        // The value is saved before the call so it is on this object when the method runs.
        this.result = obj;
        // sign bit marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        // Four nulls and two false flags come before this object. The method's result is returned
        // directly after tracing ends.
        obj = this.this$0.applyEffectWithOptions(null, null, null, null, false, false, this);
        TraceSection.end("StickerEffectDataSource@9f2.fetchMoreEffectInCategoryFromRemote$1");
        return obj;
    }
}
