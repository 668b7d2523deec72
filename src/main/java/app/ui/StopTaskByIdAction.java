/*
 * A coroutine body that stops one creation task by its id. It logs the id under the creation
 * logger, then asks the manager to stop a one-element list holding that id. It runs without
 * suspending and returns Unit. create and invoke build a fresh instance carrying the same manager
 * and id for each run.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.asynctask.CreationAsyncTaskManagerImpl;

import java.util.Collections;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.InvokableContinuation;

@CoroutineDebugMetadata(c = "com.ss.android.ugc.aweme.aigc.asynctask.CreationAsyncTaskManagerImpl$stopTaskByTaskId$1", f = "CreationAsyncTaskManagerImpl.kt", l = {}, m = "invokeSuspend")
public final class StopTaskByIdAction extends SuspendLambdaBlock implements Function2 {
    public final String taskId;
    public final CreationAsyncTaskManagerImpl manager;

    public StopTaskByIdAction(CreationAsyncTaskManagerImpl manager, String taskId, CoroutineContinuation continuation) {
        super(2, continuation);
        this.taskId = taskId;
        this.manager = manager;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> continuation) {
        String id = this.taskId;
        // The first argument to create is not kept, so each copy depends only on the manager and
        // the id.
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new StopTaskByIdAction(this.manager, id, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument is cast to a continuation, so passing any other type throws
        // ClassCastException.
        return ((InvokableContinuation) (Object) create(obj, (CoroutineContinuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("CreationAsyncTaskManagerImpl@3207.stopTaskByTaskId$1");
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        ResultUtils.checkResult($result);
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("stopTaskByTaskId: ");
        sb.append(this.taskId);
        ToolsLog.log(AigcLogTargets.creationLogger, "CreationAsyncTask", StringBuilderUtils.build(sb));
        // Collections.singletonList is immutable, so any attempt by stopTasks to change the list
        // would throw UnsupportedOperationException.
        this.manager.stopTasks(Collections.singletonList(this.taskId));
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("CreationAsyncTaskManagerImpl@3207.stopTaskByTaskId$1");
        return unit;
    }
}
