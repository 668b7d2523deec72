/*
 * Coroutine body that asks an AvatarImageView to redraw. create copies the view into a new
 * instance for the given continuation. invoke runs it at once, so the invalidate call happens
 * within that single call between the trace begin and end markers.
 */
package app.ui;

import coroutines.SuspendStep;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineMetadata(c = "com.ss.android.ugc.profile.business.ur.socialavatar.views.SocialAvatarNewStickersCollageView$load$1$1", f = "SocialAvatarNewStickersCollageView.kt", l = {}, m = "invokeSuspend")
public final class StickersCollageRefreshContinuation extends CoroutineLambda implements Function2 {
    public final AvatarImageView view;

    public StickersCollageRefreshContinuation(AvatarImageView view, CoroutineContinuation<? super StickersCollageRefreshContinuation> continuation) {
        super(2, (CoroutineContinuation) continuation);
        this.view = view;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> continuation) {
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new StickersCollageRefreshContinuation(view, (CoroutineContinuation) continuation);
    }

    @Override
    public final Object invoke(Object cs, Object continuation) {
        return ((SuspendStep) (Object) create(cs, (CoroutineContinuation<?>) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("SocialAvatarNewStickersCollageView@3d11.load$1$1");
        SuspendIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(result);
        // invalidate only schedules a redraw; the view is drawn again on a later frame.
        view.invalidate();
        TraceLogger.end("SocialAvatarNewStickersCollageView@3d11.load$1$1");
        return Unit.INSTANCE;
    }
}
