/*
 * When an item is bound, it refreshes the host's bottom bar. Outside the picks scene it also hides
 * the tab view.
 */
package app.ui;

import android.view.View;

public final class SkylightPageListener implements DraftItemBinder {
    public final DramaTopTabMainAssem host;

    public SkylightPageListener(DramaTopTabMainAssem dramaTopTabMainAssem) {
        this.host = dramaTopTabMainAssem;
    }

    @Override // X.DraftItemBinder
    public final void bindItem(AppBarChild appBarLayout, int position) {
        this.host.updateBottomBar();
        // In the picks scene only the bottom bar is updated.
        if (!this.host.isPicksScene()) {
            View obj = this.host.tabView;
            // Visibility 8 is View.GONE. The hide is skipped only when the view exists and is
            // already gone; a null view still reaches hideView.
            if (obj == null || obj.getVisibility() != 8) {
                ViewVisibilityUtils4.hideView(this.host.tabView);
            }
        }
    }
}
