/*
 * Coroutine body that shows the like button on an enlarged avatar. It gets the like view from its
 * host, applies the host's current liked state to it, then hands the view and a new
 * UpdateLikeAvatarSuspend to LifecycleUtils2.postWithLifecycle. The captured host is the only
 * state, and it is shared with the follow-up coroutine.
 */
package app.ui;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(c = "com.ss.android.ugc.profile.business.ur.enlarge.EnlargeAvatarSocialAvatarHelper$showButtons$2$2", f = "EnlargeAvatarSocialAvatarHelper.kt", l = {}, m = "invokeSuspend")
public final class ShowButtonsSuspend extends SuspendLambda implements Function2 {
    // Host holding the lazily created like view and the liked flag read below.
    public final AvatarShareHost this$0;

    public ShowButtonsSuspend(AvatarShareHost avatarShareHost, Continuation<? super ShowButtonsSuspend> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = avatarShareHost;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ShowButtonsSuspend(this.this$0, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((ShowButtonsSuspend) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("EnlargeAvatarSocialAvatarHelper@38b.showButtons$2$2");
        CoroutineIntrinsics.getCoroutineSuspended();
        // A failed incoming result is rethrown before the host is touched.
        ResultUtils.throwOnFailure(result);
        AvatarShareHost avatarShareHost = this.this$0;
        // Reading the lazy value creates the like view on first use.
        View view = (View) avatarShareHost.likeViewLazy.getValue();
        // The current state is applied at once, so the view is right before the follow-up step
        // runs.
        AvatarShareHost.applyLikeState(view, avatarShareHost.liked);
        // The follow-up gets the same host and view, so it works on the view just updated.
        LifecycleUtils2.postWithLifecycle(view, null, new UpdateLikeAvatarSuspend(avatarShareHost, view, null), 3);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("EnlargeAvatarSocialAvatarHelper@38b.showButtons$2$2");
        return unit;
    }
}
