/*
 * Coroutine body that sends a "story_viewer_list_monitor" event with the entry source and method
 * read from StoryViewerListPerfState, the captured duration as duration_all, and version "1". It
 * then resets the shared duration, source and method. Any Throwable from building or sending is
 * wrapped in a ResultFailure instead of propagating. invoke creates a fresh instance for the given
 * continuation and runs it at once, returning Unit without suspending.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.SuspendInvoker;

@CoroutineDebugInfo(
        m = "invokeSuspend",
        c = "com.ss.android.ugc.aweme.story.feed.immersive.gallery.v2.StoryViewerListPerf$report$1",
        f = "StoryViewerListPerf.kt",
        l = {}
)
public final class StoryViewerListReportTask extends SuspendLambda implements Function2 {

    public final long duration;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("StoryViewerListPerf@e540.report$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultChecks.throwOnFailure(obj);
        // The duration comes from the constructor rather than from
        // StoryViewerListPerfState.duration, which this body only clears.
        long duration = this.duration;
        // Reporting failures are captured and ignored; the state is reset either way.
        Object result;
        try {
            ParamsBuilder builder = new ParamsBuilder();
            builder.putSanitized("enter_from", StoryViewerListPerfState.enterFrom);
            builder.putSanitized("enter_method", StoryViewerListPerfState.enterMethod);
            builder.putLong(duration, "duration_all");
            builder.putSanitized("version", "1");
            EventTracker43.trackEventAll("story_viewer_list_monitor", builder.params);
            result = Unit.INSTANCE;
            Result2.constructor_impl(result);
        } catch (Throwable th) {
            result = new ResultFailure(th);
            Result2.constructor_impl(result);
        }
        Result2.exceptionOrNull_impl(result);
        // The shared fields are read when the body runs, so any values set between launch and run
        // are the ones sent and then cleared.
        StoryViewerListPerfState.duration = 0L;
        StoryViewerListPerfState.enterFrom = "";
        StoryViewerListPerfState.enterMethod = "";
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("StoryViewerListPerf@e540.report$1");
        return unit;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SuspendInvoker) create(obj, (Continuation<?>) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public StoryViewerListReportTask(long duration, Continuation<? super StoryViewerListReportTask> continuation) {
        super(2, continuation);
        this.duration = duration;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Only the duration is captured, and the shared source and method are read fresh on each
        // run.
        return (Continuation<kotlin.Unit>) (Continuation<?>) (new StoryViewerListReportTask(duration, (Continuation<Object>) continuation));
    }
}
