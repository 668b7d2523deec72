/*
 * One-argument suspend block that pushes a captured progress value to the seekbar container of a
 * BaseSeekbarOverlay, and does nothing when getSeekbarContainer returns null. create copies layout
 * and progress into a new instance. invoke runs invokeSuspend on that instance with Unit. The body
 * never suspends, and a trace section brackets the update.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@DebugMetadata(c = "com.ss.android.ugc.aweme.pcs.course.videoplayerpage.playerview.ui.PlayerOverlayBaseLayout$initObserver$1$1$1$1", f = "PlayerOverlayBaseLayout.kt", l = {}, m = "invokeSuspend")
public final class SeekbarProgressCoroutine extends SuspendLambda implements Function1 {
    public final BaseSeekbarOverlay layout;
    // Passed unchanged to setSeekbarProgress; no range check is done here.
    public final float progress;

    public SeekbarProgressCoroutine(BaseSeekbarOverlay layout, float progress, Continuation<? super SeekbarProgressCoroutine> continuation) {
        super(1, (Continuation) continuation);
        this.layout = layout;
        this.progress = progress;
    }

    @Override
    public Continuation<Unit> create(Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SeekbarProgressCoroutine(this.layout, this.progress, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object continuation) {
        return ((SeekbarProgressCoroutine) this.create((Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object obj) {
        TraceSection.begin("PlayerOverlayBaseLayout@52ac.initObserver$1$1$1$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        // The container is looked up on every run, so the update reaches whichever container the
        // layout holds at that moment.
        SeekBarLayout seekbarContainer = this.layout.getSeekbarContainer();
        if (seekbarContainer != null) {
            seekbarContainer.setSeekbarProgress(this.progress);
        }
        Unit unit = Unit.INSTANCE;
        TraceSection.end("PlayerOverlayBaseLayout@52ac.initObserver$1$1$1$1");
        return unit;
    }
}
