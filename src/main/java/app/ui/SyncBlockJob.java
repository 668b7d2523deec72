package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

@CoroutineDebugMetadata(c = "com.bytedance.amg.minigameruntime.common.platform_misc.DeviceOSPlatformMisc$syncBlock$1$job$1", f = "DeviceOSPlatformMisc.kt", l = {}, m = "invokeSuspend")
public final class SyncBlockJob extends SuspendLambdaBase implements Function2 {
    public final Function0<Unit> $block;

    public SyncBlockJob(Function0<Unit> function0, CoroutineContinuation<? super SyncBlockJob> continuation) {
        super(2, (CoroutineContinuation) continuation);
        $block = function0;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> continuation) {
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new SyncBlockJob($block, (CoroutineContinuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SyncBlockJob) create(obj, (CoroutineContinuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("DeviceOSPlatformMisc@ba6c.syncBlock$1$job$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        $block.invoke();
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("DeviceOSPlatformMisc@ba6c.syncBlock$1$job$1");
        return unit;
    }
}
