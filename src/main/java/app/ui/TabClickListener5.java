/*
 * Click handler for one music panel tab. If the tab's login gate fires, it stops there. Otherwise
 * it marks the tab item selected, records the tab key as the view's default and asks the view to
 * select that tab.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.tools.music.music.vertical.VerticalMusicViewV2;

public final class TabClickListener5 implements View.OnClickListener {
    public final MusicTab2 tab;
    public final TabSelector tabSelector;
    public final TabItem11 tabItem;
    public final VerticalMusicViewV2 musicView;

    @Override
    public final void onClick(View view) {
        // For the collect and recent tabs, true means the login dialog was shown, so selection is
        // skipped.
        if (this.tab.handleLoginGate()) {
            return;
        }
        this.tabSelector.selectTab(this.tabItem);
        // The default key is set before selectTab runs, so that call already sees this tab as the
        // default.
        this.musicView.defaultTabKey = this.tab.getTabKey();
        this.musicView.selectTab(this.tab.getTabKey(), true);
    }

    public TabClickListener5(MusicTab2 tab, TabSelector tabSelector, TabItem11 tabItem, VerticalMusicViewV2 musicView) {
        this.tab = tab;
        this.tabSelector = tabSelector;
        this.tabItem = tabItem;
        this.musicView = musicView;
    }
}
