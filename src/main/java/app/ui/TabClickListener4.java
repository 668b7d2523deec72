/*
 * Click handler for one bottom tab that first lets the tooltip manager react and then passes the
 * click to the presenter, together with the tab and the scroll-switch state manager.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.homepage.api.interaction.ScrollSwitchStateManager;

public final class TabClickListener4 implements View.OnClickListener {
    public final TabItem6 tab;
    public final BottomTabPresenter2 presenter;
    public final ScrollSwitchStateManager switchStateManager;


    public TabClickListener4(TabItem6 tabItem, ScrollSwitchStateManager scrollSwitchStateManager, BottomTabPresenter2 bottomTabPresenter) {
        this.tab = tabItem;
        this.presenter = bottomTabPresenter;
        this.switchStateManager = scrollSwitchStateManager;
    }

    @Override
    public final void onClick(View view) {
        EnterFromHelper helper = EnterFromHelper.INSTANCE;
        String tab = this.tab.tag();
        helper.getClass();
        // A tag that resolves to no tab type skips the tooltip step; the presenter still gets
        // every click, always after the tooltip step.
        TabType15 tabType = EnterFromHelper.resolveTabType(tab);

        if (tabType != null) {
            TooltipManager.INSTANCE.getClass();
            TooltipManager.onTabClick(tabType);
        }

        this.presenter.onTabClick(view, this.tab, this.switchStateManager);
    }
}
