/*
 * Split-shoot actions backed by a SplitShootScene. Opening the panel vibrates. Enabling and
 * resetting flip the scene's split-shoot state, and resetting also restores every tab's scale to
 * 1. The tick-colour update restyles and rescales each TabItemView in the scene's tab container
 * according to its horizontal distance from the scene's gradient view. Non-tab children of the
 * container are skipped in both loops.
 */
package app.ui;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.tabs.TabItemView;
import com.ss.android.ugc.gamora.recorder.splitshoot.SplitShootScene;
import com.ss.android.ugc.tiktok.lite.R;

/**
 * SplitShootActions 实现
 *
 */
public final class SplitShootController implements SplitShootActions {

    public final SplitShootScene splitShoot;

    public SplitShootController(SplitShootScene splitShoot) {
        this.splitShoot = splitShoot;
    }

    @Override
    public void openSplitPanel() {
        // Builds a new VibratorHelper4 on the scene's required context for each call and vibrates
        // with the arguments 50 and 61.
        new VibratorHelper4(splitShoot.requireSceneContext()).vibrate(50, 61);
    }

    @Override
    public void enableSplitShoot() {
        splitShoot.splitShootEnabledState.setValue(true);
    }

    @Override
    public void updateTickColors() {
        ViewGroup tabView = splitShoot.tabContainer;

        int tabChildCount = tabView.getChildCount();
        // The child count is read once before the loop, while each child is read again from the
        // container on every iteration.
        for (int tabIdx = 0; tabIdx < tabChildCount; tabIdx++) {
            View tabChild = splitShoot.tabContainer.getChildAt(tabIdx);
            if (tabChild instanceof TabItemView) {
                TabItemView tabItemView = (TabItemView) tabChild;
                TextView tabTextView = tabItemView.getTextView();

                // The distance is the absolute difference of the two views' screen x positions, so
                // tabs on either side of the gradient view are treated alike.
                int offset = Math.abs(ViewLayoutUtils4.getScreenX(splitShoot.gradientView) -
                        ViewLayoutUtils4.getScreenX(tabItemView));
                // 按与 gradientView 的水平距离切换文字颜色与缩放
                if (offset <= tabItemView.getMeasuredWidth() / 2) {
                    // Closest band, where the offset is at most half the tab width (integer
                    // division, so a 101 px tab uses 50). The tab gets the e_ colour, or black if
                    // the attribute does not resolve, and its shadow is cleared. Scale is (w -
                    // offset) * 2 / w: for w = 100, an offset of 0 gives 2.0, 20 gives 1.6 and 50
                    // gives 1.0.
                    Integer selectedColor = ThemeResolver.resolveAttr(R.attr.e_, tabItemView.getContext());
                    tabTextView.setTextColor(selectedColor != null ? selectedColor : Color.BLACK);
                    ViewUtils5.setScale(tabItemView, ((float) (tabItemView.getMeasuredWidth() - offset) * 2) / tabItemView.getMeasuredWidth());
                    tabItemView.clearTextShadow();
                } else if (offset > tabItemView.getMeasuredWidth() / 2
                        && offset <= tabItemView.getMeasuredWidth()) {
                    // Middle band, where the offset is above half the width and at most the full
                    // width. The text uses e6 or white, with a shadow of a0k or black at radius 5
                    // and a 1 px downward offset. Scale is (offset - w/2) * 2 / w: for w = 100, an
                    // offset of 60 gives 0.2 and 100 gives 1.0.
                    Integer textColor = ThemeResolver.resolveAttr(R.attr.e6, tabItemView.getContext());
                    tabTextView.setTextColor(textColor != null ? textColor : Color.WHITE);
                    Integer shadowColor = ThemeResolver.resolveAttr(R.attr.a0k, tabItemView.getContext());
                    tabTextView.setShadowLayer(5.0F, 0.0F, 1.0F, shadowColor != null ? shadowColor : Color.BLACK);
                    ViewUtils5.setScale(tabItemView, ((float) (offset - (tabItemView.getMeasuredWidth() / 2)) * 2) / tabItemView.getMeasuredWidth());
                } else {
                    // Beyond one tab width the style matches the middle band and the scale is
                    // fixed at 1.
                    Integer textColor = ThemeResolver.resolveAttr(R.attr.e6, tabItemView.getContext());
                    tabTextView.setTextColor(textColor != null ? textColor : Color.WHITE);
                    Integer shadowColor = ThemeResolver.resolveAttr(R.attr.a0k, tabItemView.getContext());
                    tabTextView.setShadowLayer(5.0F, 0.0F, 1.0F, shadowColor != null ? shadowColor : Color.BLACK);
                    ViewUtils5.setScale(tabItemView, 1.0F);
                }
            }
        }
    }

    @Override
    public void resetTickColors() {
        ViewGroup tabView = splitShoot.tabContainer;
        final int tabChildCount = tabView.getChildCount();
        for (int child = 0; child < tabChildCount; ++child) {
            final View tabChild = splitShoot.tabContainer.getChildAt(child);
            if (tabChild instanceof TabItemView) {
                TabItemView tabItemView = (TabItemView) tabChild;
                ViewUtils5.setScale(tabItemView, 1.0F);
            }
        }

        splitShoot.splitShootEnabledState.setValue(false);
    }
}
