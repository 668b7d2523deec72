/*
 * Main-thread task that places the owner's surface view into a container. It sets visibility,
 * detaches the view from any current parent and applies the media-overlay z-order. It then inserts
 * the view at the given index.
 */
package app.ui;

import android.view.SurfaceView;
import android.view.ViewGroup;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SurfaceAttachTask extends Lambda implements Function0<Object> {
    public final /* synthetic */ LinkMicSurfaceRenderView owner;
    public final /* synthetic */ boolean visible;
    public final /* synthetic */ boolean zOrderMediaOverlay;
    public final /* synthetic */ ViewGroup group;
    public final /* synthetic */ int index;

    public SurfaceAttachTask(LinkMicSurfaceRenderView view, boolean visible2, boolean mediaOverlay2, ViewGroup group2, int index2) {
        super(0);
        this.owner = view;
        this.visible = visible2;
        this.zOrderMediaOverlay = mediaOverlay2;
        this.group = group2;
        this.index = index2;
    }

    @Override
    public final Object invoke() {
        SurfaceView view = owner.surfaceView;
        ViewGroup vg;
        int i;
        if (view != null) {
            ViewUtils.setVisibleOrGone(view, visible);
            
            // Removal must come first, because addView rejects a child that already has a parent.
            ViewUtils.removeFromParent(view);
            
            // Set while the view is detached, before it joins the new container.
            view.setZOrderMediaOverlay(zOrderMediaOverlay);
            vg = group;
            i = index;
            // With a null group the view ends up detached, though its visibility and overlay are
            // still updated.
            if (vg != null) {
                vg.addView(view, i);
                return Unit.INSTANCE;
            }
        }
        return Unit.INSTANCE;
    }
}
