/*
 * Kotlin suspend-state continuation for enqueueSendDynamicTask. Its fields keep that function's
 * locals across suspension points, and label records where to resume. invokeSuspend stores the
 * value it is resumed with, flags the resumption and calls the static function again with this
 * continuation. The trace section brackets that re-entry.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.message.content.TextContent;
import com.ss.android.ugc.aweme.im.message.template.service.SendMessageTemplateDynamicTask;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.im.service.impl.SendMessageTemplateServiceImpl", f = "SendMessageTemplateServiceImpl.kt", l = 100, m = "enqueueSendDynamicTask$sendDynamicTask")
public final class SendDynamicTaskContinuation extends SuspendContinuationImpl {
    public Object sharePackage;
    public Object monitorParams;
    public SendMessageTemplateDynamicTask dynamicTask;
    public Object contacts;
    public TextContent textContent;
    public SendMessageCallback2 callback;
    public Object enterFrom;
    public SendMessageTemplateService service;
    public Object eventParcel;
    public Object result;
    /**
     * The low bits index the suspension point; the top bit is the resumed flag that invokeSuspend
     * sets.
     */
    public int label;

    public SendDynamicTaskContinuation(SuspendContinuation<? super SendDynamicTaskContinuation> continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceSection.begin("SendMessageTemplateServiceImpl@4b33.enqueueSendDynamicTask$sendDynamicTask$1");
        // Saved before re-entry so the suspend function can read the resumed value from this
        // continuation.
        this.result = result;
        // Flag the continuation as resumed before re-entering the suspend function.
        this.label |= Integer.MIN_VALUE;
        Object sendDynamicTask = SendMessageTemplateService.enqueueSendDynamicTask(null, null, null, null, null, null, null, null, null, this);
        TraceSection.end("SendMessageTemplateServiceImpl@4b33.enqueueSendDynamicTask$sendDynamicTask$1");
        // Returns whatever the re-entered call yields, which may be a suspension marker or the
        // final result.
        return sendDynamicTask;
    }
}
