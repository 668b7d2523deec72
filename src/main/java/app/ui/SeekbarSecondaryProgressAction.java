/*
 * Suspend lambda that sets a fixed secondary progress on the overlay's seekbar container. The
 * overlay and the progress value are captured when it is built. create copies both into a new
 * instance, and invoke runs that instance's body at once with Unit. The body never suspends and
 * returns Unit inside a trace section.
 */
package app.ui;

import coroutines.BaseContinuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@DebugMetadata(c = "com.ss.android.ugc.aweme.pcs.course.videoplayerpage.playerview.ui.PlayerOverlayLandscapeLayout$initObserver$1$5$1$1", f = "PlayerOverlayLandscapeLayout.kt", l = {}, m = "invokeSuspend")
public final class SeekbarSecondaryProgressAction extends SuspendLambda implements Function1 {
    public final PlayerOverlayLandscapeLayout overlay;
    public final int progress;

    public SeekbarSecondaryProgressAction(PlayerOverlayLandscapeLayout overlay, int progress, Continuation<? super SeekbarSecondaryProgressAction> ks) {
        super(1, (Continuation) ks);
        this.overlay = overlay;
        this.progress = progress;
    }

    @Override
    public final Continuation<Unit> create(Continuation<?> ks) {
        // This one-argument form has no receiver to store, so the continuation is the only new
        // input to the copy.
        return (Continuation<Unit>) (Continuation) new SeekbarSecondaryProgressAction(this.overlay, this.progress, (Continuation) ks);
    }

    @Override
    public final Object invoke(Object obj) {
        return ((BaseContinuation) (Object) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("PlayerOverlayLandscapeLayout@1994.initObserver$1$5$1$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        SeekbarContainer seekbarContainer = this.overlay.getSeekbarContainer();
        // The container may be null, and then the value is dropped rather than kept for later. For
        // example, progress 40 with no container changes nothing.
        if (seekbarContainer != null) {
            seekbarContainer.setSeekbarSecondaryProgress(this.progress);
        }
        Unit unit = Unit.INSTANCE;
        // This end call runs only when the lookup and setter return normally, because no finally
        // block surrounds the body.
        TraceSection.end("PlayerOverlayLandscapeLayout@1994.initObserver$1$5$1$1");
        return unit;
    }
}
