/*
 * Continuation state for an interactive-effect update in EffectRepository3 that keeps only the
 * result and label. Resuming it calls updateSettings with this object as the last argument.
 */
package app.ui;

@SuspendMetadata(c = "com.bytedance.android.live.effect.sticker.data.StickerEffectDataSource", f = "StickerEffectDataSource.kt", l = {782, 789}, m = "updateInteractiveEffect")
public final class StickerUpdateInteractiveEffectState extends ContinuationBase {
    public Object result;
    public int label;
    // The repository whose updateSettings is called. It is set once at construction.
    public final EffectRepository3 this$0;

    public StickerUpdateInteractiveEffectState(EffectRepository3 effectRepository3, ResumeCallback<? super StickerUpdateInteractiveEffectState> continuation) {
        super(continuation);
        this.this$0 = effectRepository3;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("StickerEffectDataSource@9f2.updateInteractiveEffect$1");
        // The value is stored before the call, so updateSettings can read it from this object.
        this.result = obj;
        // sign bit marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        // False and null fill the first two parameters. The result is returned unchanged after
        // tracing ends.
        obj = this.this$0.updateSettings(false, null, this);
        TraceSection.end("StickerEffectDataSource@9f2.updateInteractiveEffect$1");
        return obj;
    }
}
