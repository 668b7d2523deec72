/*
 * Tilts each page around its vertical axis in proportion to its horizontal distance from the
 * parent's scroll position, ignoring the position argument.
 */
package app.ui;

import android.view.View;

public final class RotatePageTransformer2 implements PageTransformer3 {
    
    @Override
    public void transformPage(View page, float position) {
        View parent = (View) page.getParent();
        
        // Calculate offset
        int offset = page.getLeft() - parent.getPaddingLeft() - parent.getScrollX();
        int scrollRange = parent.getMeasuredWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
        
        // A zero content width gives progress 0, so the tilt is 0.
        float progress = (scrollRange != 0) ? (float) offset / scrollRange : 0f;
        // The angle is 9 degrees per full content width, capped at plus or minus 9; e.g. a page
        // half a width to the right gives 4.5, applied as rotationY -4.5.
        float clampedAngle = Math.min(9.0f, Math.max(-9.0f, progress * 9.0f));
        
        page.setCameraDistance(1280.0f);
        ViewUtils5.setRotationY(page, -clampedAngle);
    }
}
