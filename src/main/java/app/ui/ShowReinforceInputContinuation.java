/*
 * Holds the suspension state for the showReinforceInput path on an AiChatInputComponent. When
 * resumed, invokeSuspend stores the resumed value, sets the top bit of label, and calls
 * checkReinforceInput again with itself. That call is wrapped in trace begin and end calls, and
 * its result is returned unchanged.
 */
package app.ui;

@ContinuationMetadata(c = "com.ss.android.ugc.tools.chat.input.component.AiChatInputFeatureComponent", f = "AiChatInputFeatureComponent.kt", l = 817, m = "showReinforceInput")
public final class ShowReinforceInputContinuation extends SuspendContinuationImpl {
    public Object result;
    public final AiChatInputComponent this$0;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AiChatInputFeatureComponent@26d0.showReinforceInput$1");
        this.result = obj;
        // Under the Kotlin coroutine convention, the high bit marks this object as a resumed
        // continuation rather than a fresh call.
        this.label |= 0x80000000;
        Object showReinforceInput = this.this$0.checkReinforceInput(this);
        TraceLogger.end("AiChatInputFeatureComponent@26d0.showReinforceInput$1");
        return showReinforceInput;
    }

    public ShowReinforceInputContinuation(AiChatInputComponent aIChatInputComponent, Continuation<? super ShowReinforceInputContinuation> continuation) {
        super(continuation);
        this.this$0 = aIChatInputComponent;
    }
}
