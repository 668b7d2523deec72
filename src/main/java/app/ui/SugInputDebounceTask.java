/*
 * Coroutine body run for each debounced query change. It updates the shared counters in
 * SugInputTrackerState and stores a fresh InputFeatures there. Each run compares the new query
 * length with the length stored by the previous run, so runs must see changes in order for the
 * added and deleted counts to stay consistent.
 */
package app.ui;

import coroutines.ContinuationBase;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

@DebugMetadata(c = "com.ss.android.ugc.aweme.search.middle.preload.SugInputTracker$handleInputDebounce$2", f = "SugInputTracker.kt", l = {}, m = "invokeSuspend")
public final class SugInputDebounceTask extends SuspendLambda implements Function2 {
    public final CharSequence query;

    public SugInputDebounceTask(CharSequence query, Continuation<? super SugInputDebounceTask> completion) {
        super(2, (Continuation) completion);
        this.query = query;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new SugInputDebounceTask(query, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ContinuationBase) (Object) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        TraceLogger.begin("SugInputTracker@89a0.handleInputDebounce$2");
        SuspendIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(value);
        CharSequence query = this.query;
        // A null query is treated as empty, which triggers the full reset below.
        if (query == null) {
            query = "";
        }

        long nowMs = System.currentTimeMillis();
        String text = query.toString();
        int nowLength = text.length();

        // Counters restart on the first event and whenever typing resumes after an empty query.
        if (SugInputTrackerState.lastEventTime == -1 || (SugInputTrackerState.lastLength == 0 && nowLength > 0)) {
            SugInputTrackerState.deletedChars = 0;
            SugInputTrackerState.addedChars = 0;
        }

        // Clearing the query resets every counter; the -1 in lastEventTime is overwritten with the
        // current time at the end of this run.
        if (nowLength == 0) {
            SugInputTrackerState.lastEventTime = -1;
            SugInputTrackerState.deletedChars = 0;
            SugInputTrackerState.lastLength = 0;
            SugInputTrackerState.addedChars = 0;
        }

        // Worked example after a fresh start: typing "cat" gives length 3 and addedChars 3;
        // deleting back to "ca" then gives length -1 and deletedChars 1, so the ratio is 1/3.
        int length = nowLength - SugInputTrackerState.lastLength;
        if (length > 0) {
            SugInputTrackerState.addedChars += length;
        } else if (length < 0) {
            SugInputTrackerState.deletedChars += -length;
        }

        double backSpaceRatio = SugInputTrackerState.addedChars > 0
                ? (double) SugInputTrackerState.deletedChars / SugInputTrackerState.addedChars
                : 0.0;

        double isQueryEndWithSpace = StringsKt.endsWith(text, " ", false)
                ? 1.0
                : 0.0;

        // Values are scaled before the clamp call. 3 added characters give 0.15, a 30-character
        // paste gives 1.5, which the clamp bounds to 1.0, and a query of length 6 gives 0.12.
        double addInLastEvent = MathUtils4.clamp(length / 20.0, -1.0, 1.0);
        double queryLength = MathUtils4.clamp(nowLength / 50.0, 0.0, 1.0);

        SugInputTrackerState.lastEventTime = nowMs;
        SugInputTrackerState.lastLength = nowLength;
        // Only the backspace ratio is clamped here; the other three values are already scaled and
        // bounded above.
        SugInputTrackerState.features = new InputFeatures(
                MathUtils4.clamp(backSpaceRatio, 0.0, 1.0),
                isQueryEndWithSpace,
                addInLastEvent,
                queryLength
        );

        Unit unit = Unit.INSTANCE;
        TraceLogger.end("SugInputTracker@89a0.handleInputDebounce$2");
        return unit;
    }

}
