/*
 * Coroutine body that sends a result-element show event when a POV card's highlight text is shown.
 * The event is built from the card's interaction flag, the captured activity parameters and a
 * display flag. create copies the captured values into a fresh instance bound to a new completion,
 * and invoke runs that copy's invokeSuspend at once. The body has no suspension points, so it
 * finishes in one step between trace markers.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.pages.result.pov.ui.SearchPovCardAssem;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.ContinuationBase;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.search.pages.result.pov.ui.SearchPovCardAssem$onHighlightTextShow$1", f = "SearchPovCardAssem.kt", l = {}, m = "invokeSuspend")
public final class SearchPovHighlightTask extends CoroutineLambda implements Function2 {
    public final Map<String, String> $activityParams;
    public final SearchPovCardAssem this$0;
    public final boolean $isDisplay;

    public SearchPovHighlightTask(Map<String, String> paramsMap, SearchPovCardAssem searchPovCardAssem, boolean isDisplay, ContinuationRef<? super SearchPovHighlightTask> completion) {
        super(2, (ContinuationRef) completion);
        this.$activityParams = paramsMap;
        this.this$0 = searchPovCardAssem;
        this.$isDisplay = isDisplay;
    }

    @Override
    public final ContinuationRef<Unit> create(Object value, ContinuationRef<?> completion) {
        // The value argument is ignored; each start gets its own instance carrying the same three
        // captured values.
        return (ContinuationRef<Unit>) (ContinuationRef) new SearchPovHighlightTask(this.$activityParams, this.this$0, this.$isDisplay, (ContinuationRef) completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke never resumes this instance itself, only the copy that create returns.
        return ((ContinuationBase) (Object) create(obj, (ContinuationRef) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("SearchPovCardAssem@2cea.onHighlightTextShow$1");
        SuspendIntrinsics.getCOROUTINE_SUSPENDED();
        // If the coroutine was resumed with a failure, this rethrows it and no event is sent.
        ResultUtils.throwOnFailure($result);
        // isInteractionEnabled is read when the body runs, not when the task was created.
        SearchTrackEventHelper.sendResultElementShowEvent(this.this$0.isInteractionEnabled(), this.$activityParams, this.$isDisplay);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("SearchPovCardAssem@2cea.onHighlightTextShow$1");
        return unit;
    }
}
