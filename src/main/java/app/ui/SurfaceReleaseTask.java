/*
 * Main-thread task that detaches the owner's surface view from its parent but keeps the owner's
 * reference, so the view can be attached again later.
 */
package app.ui;

import android.view.SurfaceView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SurfaceReleaseTask extends Lambda implements Function0<Object> {
    public final /* synthetic */ LinkMicSurfaceRenderView owner;

    public SurfaceReleaseTask(LinkMicSurfaceRenderView view) {
        super(0);
        this.owner = view;
    }

    @Override
    public final Object invoke() {
        SurfaceView view = owner.surfaceView;
        // A null view means there is nothing to remove.
        if (view != null) {
            ViewUtils.removeFromParent(view);
        }
        return Unit.INSTANCE;
    }
}
