/*
 * Holds the transformer and the tab strip, and on each selection report compares the reported
 * position with the strip's current selection.
 */
package app.ui;

import com.ss.android.ugc.aweme.homepage.ui.view.tab.TabAnimationTransformerV2;

// Delegates tab selection to transformer.onTabChanged when the position differs
// from the current selection.
public final class TabSelectionListener3 implements TabSelectCallback {
    public final TopTabLayout tabStrip;
    public final TabAnimationTransformerV2 transformer;

    public TabSelectionListener3(TabAnimationTransformerV2 transformer, TopTabLayout tabStrip) {
        this.tabStrip = tabStrip;
        this.transformer = transformer;
    }

    @Override
    public final void onTabSelected(int currentPosition) {
        int selectedTabPosition = tabStrip.getSelectedTabPosition();
        if (currentPosition != selectedTabPosition) {
            // The strip is queried again here. The previous selection is passed first and the
            // reported position second, and a report that matches the current selection produces
            // no call.
            transformer.onTabChanged(tabStrip.getSelectedTabPosition(), currentPosition);
        }
    }
}
