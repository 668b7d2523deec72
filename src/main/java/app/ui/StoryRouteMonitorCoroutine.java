/*
 * Suspend lambda that logs a route monitoring event for the captured host activity. After
 * rethrowing a failed incoming result, the body puts the data URI of the activity's intent into a
 * parameter set. It sends that set as story_special_route_monitor to the event tracker and reports
 * the same name to an error reporter. Any Throwable from this work is caught and discarded. invoke
 * runs a copy made by create immediately with Unit.
 */
package app.ui;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.ContinuationBase;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.detail.ui.helper.StoryDetailFragmentExtKt$enableStoryDetailFlattenFragmentHierarchy$1$1$1", f = "StoryDetailFragmentExt.kt", l = {}, m = "invokeSuspend")
public final class StoryRouteMonitorCoroutine extends SuspendLambda implements Function2 {
    public final StoryHostActivity hostActivity;
    public Object result;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("StoryDetailFragmentExtKt@9b0f.enableStoryDetailFlattenFragmentHierarchy$1$1$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        Activity activity = this.hostActivity;
        try {
            ParamsBuilder paramsBuilder = new ParamsBuilder();
            // String.valueOf turns a missing data URI into the text "null" instead of throwing,
            // and putSanitized receives that text.
            paramsBuilder.putSanitized("uri", String.valueOf(activity.getIntent().getData()));
            EventTracker43.trackEventAll("story_special_route_monitor", paramsBuilder.params);
            // Runs only if tracking did not throw, since both calls share one try block.
            ErrorReporter22.report("story_special_route_monitor");
            Result2.wrap(Unit.INSTANCE);
        } catch (Throwable th) {
            Result2.wrap(new ResultFailure(th));
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("StoryDetailFragmentExtKt@9b0f.enableStoryDetailFlattenFragmentHierarchy$1$1$1");
        return unit;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ContinuationBase) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public StoryRouteMonitorCoroutine(StoryHostActivity activity, Continuation<? super StoryRouteMonitorCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.hostActivity = activity;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each invoke works on its own new instance that holds the same activity.
        StoryRouteMonitorCoroutine coroutineScope = new StoryRouteMonitorCoroutine(this.hostActivity, (Continuation) continuation);
        coroutineScope.result = obj;
        return (Continuation<Unit>) (Continuation) coroutineScope;
    }
}
