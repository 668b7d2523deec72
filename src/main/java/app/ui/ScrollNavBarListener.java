/*
 * Switches the nav bar title as the check-up screen scrolls. While the bottom view is on screen
 * the title is blank, and once the bottom view scrolls out of sight a string title is shown. The
 * assem's supervisorPrepared flag records which title is currently applied, so the nav bar is
 * reset only when that visibility changes.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import com.bytedance.tux.navigation.TuxNavBar;
import com.ss.android.ugc.aweme.account.security.SecurityCheckUpAssem;
import com.ss.android.ugc.tiktok.lite.R;

public final class ScrollNavBarListener implements View.OnScrollChangeListener {
    public final SecurityCheckUpAssem assem;
    public final ModelBuilder actionGroup;
    public final HostActivity activity;

    public ScrollNavBarListener(
            SecurityCheckUpAssem target,
            ModelBuilder actionGroup,
            HostActivity activity) {
        this.assem = target;
        this.actionGroup = actionGroup;
        this.activity = activity;
    }

    @Override
    public final void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        Rect visibleRect = new Rect();
        ((View) assem.scrollView.getValue()).getHitRect(visibleRect);
        View bottomView = (View) assem.bottomView.getValue();
        // getLocalVisibleRect returns true when any part of the bottom view is visible on screen.
        if (bottomView.getLocalVisibleRect(visibleRect)) {
            if (assem.supervisorPrepared) {
                actionGroup.title = new NavTitle();
                assem.supervisorPrepared = false;
                ((TuxNavBar) assem.navBar.getValue()).setNavActions(actionGroup);
            }
        } else if (!assem.supervisorPrepared) {
            // A title is built once per change, so scrolling that keeps the same visibility does
            // not rebuild it.
            NavTitle title = new NavTitle();
            title.text = activity.getString(R.string.ab3);
            actionGroup.title = title;
            ((TuxNavBar) assem.navBar.getValue()).setNavActions(actionGroup);
            assem.supervisorPrepared = true;
        }
    }
}
