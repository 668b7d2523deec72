/*
 * Coroutine body run from the story paywall cell overlay component's view creation that registers
 * a StoryPaywallPanelCallback for the comment panel on the AdEventTracker of the component's
 * context. It does not suspend: after rethrowing a failed result it does the registration, when a
 * context exists, and returns Unit. create binds the same component to a new completion, and
 * invoke runs that copy at once with Unit.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.videohotswap.overlay.StoryPaywallComponentTrigger;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.CoroutineScope;

@DebugMetadata(c = "com.ss.android.ugc.aweme.videohotswap.overlay.StoryPaywallComponentTrigger$StoryPaywallCellOverlayComponent$onViewCreated$6", f = "StoryPaywallComponentTrigger.kt", l = {}, m = "invokeSuspend")
public final class StoryPaywallStateCollector extends SuspendLambda implements Function2 {
    public final StoryPaywallComponentTrigger.StoryPaywallCellOverlayComponent component;

    @Override
    public final Object invokeSuspend(Object result) {
        Context it;
        TraceLogger.begin("StoryPaywallComponentTrigger$StoryPaywallCellOverlayComponent@c7e.onViewCreated$6");
        CoroutineSingletons.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure(result);
        Context context = this.component.getContext();
        // Without a context no callback is registered, so the comment panel never toggles clean
        // mode or visibility for this component, and the body still completes normally.
        if(context != null) {
            it = context;
            // Registration happens once per run; each run builds a new StoryPaywallPanelCallback
            // bound to the same component.
            AdEventTracker.of(it, null).observePanel("comment_panel", new StoryPaywallPanelCallback(this.component));
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("StoryPaywallComponentTrigger$StoryPaywallCellOverlayComponent@c7e.onViewCreated$6");
        return unit;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // Each invoke creates a new instance through create and runs its body immediately; the
        // value argument is not read by the body.
        return ((CoroutineScope) (Object) create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    public StoryPaywallStateCollector(StoryPaywallComponentTrigger.StoryPaywallCellOverlayComponent component, Continuation<? super StoryPaywallStateCollector> completion) {
        this.component = component;
        super(2, (Continuation) completion);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Only the component reference is copied, so every run gets a fresh instance with the
        // supplied completion.
        return (Continuation<Unit>) (Continuation) new StoryPaywallStateCollector(this.component, (Continuation) completion);
    }
}
