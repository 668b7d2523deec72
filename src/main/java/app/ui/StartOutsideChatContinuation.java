/*
 * Carries the state of a suspended startGroupShotOutsideChat call. It keeps the template
 * selection, the out-of-chat entry, the host activity, a step label and the resumed result. It
 * resumes by calling that method again with itself as the continuation.
 */
package app.ui;

import com.ss.android.ugc.aweme.IMAiGroupShotConfig;
import com.ss.android.ugc.aweme.IMAiGroupShotServiceImpl;
import com.ss.android.ugc.aweme.aigroupshot.AIGroupShotEntry;

@SuspendDebugInfo(
         c = "com.ss.android.ugc.aweme.IMAiGroupShotServiceImpl",
         f = "IMAiGroupShotServiceImpl.kt",
         l = 112,
         m = "startGroupShotOutsideChat"
)
public final class StartOutsideChatContinuation extends SuspendContinuationImpl {
    public IMAiGroupShotConfig.TemplateConfig.Selecting selecting;
    public AIGroupShotEntry.OutChat outChat;
    public HostActivity scope;
    public int label;
    public Object result;


    public final IMAiGroupShotServiceImpl service;

    public StartOutsideChatContinuation(IMAiGroupShotServiceImpl service, SuspendContinuation<? super StartOutsideChatContinuation> completion) {
        super((SuspendContinuation)completion);
        this.service = service;
    }

    public Object invokeSuspend(Object result) {
        TraceLogger.begin("IMAiGroupShotServiceImpl@5e19.startGroupShotOutsideChat$1");
        this.result = result;
        this.label |= Integer.MIN_VALUE;

        // All five arguments are null, so anything the resumed call needs must come from this
        // object. label has its sign bit set first, so label 2 becomes -2147483646.
        Object outcome = this.service.startGroupShotOutsideChat(null, null, null, null, null, this);
        TraceLogger.end("IMAiGroupShotServiceImpl@5e19.startGroupShotOutsideChat$1");
        return outcome;
    }
}
