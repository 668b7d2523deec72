/*
 * Carries the state of a suspended startGroupShotOutsideChatForceTemplateId call. It keeps the
 * selected template, the host activity and the out-of-chat entry, along with the step label and
 * the resumed result. It resumes by calling that method again with itself as the continuation.
 */
package app.ui;

import com.ss.android.ugc.aweme.IMAiGroupShotConfig;
import com.ss.android.ugc.aweme.IMAiGroupShotServiceImpl;
import com.ss.android.ugc.aweme.aigroupshot.AIGroupShotEntry;

@SuspendDebugInfo(
         c = "com.ss.android.ugc.aweme.IMAiGroupShotServiceImpl",
         f = "IMAiGroupShotServiceImpl.kt",
         l = 134,
         m = "startGroupShotOutsideChatForceTemplateId"
)
public final class StartOutsideChatForceTemplateContinuation extends SuspendContinuationImpl {
    public IMAiGroupShotConfig.TemplateConfig.Selected selected;
    public HostActivity scope;
    public AIGroupShotEntry.OutChat outChat;

    public Object result;

    public int label;

    public final IMAiGroupShotServiceImpl service;

    public StartOutsideChatForceTemplateContinuation(IMAiGroupShotServiceImpl service, SuspendContinuation<? super StartOutsideChatForceTemplateContinuation> completion) {

        super((SuspendContinuation)completion);
        this.service = service;
    }

    public Object invokeSuspend(Object result) {
        TraceLogger.begin("IMAiGroupShotServiceImpl@5e19.startGroupShotOutsideChatForceTemplateId$1");
        this.result = result;

        // The sign bit is set after the result is stored and before re-entry, so label 1 becomes
        // -2147483647. The four null arguments leave the resumed call to rely on this object's
        // fields.
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.service.startGroupShotOutsideChatForceTemplateId(null, null, null, null, this);
        TraceLogger.end("IMAiGroupShotServiceImpl@5e19.startGroupShotOutsideChatForceTemplateId$1");
        return outcome;
    }
}
