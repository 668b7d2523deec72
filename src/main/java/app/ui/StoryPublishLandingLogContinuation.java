/*
 * Coroutine body that sends one story_publish_landing event, then returns Unit without suspending.
 * The event carries enter_from, landing_tab and enter_method, taken from the three captured
 * strings. invoke goes through create, which copies the strings into a new instance bound to the
 * caller's continuation.
 */
package app.ui;

import coroutine.ContinuationBase;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.story.publish.StoryPublishLandingLogger$mobStoryPublishLanding$1", f = "StoryPublishLandingLogger.kt", l = {}, m = "invokeSuspend")
public final class StoryPublishLandingLogContinuation extends SuspendLambda implements Function2 {
    public final String $enterFrom;
    public final String $enterMethod;
    public final String $landingTab;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("StoryPublishLandingLogger@4afc.mobStoryPublishLanding$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        EventParams eventParams = new EventParams();
        // Keys are added in a fixed order, and the values are the captured strings unchanged.
        eventParams.putString("enter_from", this.$enterFrom);
        eventParams.putString("landing_tab", this.$landingTab);
        eventParams.putString("enter_method", this.$enterMethod);
        EventTracker.trackEventAll("story_publish_landing", eventParams.params);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("StoryPublishLandingLogger@4afc.mobStoryPublishLanding$1");
        return unit;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((ContinuationBase) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    // Parameters come in the order enterFrom, landingTab, enterMethod, which differs from the
    // field declaration order. create passes them in this same order.
    public StoryPublishLandingLogContinuation(String str, String str2, String str3, Continuation<? super StoryPublishLandingLogContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.$enterFrom = str;
        this.$landingTab = str2;
        this.$enterMethod = str3;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new StoryPublishLandingLogContinuation(this.$enterFrom, this.$landingTab, this.$enterMethod, (Continuation) continuation);
    }
}
