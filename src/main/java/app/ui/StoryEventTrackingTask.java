/*
 * Sends one JSON-bodied tracking event whose parameters an optional builder fills in. `create`
 * keeps the event name and builder and binds a new completion, and `invoke` runs that copy
 * immediately. `invokeSuspend` makes a fresh empty `JSONObject`, lets the builder write into it if
 * present, then passes the name and the object to the logger.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.json.JSONObject;

@DebugMetadata(c = "com.ss.android.ugc.aweme.story.avatar.StoryUserRelationServiceImpl$sendEventTrackingAsync$1$1", f = "StoryUserRelationServiceImpl.kt", l = {}, m = "invokeSuspend")
public final class StoryEventTrackingTask extends SuspendLambda implements Function2 {
    public final Function1<JSONObject, Unit> paramsBuilder;
    public final String eventName;

    // The continuation comes between the name and the builder, so `create` must pass its arguments
    // in the same order.
    public StoryEventTrackingTask(String eventName, Continuation continuation, Function1 paramsBuilder) {
        super(2, continuation);
        this.paramsBuilder = paramsBuilder;
        this.eventName = eventName;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new StoryEventTrackingTask(this.eventName, completion, this.paramsBuilder);
    }

    @Override
    public final Object invoke(Object receiver, Object completion) {
        return ((StoryEventTrackingTask) create(receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceSection.begin("StoryUserRelationServiceImpl@f7e1.sendEventTrackingAsync$1$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(result);
        JSONObject params = new JSONObject();
        // Reading the field once into a local keeps the null check and the call on the same
        // reference.
        Function1<JSONObject, Unit> builder = this.paramsBuilder;
        // With no builder, the event is still sent, with an empty JSON object.
        if (builder != null) {
            builder.invoke(params);
        }
        // The event is sent only after the builder returns, so anything it added to `params` is
        // included.
        EventLogger13.trackText2ImageJson(this.eventName, params);
        Unit unit = Unit.INSTANCE;
        TraceSection.end("StoryUserRelationServiceImpl@f7e1.sendEventTrackingAsync$1$1");
        return unit;
    }
}
