package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.prompts.api.chatnotice.flow.base.ChatNoticeHandlerV2", f = "ChatNoticeHandlerV2.kt", l = {47, 191}, m = "showAndWaitTillDismissed")
public final class ShowAndWaitContinuation extends ContinuationImpl {
    public final AbstractNoticeHandler handler;
    public ChatNoticeView listener;
    public Object result;
    public int label;

    public ShowAndWaitContinuation(AbstractNoticeHandler handler, Continuation completion) {
        super(completion);
        this.handler = handler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MethodCollector.i("ChatNoticeHandlerV2@1b49.showAndWaitTillDismissed$1");
        this.result = obj;
        // Sign bit marks the state machine as resumed before re-entering the suspend function.
        this.label |= Integer.MIN_VALUE;
        // Passing this object back lets showNotice resume from the saved label.
        Object result = this.handler.showNotice(null, this);
        MethodCollector.o("ChatNoticeHandlerV2@1b49.showAndWaitTillDismissed$1");
        return result;
    }
}
