/*
 * Clips a view's outline to a rounded rectangle covering the whole view, with the corner radius
 * chosen by kind: 5 dp through DensityUtils9 for kind 0, and 2 dp through ScreenUtils10 with the
 * app Context for kind 1. Other kinds use the default ViewOutlineProvider outline.
 */
package app.ui;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

public class RoundOutlineProvider10 extends ViewOutlineProvider {

    public final int kind;

    @Override
        public final void getOutline(View view, Outline outline) {
        switch (kind) {
            case 0: {
                // Only kind 0 guards against a null view or outline, and in that case it leaves
                // the outline unset.
                if (view == null) {
                    return;
                }
                if (outline == null) {
                    return;
                }
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), DensityUtils9.dpToPx(5.0d));
                return;
            }
            case 1: {
                // The float radius is truncated to int, so a returned 5.5 becomes 5.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), (int) ScreenUtils10.dpToPx(2.0f, AppContextProvider6.getAppContext()));
                return;
            }
            default: {
                super.getOutline(view, outline);
                return;
            }
        }
    }

    public RoundOutlineProvider10(int kind) {
        super();
        this.kind = kind;
    }
}
