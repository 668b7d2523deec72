/*
 * Tab layout sync that moves the tab selection only when the scroll state changes to 0.
 * onPageSelected just records the position, and that later state change selects the recorded tab
 * if the layout still exists, is attached and shows a different tab. Scrolling itself is mirrored
 * continuously with the same flag rules as the other page listeners.
 */
package app.ui;

import java.lang.ref.WeakReference;

import X._08WE;
import X._0Pp5;
import X._14lM;

public final class TabPageChangeListener extends _0Pp5 {
    public final WeakReference<_14lM> tabLayoutRef;
    public int scrollState;
    public int previousScrollState;
    /**
     * Starts at -1 until onPageSelected records a page.
     */
    public int selectedPosition = -1;

    public TabPageChangeListener(WeakReference<_14lM> weakReference) {
        this.tabLayoutRef = weakReference;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        this.previousScrollState = this.scrollState;
        this.scrollState = state;
        if (state == 0) {
            _14lM tabLayout = this.tabLayoutRef.get();
            if (tabLayout != null && tabLayout.isAttachedToWindow() &&
                    tabLayout.getSelectedTabPosition() != this.selectedPosition &&
                    this.selectedPosition < tabLayout.getTabCount()) {
                _08WE tab = tabLayout.LJIIJJI(this.selectedPosition);
                if (tab != null) {
                    tabLayout.LJIILL(tab, true);
                }
            }
        }
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        _14lM tabLayout = this.tabLayoutRef.get();
        if (tabLayout != null) {
            boolean updateText = this.scrollState != 2 || this.previousScrollState == 1;
            boolean updateIndicator = (this.scrollState == 2 && this.previousScrollState == 0) ? false : true;
            tabLayout.LJIIZILJ(position, positionOffset, updateText, updateIndicator);
        }
    }

    @Override
    public final void onPageSelected(int position) {
        this.selectedPosition = position;
    }
}
