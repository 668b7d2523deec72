/*
 * One-argument suspend block that updates a PlayerOverlayLayout's seekbar container from a
 * captured flag. It sets seekbar visibility to the opposite of the flag and buffer-bar visibility
 * to the flag itself. For example, visible true hides the seekbar and shows the buffer bar. create
 * copies layout and flag; invoke runs the copy with Unit without suspending.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@DebugMetadata(c = "com.ss.android.ugc.aweme.pcs.course.videoplayerpage.playerview.ui.PlayerOverlayPortraitLayout$initObserver$1$3$1$1", f = "PlayerOverlayPortraitLayout.kt", l = {}, m = "invokeSuspend")
public final class SeekbarVisibilityCoroutine extends SuspendLambda implements Function1 {
    public final PlayerOverlayLayout layout;
    public final boolean visible;

    public SeekbarVisibilityCoroutine(PlayerOverlayLayout layout, Continuation continuation, boolean visible) {
        super(1, continuation);
        this.layout = layout;
        this.visible = visible;
    }

    @Override
    public Continuation<Unit> create(Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SeekbarVisibilityCoroutine(this.layout, continuation, this.visible);
    }

    @Override
    public Object invoke(Object continuation) {
        return ((SeekbarVisibilityCoroutine) this.create((Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object obj) {
        TraceSection.begin("PlayerOverlayPortraitLayout@af76.initObserver$1$3$1$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        SeekBarLayout seekbarContainer = this.layout.getSeekbarContainer();
        if (seekbarContainer != null) {
            seekbarContainer.setSeekbarVisibility(!this.visible);
        }
        // Each update has its own lookup and null check, so a null container skips that update
        // alone.
        SeekBarLayout seekbarContainer2 = this.layout.getSeekbarContainer();
        if (seekbarContainer2 != null) {
            seekbarContainer2.setBufferBarVisibility(this.visible);
        }
        Unit unit = Unit.INSTANCE;
        TraceSection.end("PlayerOverlayPortraitLayout@af76.initObserver$1$3$1$1");
        return unit;
    }
}
