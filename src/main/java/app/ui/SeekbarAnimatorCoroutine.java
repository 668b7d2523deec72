/*
 * One-argument suspend block that reacts to a visibility flag on a PlayerOverlayLayout. It shows
 * or hides the seekbar, cancels any running alpha animator, then creates, stores and starts a new
 * one. With visible true, the seekbar is hidden and the animator comes from createAnimator(1.0f,
 * 0.1f). With false, the seekbar is shown and it comes from createAnimator(0.1f, 1.0f). create
 * copies layout and flag into a fresh instance that invoke runs with Unit.
 */
package app.ui;

import android.animation.ValueAnimator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@DebugMetadata(c = "com.ss.android.ugc.aweme.pcs.course.videoplayerpage.playerview.ui.PlayerOverlayPortraitLayout$initObserver$1$2$1$1", f = "PlayerOverlayPortraitLayout.kt", l = {}, m = "invokeSuspend")
public final class SeekbarAnimatorCoroutine extends SuspendLambda implements Function1 {
    public final PlayerOverlayLayout layout;
    public final boolean visible;

    public SeekbarAnimatorCoroutine(PlayerOverlayLayout layout, Continuation continuation, boolean visible) {
        super(1, continuation);
        this.layout = layout;
        this.visible = visible;
    }

    @Override
    public Continuation<Unit> create(Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SeekbarAnimatorCoroutine(this.layout, continuation, this.visible);
    }

    @Override
    public Object invoke(Object continuation) {
        return ((SeekbarAnimatorCoroutine) this.create((Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object obj) {
        TraceSection.begin("PlayerOverlayPortraitLayout@af76.initObserver$1$2$1$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        SeekBarLayout seekbarContainer = this.layout.getSeekbarContainer();
        if (seekbarContainer != null) {
            // Seekbar visibility is the opposite of the flag and is skipped when the layout has no
            // seekbar container.
            seekbarContainer.setSeekbarVisibility(!this.visible);
        }
        // The previous animator is cancelled before the field is overwritten, so it doesn't keep
        // running once the layout no longer holds a reference to it.
        ValueAnimator alphaAnimator = this.layout.alphaAnimator;
        if (alphaAnimator != null) {
            alphaAnimator.cancel();
        }
        PlayerOverlayLayout layout = this.layout;
        ValueAnimator animator = this.visible
                ? layout.createAnimator(1.0f, 0.1f)
                : layout.createAnimator(0.1f, 1.0f);
        layout.alphaAnimator = animator;
        // Read back from the field, so the animator started is the one now stored on the layout.
        ValueAnimator alphaAnimator2 = this.layout.alphaAnimator;
        if (alphaAnimator2 != null) {
            alphaAnimator2.start();
        }
        Unit unit = Unit.INSTANCE;
        TraceSection.end("PlayerOverlayPortraitLayout@af76.initObserver$1$2$1$1");
        return unit;
    }
}
