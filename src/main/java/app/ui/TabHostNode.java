/*
 * Host contract for the tabbed layout: it exposes the card builder and the tab tree root, and
 * accepts touch listeners, tab-touch listeners and the sticky setting.
 */
package app.ui;

import android.view.View;

public interface TabHostNode extends GameDetailMixPageHostView {
    MixCardBuilder getTabLayout();

    MixViewTree getTabTreeRoot();

    void setOnTabTouchListener(TabTouchListener tabTouchListener);

    void setStickyEnabled(boolean z);

    void setTouchListener(View.OnTouchListener onTouchListener);
}
