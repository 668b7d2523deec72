/*
 * Holds the suspended state of AutoCutAnchorMediaProcessImpl.submitMockPostTask. L$0 to L$2 keep
 * untyped locals and L$3 the task manager across the suspension, and invokeSuspend re-enters the
 * method with itself so it resumes from label.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.asynctask.ICreationAsyncTaskManager;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.shortvideo.mvtemplate.autocut.autocutanchor.AutoCutAnchorMediaProcessImpl", f = "AutoCutAnchorMediaProcessImpl.kt", l = 588, m = "submitMockPostTask")
public final class SubmitMockPostContinuation extends ContinuationImpl {

    public Object L$0;
    public Object L$1;
    public Object L$2;
    public ICreationAsyncTaskManager L$3;
    public int label;
    public Object result;
    public final AutoCutAnchorMediaProcessImpl this$0;

    public SubmitMockPostContinuation(AutoCutAnchorMediaProcessImpl processImpl, Continuation continuation) {
        super(continuation);
        this$0 = processImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AutoCutAnchorMediaProcessImpl@74a8.submitMockPostTask$1");
        result = obj;
        // Setting label's sign bit marks a resumption before submitMockPostTask is called again
        // with null arguments and this continuation.
        label = label | 0x80000000;
        obj = this$0.submitMockPostTask(null, null, null, this);
        TraceLogger.end("AutoCutAnchorMediaProcessImpl@74a8.submitMockPostTask$1");
        return obj;
    }
}
