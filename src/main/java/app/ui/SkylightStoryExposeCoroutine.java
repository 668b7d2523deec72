/*
 * A suspend block that records one exposure. It passes the state to ExitBlockManager.handleExpose,
 * adds one to the stored expose_count and marks the state as exposed. The body runs straight
 * through with no suspension points, between trace begin and end calls.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.ContinuationImplBase;

@CoroutineMetadata(c = "com.ss.android.ugc.aweme.base.util.SkylightStoryMafExitUtil$onExpose$1", f = "SkylightStoryMafExitUtil.kt", l = {}, m = "invokeSuspend")
public final class SkylightStoryExposeCoroutine extends SuspendTask implements Function2 {
    public final SkylightExposeState exposeState;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("SkylightStoryMafExitUtil@ecca.onExpose$1");
        CoroutineIntrinsics.getSuspendedMarker();
        ResultUtils.checkResult(obj);
        ExitBlockManager exitBlockManager = ExitBlockManager.INSTANCE;
        SkylightExposeState skylightExposeState = this.exposeState;
        exitBlockManager.getClass();
        ExitBlockManager.handleExpose(skylightExposeState);
        // A missing count reads as 0, so the first exposure stores 1.
        ExitBlockManager.storage.storeInt("expose_count", ExitBlockManager.storage.getInt("expose_count", 0) + 1);
        // This is set only after handleExpose and the count update have run.
        this.exposeState.exposed = true;
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("SkylightStoryMafExitUtil@ecca.onExpose$1");
        return unit;
    }

    // Builds a fresh instance through create and runs its body with Unit.
    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ContinuationImplBase) (Object) create(obj, (CoroutineContinuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public SkylightStoryExposeCoroutine(SkylightExposeState skylightExposeState, CoroutineContinuation<? super SkylightStoryExposeCoroutine> continuation) {
        super(2, (CoroutineContinuation) continuation);
        this.exposeState = skylightExposeState;
    }

    // Copies the same exposure state into the new instance, so every copy updates one shared
    // object.
    @Override
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> continuation) {
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new SkylightStoryExposeCoroutine(this.exposeState, (CoroutineContinuation) continuation);
    }
}
