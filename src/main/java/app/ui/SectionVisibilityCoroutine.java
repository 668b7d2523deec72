/*
 * One-argument suspend block that switches four sections of a PlayerOverlayLayout (header, detail,
 * center, bottom) between visible and invisible. The flag is inverted: visible true hides all four
 * sections, false shows them. Flag and layout are final fields; create copies both into a new
 * instance, and invoke runs invokeSuspend on that copy with Unit. The body completes without
 * suspending.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@DebugMetadata(c = "com.ss.android.ugc.aweme.pcs.course.videoplayerpage.playerview.ui.PlayerOverlayPortraitLayout$initObserver$1$1$1$1", f = "PlayerOverlayPortraitLayout.kt", l = {}, m = "invokeSuspend")
public final class SectionVisibilityCoroutine extends SuspendLambda implements Function1 {
    // Captured at construction; true leads to setInvisible on every section, false to setVisible.
    public final boolean visible;
    public final PlayerOverlayLayout layout;

    public SectionVisibilityCoroutine(PlayerOverlayLayout layout, Continuation continuation, boolean visible) {
        super(1, continuation);
        this.visible = visible;
        this.layout = layout;
    }

    @Override
    public Continuation<Unit> create(Continuation<?> continuation) {
        // The copy gets the same flag and layout, so every invoke acts on the values captured
        // originally.
        boolean flag = this.visible;
        return (Continuation<Unit>) (Continuation) new SectionVisibilityCoroutine(this.layout, continuation, flag);
    }

    @Override
    public Object invoke(Object continuation) {
        return ((SectionVisibilityCoroutine) this.create((Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object obj) {
        TraceSection.begin("PlayerOverlayPortraitLayout@af76.initObserver$1$1$1$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        boolean visible = this.visible;
        PlayerOverlayLayout layout = this.layout;
        // Both branches change the sections one at a time in the order header, detail, center,
        // bottom.
        if (visible) {
            LiveUtilsKt.setInvisible(layout.getHeaderSection());
            LiveUtilsKt.setInvisible(layout.getDetailSection());
            LiveUtilsKt.setInvisible(layout.getCenterSection());
            LiveUtilsKt.setInvisible(layout.getBottomSection());
        } else {
            LiveUtilsKt.setVisible(layout.getHeaderSection());
            LiveUtilsKt.setVisible(layout.getDetailSection());
            LiveUtilsKt.setVisible(layout.getCenterSection());
            LiveUtilsKt.setVisible(layout.getBottomSection());
        }
        Unit unit = Unit.INSTANCE;
        TraceSection.end("PlayerOverlayPortraitLayout@af76.initObserver$1$1$1$1");
        return unit;
    }
}
