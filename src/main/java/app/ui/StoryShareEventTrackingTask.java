/*
 * Sends one tracking event with a JSON object that was built before this task was created.
 * `create` passes the same name and object reference into each new instance bound to the
 * completion, and `invoke` runs that instance once. `invokeSuspend` hands both straight to the
 * logger and adds nothing of its own.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.json.JSONObject;

@DebugMetadata(c = "com.ss.android.ugc.aweme.story.feed.immersive.vm.StoryToPostShareVM$sendEventTrackingAsync$2$1", f = "StoryToPostShareVM.kt", l = {}, m = "invokeSuspend")
public final class StoryShareEventTrackingTask extends SuspendLambda implements Function2 {
    public final String eventName;
    // The same object is shared by every copy made by `create`, so any change the caller makes to
    // it before this body runs appears in the sent event.
    public final JSONObject params;

    // The argument order is name, continuation, then params, and `create` follows it.
    public StoryShareEventTrackingTask(String eventName, Continuation continuation, JSONObject params) {
        super(2, continuation);
        this.eventName = eventName;
        this.params = params;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new StoryShareEventTrackingTask(this.eventName, completion, this.params);
    }

    @Override
    public final Object invoke(Object receiver, Object completion) {
        return ((StoryShareEventTrackingTask) create(receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceSection.begin("StoryToPostShareVM@1e14.sendEventTrackingAsync$2$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(result);
        EventLogger13.trackText2ImageJson(this.eventName, this.params);
        Unit unit = Unit.INSTANCE;
        TraceSection.end("StoryToPostShareVM@1e14.sendEventTrackingAsync$2$1");
        return unit;
    }
}
