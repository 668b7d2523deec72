/*
 * Coroutine body for the submit step. It asks the presenter's AI create service for a task id
 * built from the create param, then reports that id to the workflow callback's onProgress. create
 * rebinds the owner and param to a new continuation, and invoke runs that copy immediately. The
 * body does not suspend.
 */
package app.ui;

import com.ss.android.ugc.aweme.aikit.api.create.AICreateService;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import excluded.ContinuationImpl;

@DebugInfo(c = "com.ss.android.ugc.aweme.aigc.creation.AIGCTaskHandleComponent$submitWorkflow$1", f = "AIGCTaskHandleComponent.kt", l = {}, m = "invokeSuspend")
public final class SubmitWorkflowContinuation extends SuspendLambda implements Function2 {
    public final AigcCreationPresenter owner;
    public final AIGCCreateParam param;

    public SubmitWorkflowContinuation(AigcCreationPresenter owner, AIGCCreateParam param, Continuation<? super SubmitWorkflowContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.owner = owner;
        this.param = param;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SubmitWorkflowContinuation(this.owner, this.param, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ContinuationImpl) (Object) create(scope, (Continuation) continuation)).invokeSuspend(Unit.LIZ);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("AIGCTaskHandleComponent@9d9c.submitWorkflow$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(result);
        AICreateService createService = this.owner.getAiCreateService();
        String taskId;
        // A missing service and a null id both fall back to an empty string, so onProgress never
        // receives null; with NoOpAICreateService the id is also the empty string.
        if (createService == null || (taskId = createService.getCreateId(this.param)) == null) {
            taskId = "";
        }
        // The callback is optional; without one, the id is computed and discarded.
        WorkflowTaskCallback workflowTaskCallback = this.owner.workflowCallback;
        if (workflowTaskCallback != null) {
            workflowTaskCallback.onProgress(taskId);
        }
        Unit unit = Unit.LIZ;
        TraceLogger.end("AIGCTaskHandleComponent@9d9c.submitWorkflow$1");
        return unit;
    }
}
