/*
 * Keeps a Text2ImageScene's layout in step with a bottom inset passed to the IndexListener
 * callbacks. onItemSelected applies inset i, onItemReselected clears it to zero, and
 * onItemUnselected does nothing. Each active path first pads the input panel, but only while the
 * fragment is attached. Then, only while the scene is exiting, it sets the bottom view's margin
 * and refreshes the indicator. The panel's bottomPadding field caches the last value applied, so
 * an unchanged inset skips setPadding.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.text2image.Text2ImageScene;

public final class SceneInsetsListener implements IndexListener {
    public final Text2ImageScene arg$1;

    public SceneInsetsListener(Text2ImageScene text2ImageScene) {
        this.arg$1 = text2ImageScene;
    }

    // Pads the input panel and lifts the bottom view by the given inset.
    @Override
    public final void onItemSelected(int i) {
        Fragment fragment = this.arg$1.fragment;
        // When the fragment is null or not added, the panel padding is skipped, but the exiting
        // step below still runs.
        if (fragment != null && fragment.isAdded()) {
            InputPanel inputPanel = this.arg$1.sheetHolder;
            // Comparing with the cached bottomPadding avoids re-padding for the same inset; the
            // cache must be written after every setPadding, or later comparisons go wrong.
            if (inputPanel != null && i != inputPanel.bottomPadding) {
                inputPanel.setPadding(inputPanel.getPaddingLeft(), inputPanel.getPaddingTop(), inputPanel.getPaddingRight(), i);
                inputPanel.bottomPadding = i;
            }
        }
        Text2ImageScene text2ImageScene = this.arg$1;
        if (text2ImageScene.isExiting) {
            View bottomView = text2ImageScene.bottomView;
            ViewGroup.LayoutParams layoutParams = bottomView.getLayoutParams();
            // Only margin-capable params get the new margin; with other params the view keeps its
            // layout, but updateIndicator still runs.
            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) layoutParams;
                Text2ImageScene scene = this.arg$1;
                // If dpToPx(24) returns 72, an inset of 100 gives a bottom margin of 172; the sum
                // is truncated to int.
                params.bottomMargin = (int) (i + DisplayUtils.dpToPx(24));
                scene.bottomView.setLayoutParams(params);
            }
            this.arg$1.updateIndicator();
        }
    }

    // Removes the inset again.
    @Override
    public final void onItemReselected(int i) {
        Fragment fragment = this.arg$1.fragment;
        if (fragment != null && fragment.isAdded()) {
            InputPanel inputPanel = this.arg$1.sheetHolder;
            // Only a nonzero cached padding triggers the reset, so repeated calls after the first
            // leave the panel alone.
            if (inputPanel != null && inputPanel.bottomPadding != 0) {
                inputPanel.setPadding(inputPanel.getPaddingLeft(), inputPanel.getPaddingTop(), inputPanel.getPaddingRight(), 0);
                inputPanel.bottomPadding = 0;
            }
        }
        Text2ImageScene text2ImageScene = this.arg$1;
        if (text2ImageScene.isExiting) {
            View bottomView = text2ImageScene.bottomView;
            ViewGroup.LayoutParams layoutParams = bottomView.getLayoutParams();
            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) layoutParams;
                Text2ImageScene scene = this.arg$1;
                params.bottomMargin = 0;
                scene.bottomView.setLayoutParams(params);
            }
            this.arg$1.updateIndicator();
        }
    }

    @Override
    public final void onItemUnselected(int i) {
    }
}
