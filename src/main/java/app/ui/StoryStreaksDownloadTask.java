/*
 * Logs the story_streaks_perf_download_effect event with a success flag and a download success
 * count; StoryStreaksDownloadOuterTask launches it. create and invoke copy the two ints onto a new
 * task for the given continuation and run it with Unit. invokeSuspend rethrows a failed resume
 * value. It then builds and sends the event inside a try block that keeps failures as a result
 * instead of throwing them, so the trace section still closes.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.SuspendBody;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.story.streaks.util.StoryStreaksEffectPerfMonitor$logDownloadEffectResult$1$1", f = "StoryStreaksEffectPerfMonitor.kt", l = {}, m = "invokeSuspend")
public final class StoryStreaksDownloadTask extends SuspendTask implements Function2 {
    public final int success;
    public final int downloadSuccessCount;

    @Override
    public final TaskContinuation<Unit> create(Object value, TaskContinuation<?> continuation) {
        return (TaskContinuation<Unit>) (TaskContinuation) new StoryStreaksDownloadTask(this.success, this.downloadSuccessCount, (TaskContinuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SuspendBody) create(obj, (TaskContinuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.success;
        int i2 = this.downloadSuccessCount;
        TraceSection.begin("StoryStreaksEffectPerfMonitor@4457.logDownloadEffectResult$1$1");
        SuspendMarkers.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        // These copies are taken before the try block, and the logging below uses only them.
        int i3 = i;
        int i4 = i2;
        try {
            EventParams3 eventParams = new EventParams3();
            // Both fields are passed with putInt, value first, so a success of 1 and a count of 2
            // give success 1 and download_success_count 2.
            eventParams.putInt(i3, "success");
            eventParams.putInt(i4, "download_success_count");
            EventLogger13.trackEventAll("story_streaks_perf_download_effect", eventParams.params);
            obj = Unit.INSTANCE;
            Result2.constructor_impl(obj);
        } catch (Throwable th) {
            // A throw from building or sending the event is wrapped in ResultFailure instead of
            // escaping, so invokeSuspend still returns Unit.
            obj = new ResultFailure(th);
            Result2.constructor_impl(obj);
        }
        Result2.exceptionOrNull_impl(obj);
        Unit unit = Unit.INSTANCE;
        TraceSection.end("StoryStreaksEffectPerfMonitor@4457.logDownloadEffectResult$1$1");
        return unit;
    }

    public StoryStreaksDownloadTask(int i, int i2, TaskContinuation<? super StoryStreaksDownloadTask> continuation) {
        super(2, (TaskContinuation) continuation);
        this.success = i;
        this.downloadSuccessCount = i2;
    }
}
