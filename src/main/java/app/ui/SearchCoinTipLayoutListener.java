/*
 * Keeps the floating coin view above the soft keyboard when the keyboard opens, clamping the
 * view's position and updating its drag bounds. The other keyboard callbacks do nothing.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class SearchCoinTipLayoutListener implements KeyboardEventListener {

    public final SearchCoinFloatingView tipView;

    public SearchCoinTipLayoutListener(SearchCoinFloatingView tipView) {
        this.tipView = tipView;
    }

    @Override
    public final void onKeyboardShown(KeyboardState2 keyboardState) {
        if (!keyboardState.visible) {
            return;
        }
        // Example: a 2000 px screen, a view height of 100 and a safe top of 600 give a limit of
        // 1300. A view at top 1400 is clamped to 1300, while one at 1000 stays put.
        int height = keyboardState.height;
        int top = this.tipView.getTop();
        int safeTop = this.tipView.computeSafeTop(height);
        int limit = this.tipView.getScreenHeight() - (this.tipView.getHeight() + safeTop);
        if (top > limit) {
            this.tipView.clampPosition(this.tipView.margin8dp, limit);
        }
        // The static default top is set to the limit even when no clamp was needed.
        SearchCoinFloatingView.defaultTopY = limit;
        int margin8dp = (int) DensityUtils2.dpToPx(8);
        int defaultBottomYRatio = this.tipView.getResources().getDimensionPixelSize(R.dimen.b0s);
        DraggableFrameLayout3.updateBounds(this.tipView, 0, defaultBottomYRatio, safeTop, margin8dp, true, 1);
    }

    @Override
    public final void onKeyboardHidden(KeyboardState2 keyboardState) {
    }

    @Override
    public final void onKeyboardDismissed(KeyboardState2 keyboardState) {
    }

    @Override
    public final void onProgress(float progress) {
    }
}
