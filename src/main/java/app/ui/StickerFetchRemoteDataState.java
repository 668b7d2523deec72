/*
 * Continuation state for the remote data fetch in EffectRepository3. On resumption it records the
 * value, flags the label and calls fetchCategoryEffects with this object.
 */
package app.ui;

@SuspendMetadata(c = "com.bytedance.android.live.effect.sticker.data.StickerEffectDataSource", f = "StickerEffectDataSource.kt", l = 120, m = "fetchRemoteDataNew")
public final class StickerFetchRemoteDataState extends ContinuationBase {
    /**
     * This slot is typed as EffectRepository3, unlike the Object slots in sibling classes. Nothing
     * here assigns it.
     */
    public EffectRepository3 L$0;
    public Object result;
    public int label;
    /**
     * The repository that receives the fetchCategoryEffects call. It is set in the constructor.
     */
    public final EffectRepository3 this$0;

    public StickerFetchRemoteDataState(EffectRepository3 effectRepository3, ResumeCallback<? super StickerFetchRemoteDataState> continuation) {
        super(continuation);
        this.this$0 = effectRepository3;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("StickerEffectDataSource@9f2.fetchRemoteDataNew$1");
        // The value is stored before the call so it is available through this object.
        this.result = obj;
        // sign bit marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        // Null goes in first and this object second. The result is passed straight back.
        obj = this.this$0.fetchCategoryEffects(null, this);
        TraceSection.end("StickerEffectDataSource@9f2.fetchRemoteDataNew$1");
        return obj;
    }
}
