/*
 * Continuation object for the repository's submit flow, which keeps the resumed result and an
 * integer label as mutable state.
 */
package app.ui;

@SuspendMetadata(
   c = "com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subwave.emote.repo.SubWaveEmotePageRepo$operator$1",
   f = "SubWaveEmotePageRepo.kt",
   l = {109, 115},
   m = "submitEmoteList"
)
public final class SubWaveEmoteSubmitContinuation extends ContinuationBase {
    public Object result;

    public int label;

    public final SubWaveEmoteRepository repository;

    public SubWaveEmoteSubmitContinuation(SubWaveEmoteRepository repository, CoroutineContinuation<? super SubWaveEmoteSubmitContinuation> continuation) {
        super((CoroutineContinuation) continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("SubWaveEmotePageRepo@f526.operator$1$submitEmoteList$1");
        this.result = result;
        // Resuming stores the result, sets the sign bit of label, then calls
        // repository.fetchEmoteModel with a null context, item and params and with itself as the
        // continuation, and returns that call's value unchanged.
        this.label |= Integer.MIN_VALUE;
        Object value = this.repository.fetchEmoteModel(null, null, null, this);
        TraceLogger.end("SubWaveEmotePageRepo@f526.operator$1$submitEmoteList$1");
        return value;
    }
}
