/*
 * One-shot layout listener that updates the filter panel's list selection on the next layout of
 * the view it is attached to. With no resource id it clears the selection using smooth scrolling;
 * with an id it selects the matching item using direct scrolling.
 */
package app.ui;

import android.view.View;

public final class ScrollOnLayoutListener2 implements View.OnLayoutChangeListener {
    public final String resourceId;
    public final FilterPanelScene filterPanelScene;

    public ScrollOnLayoutListener2(String str, FilterPanelScene filterPanelScene) {
        this.resourceId = str;
        this.filterPanelScene = filterPanelScene;
    }

    @Override
    public final void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        // Removed first, so it runs only once even if the selection causes another layout.
        view.removeOnLayoutChangeListener(this);
        String str = resourceId;
        if (str == null || str.length() == 0) {
            ResourceListView scene = filterPanelScene.resourceListView;
            if (scene != null) {
                scene.clearSelection(ScrollMode4.SMOOTH_SCROLL);
            }
        } else {
            ResourceListView scene2 = filterPanelScene.resourceListView;
            if (scene2 != null) {
                ResourceListView.selectMatching(scene2, this.resourceId, ScrollMode4.DIRECT_SCROLL, 8);
            }
        }
    }
}
