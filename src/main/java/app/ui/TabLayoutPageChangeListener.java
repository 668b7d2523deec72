/*
 * Page change listener that mirrors pager scrolling onto a tab layout held by a weak reference, so
 * the listener does not keep the layout alive. It remembers the current and previous scroll state
 * and uses that pair to choose the two flags it passes on each scroll and selection. Once the
 * layout has been collected, every callback does nothing.
 */
package app.ui;

import java.lang.ref.WeakReference;

import X._08WE;
import X._0Pp5;
import X._14lM;

public final class TabLayoutPageChangeListener extends _0Pp5 {
    public final WeakReference<_14lM> tabLayoutRef;
    public int scrollState;
    public int previousScrollState;

    public TabLayoutPageChangeListener(_14lM tabLayout) {
        this.tabLayoutRef = new WeakReference<>(tabLayout);
        this.scrollState = 0;
        this.previousScrollState = 0;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        this.previousScrollState = this.scrollState;
        this.scrollState = state;
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        _14lM tabLayout = this.tabLayoutRef.get();
        if (tabLayout != null) {
            // Example: state 2 reached from 1 gives true, true; 2 reached from 0 gives false,
            // false; state 0 or 1 gives true, true.
            boolean updateText = this.scrollState != 2 || this.previousScrollState == 1;
            boolean updateIndicator = (this.scrollState == 2 && this.previousScrollState == 0) ? false : true;
            tabLayout.LJIIZILJ(position, positionOffset, updateText, updateIndicator);
        }
    }

    @Override
    public final void onPageSelected(int position) {
        _14lM tabLayout = this.tabLayoutRef.get();
        if (tabLayout != null && tabLayout.getSelectedTabPosition() != position && position < tabLayout.getTabCount()) {
            boolean updateIndicator = (this.scrollState == 0 || (this.scrollState == 2 && this.previousScrollState == 0));
            _08WE tab = tabLayout.LJIIJJI(position);
            tabLayout.LJIILL(tab, updateIndicator);
        }
    }
}
