/*
 * Logs the story_streaks_perf_fetch_effect_panel event for a fetch of the effect panel, carrying a
 * success flag, a log id, an error code and a duration. StoryStreaksPerfLogger launches it. create
 * copies the four values onto a new task for the given continuation, and invoke creates that task
 * and runs it with Unit. invokeSuspend builds the event in a try block that keeps any failure as a
 * result instead of throwing it, so the trace section closes either way.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.SuspendBody;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.story.streaks.util.StoryStreaksEffectPerfMonitor$logFetchEffectPanelResult$1", f = "StoryStreaksEffectPerfMonitor.kt", l = {}, m = "invokeSuspend")
public final class StoryStreaksFetchPanelTask extends SuspendTask implements Function2 {
    public final int success;
    public final String logId;
    public final int errorCode;
    public final long duration;

    @Override
    public final TaskContinuation<Unit> create(Object value, TaskContinuation<?> continuation) {
        int success = this.success;
        String str = this.logId;
        int errorCode2 = this.errorCode;
        long j = this.duration;
        // The constructor order is success, duration, errorCode, logId. A logger call with success
        // 1, errorCode 7, duration 350 and id abc reaches the fields as success 1, logId abc,
        // errorCode 7 and duration 350.
        return (TaskContinuation<Unit>) (TaskContinuation) new StoryStreaksFetchPanelTask(success, j, errorCode2, str, (TaskContinuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SuspendBody) create(obj, (TaskContinuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.success;
        String str = this.logId;
        int i2 = this.errorCode;
        long j = this.duration;
        TraceSection.begin("StoryStreaksEffectPerfMonitor@4457.logFetchEffectPanelResult$1");
        SuspendMarkers.getCoroutineSuspended();
        // A failure passed in as the resume value is rethrown here, outside the try block, so it
        // does escape.
        ResultUtils.throwOnFailure(obj);
        int i3 = i;
        String str2 = str;
        int i4 = i2;
        long j2 = j;
        try {
            EventParams3 eventParams = new EventParams3();
            // success goes in as an int, while error_code and duration are converted to text
            // first; an errorCode of 7 is sent as "7".
            eventParams.putInt(i3, "success");
            eventParams.putSanitized("log_id", str2);
            eventParams.putSanitized("error_code", String.valueOf(i4));
            eventParams.putSanitized("duration", String.valueOf(j2));
            EventLogger13.trackEventAll("story_streaks_perf_fetch_effect_panel", eventParams.params);
            obj = Unit.INSTANCE;
            Result2.constructor_impl(obj);
        } catch (Throwable th) {
            // Any throw while building or sending the event is captured as ResultFailure, so
            // invokeSuspend returns Unit even when logging fails.
            obj = new ResultFailure(th);
            Result2.constructor_impl(obj);
        }
        Result2.exceptionOrNull_impl(obj);
        Unit unit = Unit.INSTANCE;
        TraceSection.end("StoryStreaksEffectPerfMonitor@4457.logFetchEffectPanelResult$1");
        return unit;
    }

    public StoryStreaksFetchPanelTask(int i, long j, int i2, String str, TaskContinuation continuation) {
        super(2, continuation);
        this.success = i;
        this.logId = str;
        this.errorCode = i2;
        this.duration = j;
    }
}
