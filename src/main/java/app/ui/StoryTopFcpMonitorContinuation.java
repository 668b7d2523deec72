/*
 * Reports one monitoring event from a coroutine body. It puts fcpResult into a new JSONObject
 * under story_top_fcp_result and passes it to EventLogger13.trackText2ImageJson with the event
 * name story_top_area_fcp_policy_res_monitor. invoke has create build a fresh instance with the
 * same value, storing create's first argument in result, and runs invokeSuspend with
 * Unit.INSTANCE.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.json.JSONObject;

import sio.SuspendBlock;

@CoroutineDebugMetadata(c = "com.ss.android.ugc.aweme.story.feed.immersive.component.toparea.StoryImmersiveTopAreaComponent$onMonitorFcpPolicyDone$1", f = "StoryImmersiveTopAreaComponent.kt", l = {}, m = "invokeSuspend")
public final class StoryTopFcpMonitorContinuation extends CoroutineLambda implements Function2 {
    public Object result;

    public final int fcpResult;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("StoryImmersiveTopAreaComponent@471a.onMonitorFcpPolicyDone$1");
        CoroutineMarkers.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        int i = this.fcpResult;
        // Catching Throwable keeps any failure in building or sending the event from escaping the
        // body. The trace section is still ended and Unit.INSTANCE is still returned whether or
        // not the event went out.
        try {
            JSONObject jSONObject = new JSONObject();
            // Example: fcpResult 2 yields the JSON {"story_top_fcp_result":2}.
            jSONObject.put("story_top_fcp_result", i);
            EventLogger13.trackText2ImageJson("story_top_area_fcp_policy_res_monitor", jSONObject);
            Result2.constructor_impl(Unit.INSTANCE);
        } catch (Throwable th) {
            Result2.constructor_impl(new ResultFailure(th));
        }
        Unit unit = Unit.INSTANCE;
        TraceSection.end("StoryImmersiveTopAreaComponent@471a.onMonitorFcpPolicyDone$1");
        return unit;
    }

    // i becomes fcpResult, copied to every instance create builds.
    public StoryTopFcpMonitorContinuation(int i, CoroutineContinuation<? super StoryTopFcpMonitorContinuation> continuation) {
        super(2, (CoroutineContinuation) continuation);
        this.fcpResult = i;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> continuation) {
        StoryTopFcpMonitorContinuation storyTopFcpMonitorContinuation = new StoryTopFcpMonitorContinuation(this.fcpResult, (CoroutineContinuation) continuation);
        storyTopFcpMonitorContinuation.result = obj;
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) storyTopFcpMonitorContinuation;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SuspendBlock) (Object) create(obj, (CoroutineContinuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
