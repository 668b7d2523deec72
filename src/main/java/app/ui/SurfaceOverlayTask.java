/*
 * Main-thread task that sets the media-overlay z-order flag of the owner's surface view; it does
 * nothing when the view is null.
 */
package app.ui;

import android.view.SurfaceView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SurfaceOverlayTask extends Lambda implements Function0<Object> {
    public final /* synthetic */ LinkMicSurfaceRenderView owner;
    /**
     * Value passed to setZOrderMediaOverlay when the task runs.
     */
    public final /* synthetic */ boolean mediaOverlay;

    public SurfaceOverlayTask(LinkMicSurfaceRenderView view, boolean flag) {
        super(0);
        this.owner = view;
        this.mediaOverlay = flag;
    }

    @Override
    public final Object invoke() {
        SurfaceView view = owner.surfaceView;
        if (view != null) {
            view.setZOrderMediaOverlay(mediaOverlay);
        }
        return Unit.INSTANCE;
    }
}
