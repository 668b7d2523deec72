/*
 * Acts only when the keyboard starts to show, and the other callbacks do nothing. It derives a top
 * limit from the keyboard height and moves the view up to it when needed. The limit is stored in
 * the static SearchMiddleFloatingView.initialTopBound, and the view's snap bounds are rewritten
 * through DraggableFrameLayout3.setMargins, so a later SnapTo keeps allowedTop clear at the
 * bottom.
 */
package app.ui;

import android.content.res.Resources;

import com.ss.android.ugc.tiktok.lite.R;

/**
 * Moves the floating view out of the keyboard's way and updates its margins when the keyboard shows.
 */
public final class SideSnapListener implements KeyboardEventListener {

    public final SearchMiddleFloatingView floatingView;

    public SideSnapListener(SearchMiddleFloatingView floatingView) {
        this.floatingView = floatingView;
    }
    @Override
    public final void onKeyboardStart(KeyboardEvent event) {
        if (!event.visible) return;
        int keyboardHeight = event.height;
        int currentTop = floatingView.getTop();
        int allowedTop = floatingView.computeAdjustedTop(keyboardHeight);
        // Example: screen 2000, view height 200 and allowedTop 600 give maxTop 1200, so a view
        // whose top is at 1500 is moved to 1200.
        int maxTop = floatingView.getScreenHeight() - (floatingView.getHeight() + allowedTop);
        if (currentTop > maxTop) {
            floatingView.moveClamped(floatingView.edgePadding, maxTop);
        }
        SearchMiddleFloatingView.initialTopBound = maxTop;
        int gapPx = (int) DpConverter3.dpToPx(8);
        int defaultTopMargin = floatingView.getTopMargin();
        // If the dimension resource is missing, the top bound already set on the view is kept.
        try { defaultTopMargin = floatingView.getResources().getDimensionPixelSize(R.dimen.b0s); } catch (Resources.NotFoundException ignored) {}
        // Mask 1 forces the start margin to 0. End becomes 8 dp and fullScreen is true.
        DraggableFrameLayout3.setMargins(floatingView, 0, defaultTopMargin, allowedTop, gapPx, true, 1);
    }
    @Override
    public final void onKeyboardEnd(KeyboardEvent event) {}
    @Override
    public final void onKeyboardCancel(KeyboardEvent event) {}
    @Override
    public final void onProgress(float v) {}
}
