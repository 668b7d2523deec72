/*
 * Shifts each page against its position by 15% of its width and fades it with distance. It also
 * resets scale, pivot and rotations, so any earlier values on the view are cleared.
 */
package app.ui;

import android.view.View;

public final class ScrollPageTransformer implements PageTransformer3 {
    
    @Override
    public void transformPage(View view, float position) {
        float width = view.getWidth();
        // Simple horizontal scroll effect
        ViewUtils5.setTranslationX(view, -position * (width * 0.15f));
        // Alpha falls linearly to 0 at one page away; e.g. position -0.25 gives alpha 0.75 and a
        // rightward shift of 0.0375 of the width.
        ViewUtils5.setAlpha(view, MathUtils4.clamp(1.0f - Math.abs(position), 0.0f, 1.0f));
        
        ViewUtils5.setScaleX(view, 1.0f);
        ViewUtils5.setScaleY(view, 1.0f);
        ViewUtils5.setPivotX(view, 0.0f);
        ViewUtils5.setRotationY(view, 0.0f);
        ViewUtils5.setRotation(view, 0.0f);
    }
}
