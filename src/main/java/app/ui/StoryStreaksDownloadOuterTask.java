/*
 * Hands an effect download result, made of a success flag and a download success count, to a
 * second task that logs it. invokeSuspend does no logging itself. Inside a trace section it
 * launches StoryStreaksDownloadTask with the same two values on a new scope, then returns Unit
 * without waiting for it. create and invoke copy the fields to a new task for the given
 * continuation and run it with Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.SuspendBody;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.story.streaks.util.StoryStreaksEffectPerfMonitor$logDownloadEffectResult$1", f = "StoryStreaksEffectPerfMonitor.kt", l = {}, m = "invokeSuspend")
public final class StoryStreaksDownloadOuterTask extends SuspendTask implements Function2 {
    public final int success;
    public final int downloadSuccessCount;

    @Override
    public final TaskContinuation<Unit> create(Object value, TaskContinuation<?> continuation) {
        return (TaskContinuation<Unit>) (TaskContinuation) new StoryStreaksDownloadOuterTask(this.success, this.downloadSuccessCount, (TaskContinuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SuspendBody) create(obj, (TaskContinuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.success;
        int i2 = this.downloadSuccessCount;
        TraceSection.begin("StoryStreaksEffectPerfMonitor@4457.logDownloadEffectResult$1");
        SuspendMarkers.getCoroutineSuspended();
        // A failure passed in as the resume value is rethrown before the inner task is launched.
        ResultUtils.throwOnFailure(obj);
        // The inner task is built with no continuation and launched on a fresh scope, so it runs
        // as a separate coroutine from this body.
        CoroutineLauncher4.launch(CoroutineScopeFactory.createScope(Dispatchers2.dispatcher), null, null, new StoryStreaksDownloadTask(i, i2, null), 3);
        Unit unit = Unit.INSTANCE;
        TraceSection.end("StoryStreaksEffectPerfMonitor@4457.logDownloadEffectResult$1");
        return unit;
    }

    public StoryStreaksDownloadOuterTask(int i, int i2, TaskContinuation<? super StoryStreaksDownloadOuterTask> continuation) {
        super(2, (TaskContinuation) continuation);
        this.success = i;
        this.downloadSuccessCount = i2;
    }
}
