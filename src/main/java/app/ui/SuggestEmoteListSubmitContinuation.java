/*
 * Continuation object for the suggest page repository's submit flow, holding the resumed result
 * and an integer label as mutable state.
 */
package app.ui;

@SuspendMetadata(
   c = "com.bytedance.android.livesdk.comp.impl.subscription.business.perks.emote.suggestemote.repo.SuggestEmotePageRepo$operator$1",
   f = "SuggestEmotePageRepo.kt",
   l = {82, 88},
   m = "submitEmoteList"
)
public final class SuggestEmoteListSubmitContinuation extends ContinuationBase {
    public Object result;

    public int label;

    public final UserEmoteRepository repository;

    public SuggestEmoteListSubmitContinuation(UserEmoteRepository repository, CoroutineContinuation<? super SuggestEmoteListSubmitContinuation> continuation) {
        super((CoroutineContinuation) continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("SuggestEmotePageRepo@7020.operator$1$submitEmoteList$1");
        this.result = result;
        // On resume it records the result, sets the sign bit of label, and calls
        // repository.fetchEmoteModel with a null context, item and params and with itself as the
        // continuation, then returns whatever that call yields.
        this.label |= Integer.MIN_VALUE;
        Object value = this.repository.fetchEmoteModel(null, null, null, this);
        TraceLogger.end("SuggestEmotePageRepo@7020.operator$1$submitEmoteList$1");
        return value;
    }
}
