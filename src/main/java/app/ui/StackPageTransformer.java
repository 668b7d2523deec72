/*
 * Pager transformer that gives pages a stacked look: pages within one position of the center
 * shrink and shift, and all others are reset to normal.
 */
package app.ui;

import android.view.View;

public final class StackPageTransformer implements PagerItemTransformer {
    public static final StackPageTransformer INSTANCE = new StackPageTransformer();

    // Pages within one position of the center shrink toward their bottom edge and slide toward the center.
    @Override
    public final void transform(View view, float f) {
        if (f >= -1.0f && f <= 1.0f) {
            // Scale runs from 1 at the center to 0.8 at an offset of plus or minus 1; for example,
            // f = 0.5 gives 0.9.
            float scale = (1 - Math.abs(f)) * 0.2f + 0.8f;
            // The pivot is set to bottom center only once the view has a measured height.
            if (view.getHeight() > 0) {
                view.setPivotX(view.getWidth() / 2.0f);
                view.setPivotY(view.getHeight());
            }
            ViewUtils.setScaleX(view, scale);
            ViewUtils.setScaleY(view, scale);
            // For example, a 1000 px wide page at f = 0.5 moves 200 px to the left.
            ViewUtils.setTranslationX(view, -f * view.getWidth() * 0.4f);
            return;
        }
        // Pages outside the range are restored so that reused views don't keep an earlier scale or
        // shift.
        ViewUtils.setScaleY(view, 1.0f);
        ViewUtils.setScaleX(view, 1.0f);
        ViewUtils.setTranslationX(view, 0.0f);
    }
}
