/*
 * Clips a view to a rounded rectangle covering its full bounds, with a corner radius passed
 * through DpConverter.toPx. Variant 0 takes the radius from a CTA data's button radius, and
 * variant 1 takes it from a search CTA component's style. Other variants set no outline.
 */
package app.ui;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.ss.android.ugc.aweme.component.ctacomponent.AnoleTopviewCTAData;

// Rounded-rect outline provider; variant selects where the corner radius comes from.
public class RoundedOutlineProvider6 extends ViewOutlineProvider {
    public final int variant;
    public Object obj;
    public RoundedOutlineProvider6(Object obj, int idx) {
        variant = idx;
        this.obj = obj;
    }

    @Override
    public final void getOutline(View view, Outline outline) {
        if (variant == 0) {
            if (outline != null) {
                // A null view gives a 0 by 0 rectangle, and a null outline is skipped entirely.
                int viewWidth = view != null ? view.getWidth() : 0;
                int viewHeight = view != null ? view.getHeight() : 0;
                AnoleTopviewCTAData data = (AnoleTopviewCTAData) obj;
                outline.setRoundRect(0, 0, viewWidth, viewHeight, DpConverter.toPx(Integer.valueOf(data.getButtonRadius())));
                return;
            }
            return;
        }
        if (variant == 1) {
            if (outline != null) {
                int viewWidth2 = view != null ? view.getWidth() : 0;
                int viewHeight2 = view != null ? view.getHeight() : 0;
                SearchCtaComponent comp = (SearchCtaComponent) obj;
                outline.setRoundRect(0, 0, viewWidth2, viewHeight2, DpConverter.toPx(Integer.valueOf(comp.style.getCornerRadius())));
                return;
            }
            return;
        }
    }
}
