/*
 * Operations of a top tab panel: show, hide and size it, query its state and items, and add or
 * remove section listeners. NullTabPanel implements every operation as a no-op.
 */
package app.ui;

import android.view.View;

public interface TabPanel2 {
    void addPanelCallback(SectionListener listener);

    void attachParent(ParentListener parent);

    boolean checkPanelItem(String key, boolean flag);

    int getPanelHeight();

    SectionHolder getPanelItem(String key);

    String getPanelTitle();

    View getPanelView();

    void hidePanel();

    boolean isPanelEnabled();

    boolean isPanelExpanded();

    boolean isPanelLocked();

    boolean isPanelShown();

    void removePanelCallback(SectionListener listener);

    void setPanelListener(CommentPageHost host);

    void setPanelSize(int width, int height);

    void showPanel();
}
