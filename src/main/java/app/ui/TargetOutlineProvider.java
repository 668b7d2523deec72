/*
 * Outline provider whose kind code picks the radius source and how the untyped target is read.
 * Kinds 0 and 4 take the size from a SurfaceView target instead of the passed view and use
 * DisplayUtils3.dpToPx(12) as the radius. Kinds 1 to 3 round the whole view with a radius from the
 * target. Kinds 5 and 6 convert 8 dp with the target's context. Other kinds use the default
 * outline.
 */
package app.ui;

import android.graphics.Outline;
import android.graphics.Rect;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

public class TargetOutlineProvider extends ViewOutlineProvider {
    public final int kind;
    /**
     * The type must match the kind: SurfaceView for 0 and 4, float[] for 1, Float for 2, Integer
     * for 3, FrameLayout for 5 and any View for 6; any other type throws ClassCastException.
     */
    public Object target;

    public TargetOutlineProvider(Object t, int i) {
        this.kind = i;
        this.target = t;
    }

    @Override // android.view.ViewOutlineProvider
    public final void getOutline(View view, Outline outline) {
        switch (this.kind) {
            case 0:
                if (outline != null) {
                    // The rect follows the surface's current size, not that of the view being
                    // outlined, so the two can differ when the target is another view.
                    outline.setRoundRect(new Rect(0, 0, ((SurfaceView) this.target).getWidth(), ((SurfaceView) this.target).getHeight()), DisplayUtils3.dpToPx(12));
                    return;
                }
                return;
            case 1:
                if (view == null) {
                    return;
                }
                if (outline != null) {
                    // Only element 0 is read, and it is read on each call. Writing a new value
                    // there and calling invalidateOutline changes the radius without building a
                    // new provider.
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), ((float[]) this.target)[0]);
                    return;
                }
                return;
            case 2:
                // A null Float leaves the outline unset. Kinds 2 and 3 do not null-check view or
                // outline, and a null Integer in kind 3 throws on unboxing.
                if (((Float) this.target) != null) {
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), ((Float) this.target).floatValue());
                    return;
                }
                return;
            case 3:
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), ((Integer) this.target).intValue());
                return;
            case 4:
                if (outline != null) {
                    outline.setRoundRect(new Rect(0, 0, ((SurfaceView) this.target).getWidth(), ((SurfaceView) this.target).getHeight()), DisplayUtils3.dpToPx(12));
                    return;
                }
                return;
            case 5:
                if (view != null) {
                    FrameLayout frameLayout = (FrameLayout) this.target;
                    if (outline != null) {
                        // The 8 dp radius is converted through the target's context rather than
                        // the outlined view's, so the two give the same result only when they
                        // share display metrics.
                        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), ViewVisibility4.dpToPx(8.0f, frameLayout.getContext()));
                        return;
                    }
                    return;
                }
                return;
            case 6:
                if (view != null) {
                    View view2 = (View) this.target;
                    if (outline != null) {
                        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), ViewVisibility4.dpToPx(8.0f, view2.getContext()));
                        return;
                    }
                    return;
                }
                return;
            default:
                super.getOutline(view, outline);
                return;
        }
    }
}
