/*
 * Main-thread task that shows or hides the owner's surface view through
 * ViewUtils.setVisibleOrGone; it does nothing when the view is null.
 */
package app.ui;

import android.view.SurfaceView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SurfaceVisibilityTask extends Lambda implements Function0<Object> {
    public final /* synthetic */ LinkMicSurfaceRenderView owner;
    /**
     * Passed to setVisibleOrGone when the task runs.
     */
    public final /* synthetic */ boolean visible;

    public SurfaceVisibilityTask(LinkMicSurfaceRenderView view, boolean flag) {
        super(0);
        this.owner = view;
        this.visible = flag;
    }

    @Override
    public final Object invoke() {
        SurfaceView view = owner.surfaceView;
        if (view != null) {
            ViewUtils.setVisibleOrGone(view, visible);
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
