/*
 * Continuation object for the mention input handler's getSpecificMentionData suspend function.
 * Each resumption saves the value delivered, ORs the sign bit into resultState and calls
 * getSpecificMentionData(null, this) again. Trace begin and end markers wrap the call, and its
 * return value, a final result or a suspension signal, is returned unchanged.
 */
package app.ui;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.aiuikit.api.pages.creation.input.AICreationInputComponent$buildMentionEditComponent$inputBoxEventHandler$1", f = "AICreationInputComponent.kt", l = 296, m = "getSpecificMentionData")
public final class SpecificMentionDataContinuation extends SuspendContinuationImpl {
    public final MentionInputEventHandler handler;
    public Object result;
    public int resultState;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AICreationInputComponent@8873.buildMentionEditComponent$inputBoxEventHandler$1$getSpecificMentionData$1");
        this.result = obj;
        // The sign bit is added without clearing other bits of resultState.
        this.resultState |= Integer.MIN_VALUE;
        // Giving this frame back as the continuation lets the handler continue from its last
        // suspension.
        Object specificMentionData = this.handler.getSpecificMentionData(null, this);
        TraceLogger.end("AICreationInputComponent@8873.buildMentionEditComponent$inputBoxEventHandler$1$getSpecificMentionData$1");
        return specificMentionData;
    }

    public SpecificMentionDataContinuation(MentionInputEventHandler mentionInputEventHandler, Continuation<? super SpecificMentionDataContinuation> continuation) {
        super(continuation);
        this.handler = mentionInputEventHandler;
    }
}
