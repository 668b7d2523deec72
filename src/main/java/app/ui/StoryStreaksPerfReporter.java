/*
 * Reports a story streaks editing performance event, then zeroes the shared
 * StoryStreaksPerfCounters, as a suspend lambda. The total duration, multi-poster flag and
 * downgrade value are captured at construction. The three section durations are read from the
 * static counters when the body runs. Any throwable inside the reporting block is wrapped in a
 * failure result and passed to ErrorReporter19 rather than escaping. invoke goes through create,
 * which copies the captured values and stores its first argument in p$.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.social.sticker.editcomponent.streak.util.StoryStreaksCreationPerf$finished$1", f = "StoryStreaksCreationPerf.kt", l = {}, m = "invokeSuspend")
public final class StoryStreaksPerfReporter extends SuspendLambda implements Function2 {
    public Object p$;
    public final int $downgrade;
    public final long $durationAll;
    public final boolean $isMultiPoster;

    // The parameter order differs from the field order: i is the downgrade, j is the total
    // duration, and z is the multi-poster flag.
    public StoryStreaksPerfReporter(int i, long j, boolean z, Continuation continuation) {
        super(2, continuation);
        this.$durationAll = j;
        this.$isMultiPoster = z;
        this.$downgrade = i;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("StoryStreaksCreationPerf@3892.finished$1");
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure(obj);
        long j = this.$durationAll;
        boolean z = this.$isMultiPoster;
        int i = this.$downgrade;
        Object constructor_impl;
        try {
            EventParams3 eventParams3 = new EventParams3();
            eventParams3.putLong(j, "params_duration_all");
            eventParams3.putLong(StoryStreaksPerfCounters.durationTopText, "params_duration_top_text");
            eventParams3.putLong(StoryStreaksPerfCounters.durationMiddleFire, "params_duration_middle_fire");
            eventParams3.putLong(StoryStreaksPerfCounters.durationBottomInfo, "params_duration_bottom_info");
            // The flag is sent as an int: 1 for true, 0 for false.
            eventParams3.putInt(z ? 1 : 0, "params_is_multi_poster");
            eventParams3.putInt(i, "params_multi_poster_downgrade");
            EventLogger13.trackEventAll("story_streaks_perf_in_edit", eventParams3.params);
            // The counters are zeroed only after the event is tracked. If any put call or the
            // tracking call throws, the counters keep their values.
            StoryStreaksPerfCounters.durationAll = 0;
            StoryStreaksPerfCounters.durationTopText = 0;
            StoryStreaksPerfCounters.durationMiddleFire = 0;
            StoryStreaksPerfCounters.durationBottomInfo = 0;
            constructor_impl = Unit.INSTANCE;
            Result2.constructor_impl(constructor_impl);
        } catch (Throwable th) {
            constructor_impl = new ResultFailure(th);
            Result2.constructor_impl(constructor_impl);
        }
        // A non-null exception here is reported with a fixed message, and the coroutine still
        // returns Unit.
        Throwable exceptionOrNull_impl = Result2.exceptionOrNull_impl(constructor_impl);
        if (exceptionOrNull_impl != null) {
            ErrorReporter19.reportError(exceptionOrNull_impl, "story x streaks edit metrics report error");
        }
        Unit unit = Unit.INSTANCE;
        TraceSection.end("StoryStreaksCreationPerf@3892.finished$1");
        return unit;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        long j = this.$durationAll;
        boolean z = this.$isMultiPoster;
        StoryStreaksPerfReporter storyStreaksPerfReporter = new StoryStreaksPerfReporter(this.$downgrade, j, z, continuation);
        storyStreaksPerfReporter.p$ = obj;
        return (Continuation<Unit>) (Continuation) storyStreaksPerfReporter;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((StoryStreaksPerfReporter) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
