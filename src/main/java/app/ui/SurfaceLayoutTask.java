/*
 * Main-thread task that sizes and positions the owner's surface view from a Rect, using
 * FrameLayout params with the rect's size and its top-left corner as margins.
 */
package app.ui;

import android.graphics.Rect;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SurfaceLayoutTask extends Lambda implements Function0<Unit> {
    public final /* synthetic */ LinkMicSurfaceRenderView owner;
    public final /* synthetic */ Rect bounds;

    public SurfaceLayoutTask(LinkMicSurfaceRenderView view, Rect rect) {
        super(0);
        this.owner = view;
        this.bounds = rect;
    }

    @Override
    public Unit invoke() {
        SurfaceView view = owner.surfaceView;
        if (view != null) {
            // Example: Rect(10,20,110,70) gives a 100x50 view with leftMargin 10 and topMargin 20.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(bounds.width(), bounds.height());
            Rect rect = bounds;
            params.leftMargin = rect.left;
            params.topMargin = rect.top;
            // The same params object is also stored as the view's y2u tag before it is applied.
            view.setTag(com.ss.android.ugc.tiktok.lite.R.id.y2u, params);
            ViewUtils2.setLayoutParams(view, params);
        }
        return Unit.INSTANCE;
    }
}
