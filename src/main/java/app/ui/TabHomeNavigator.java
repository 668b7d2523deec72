/*
 * Reacts to navigation events for the HOME name by restyling the currently selected top tab
 * through the animation transformer. If the TabChangeManager's current fragment exists and is
 * added, the style is applied at once; otherwise the work is posted to the tab layout's view
 * queue.
 */
package app.ui;

import Y.ARunnableS91S0200000_25;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.android.ugc.aweme.homepage.ui.view.tab.TabAnimationTransformerV2;
import com.ss.android.ugc.aweme.main.TabChangeManager;

public final class TabHomeNavigator implements FriendsTabDotProvider {
    public final TabChangeManager manager;
    public final TopTabLayout tabs;
    public final TabAnimationTransformerV2 transformer;

    public TabHomeNavigator(TabChangeManager tabChangeManager, TopTabLayout tabLayout, TabAnimationTransformerV2 animTransformer) {
        this.manager = tabChangeManager;
        this.tabs = tabLayout;
        this.transformer = animTransformer;
    }

    @Override
    public void onNavigate(String name, String tabName, boolean switchTab, boolean rePress, Bundle params, String fromPage) {
        // The hashCode comparison is only a quick pre-check and equals decides, so a null name or
        // any other name does nothing.
        if (name != null && name.hashCode() == 2223327 && name.equals("HOME")) {
            TabChangeManager manager = this.manager;
            if (manager != null) {
                Fragment fragment = manager.getCurrentFragment();
                if (fragment != null && fragment.isAdded()) {
                    TopTabLayout tabLayout = this.tabs;
                    // getTabAt is given the layout's selected position, so the tab shown as
                    // selected is the one restyled.
                    this.transformer.applyTabStyle(tabLayout.getTabAt(tabLayout.getSelectedTabPosition()), true);
                    return;
                }
            }
            // not attached yet: defer until the tab layout has been laid out
            HandlerHook.viewPost(this.tabs, new ARunnableS91S0200000_25(this.transformer, this.tabs, 29));
        }
    }
}
