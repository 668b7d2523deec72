/*
 * A suspend lambda in the take-photo flow. It runs onComplete, then synchronously runs the
 * pre-launch task for a shot photo under the creation ID, then dispatches the SingleCoverTask. The
 * body has no suspending call and runs inside a trace section that is closed only on normal
 * completion.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext;

import coroutines.BaseContinuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.photo.processor.OptimizeTakePhotoProcessor$onProcess$2$10", f = "OptimizeTakePhotoProcessor.kt", l = {}, m = "invokeSuspend")
public final class TakePhotoSaveCoroutine extends SuspendLambda implements Function2 {
    public final Function0<Unit> onComplete;
    public final String creationId;
    public final ShortVideoContext context;
    public final SingleCoverTask task;

    public TakePhotoSaveCoroutine(Function0<Unit> function0, String str, ShortVideoContext shortVideoContext, SingleCoverTask singleCoverTask, Continuation<? super TakePhotoSaveCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.onComplete = function0;
        this.creationId = str;
        this.context = shortVideoContext;
        this.task = singleCoverTask;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Builds a fresh instance with the same captured values and the new continuation, in
        // constructor order.
        return (Continuation<Unit>) (Continuation) new TakePhotoSaveCoroutine(onComplete, creationId, context, task, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((BaseContinuation) (Object) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("OptimizeTakePhotoProcessor@e73a.onProcess$2$10");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        // Runs before the pre-launch sync and the dispatch. If it throws, neither of them runs and
        // the trace section is not closed.
        onComplete.invoke();
        PreEmbTaskManager preEmbTaskManager = PreEmbTaskManager.INSTANCE;
        String id = creationId;
        ShortVideoContext context2 = context;
        preEmbTaskManager.getClass();
        // The pre-launch sync finishes before the cover task is dispatched, so the task is queued
        // only after this call returns.
        PreEmbTaskManager.syncPreLaunchTaskForShootPic(id, context2, true, false);
        PhotoEntryDispatcher photoEntryDispatcher = PhotoEntryDispatcher.INSTANCE;
        SingleCoverTask task2 = task;
        photoEntryDispatcher.getClass();
        // The same task object that was captured at construction is dispatched on every run.
        PhotoEntryDispatcher.dispatch(task2);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("OptimizeTakePhotoProcessor@e73a.onProcess$2$10");
        return unit;
    }
}
