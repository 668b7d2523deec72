/*
 * Finishes a tab animation started by LiveTabContainer.animateToTab. When the target differs from
 * the tab selected at the start, it selects the target in the tab bar. It then sets both pages to
 * the resting layout of whichever tab is now selected. Each view is fetched again through the
 * container's getters and skipped when null.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.widget.FrameLayout;

public final class TabAnimatorEndListener extends AnimatorListenerAdapter {
    public final int previousTab;
    public final int targetTab;
    public final LiveTabContainer container;

    public TabAnimatorEndListener(int i, int i2, LiveTabContainer liveTabContainer) {
        // Arguments arrive as target, then previous, the reverse of the field declaration order.
        this.targetTab = i;
        this.previousTab = i2;
        this.container = liveTabContainer;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // When the animation only snapped back, the selection is left unchanged.
        if (this.targetTab != this.previousTab) {
            TopTabLayout topBar = this.container.getTopBar();
            if (topBar != null) {
                TopTabLayout topBar2 = this.container.getTopBar();
                topBar.selectTab(topBar2 == null ? null : topBar2.getTabAt(this.targetTab), true);
            }
        }
        TopTabLayout topBar3 = this.container.getTopBar();
        // The layout follows the bar's selected position after the selection above, read as 0 when
        // the bar is null, rather than the targetTab field.
        if ((topBar3 == null ? 0 : topBar3.getSelectedTabPosition()) == 0) {
            // Tab 0 at rest: the first page is visible, fully opaque and untranslated, and the
            // second page is INVISIBLE (4), so it keeps its place in the layout.
            ClearScreenHost firstTabPageContainer = this.container.getFirstTabPageContainer();
            if (firstTabPageContainer != null) {
                ViewExtensions.setVisibility(firstTabPageContainer, 0);
            }
            View firstTabPageContainer2 = this.container.getFirstTabPageContainer();
            if (firstTabPageContainer2 != null) {
                ViewHelper.clearAnimation(firstTabPageContainer2);
                firstTabPageContainer2.setAlpha(1.0f);
            }
            View firstTabPageContainer3 = this.container.getFirstTabPageContainer();
            if (firstTabPageContainer3 != null) {
                ViewHelper.clearAnimation(firstTabPageContainer3);
                firstTabPageContainer3.setTranslationX(0.0f);
            }
            FrameLayout secondTabPageContainer = this.container.getSecondTabPageContainer();
            if (secondTabPageContainer != null) {
                ViewExtensions.setVisibilityAt(4, secondTabPageContainer);
            }
        } else {
            // Any other tab: the first page is made invisible, and the second page is shown at
            // full scale with no translation.
            ClearScreenHost firstTabPageContainer4 = this.container.getFirstTabPageContainer();
            if (firstTabPageContainer4 != null) {
                ViewExtensions.setVisibility(firstTabPageContainer4, 4);
            }
            FrameLayout secondTabPageContainer2 = this.container.getSecondTabPageContainer();
            if (secondTabPageContainer2 != null) {
                ViewExtensions.setVisibilityAt(0, secondTabPageContainer2);
            }
            FrameLayout secondTabPageContainer3 = this.container.getSecondTabPageContainer();
            if (secondTabPageContainer3 != null) {
                ViewExtensions.setScale(secondTabPageContainer3, 1.0f);
            }
            FrameLayout secondTabPageContainer4 = this.container.getSecondTabPageContainer();
            if (secondTabPageContainer4 != null) {
                ViewExtensions.setTranslationX(secondTabPageContainer4, 0.0f);
            }
        }
    }
}
