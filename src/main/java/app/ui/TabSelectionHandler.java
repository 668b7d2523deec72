/*
 * Handles a click on a top tab. It notifies the main business ability, records the enter method
 * and the previously selected tab, runs every registered select callback, and marks the matching
 * tab item as clicked. It then switches the strip to the tab's label and hides the header.
 * Depending on KnitAbilityInjectStage2Holder, the ability comes either from a lazily cached field
 * on the strip or from a fresh lookup through the tab layout's fragment host.
 */
package app.ui;

import com.ss.android.ugc.aweme.base.MainBusinessAbility;
import com.ss.android.ugc.aweme.homepage.ui.view.tab.top.MainTabStrip;

import java.util.ArrayList;

public final class TabSelectionHandler implements OnTabClickListener {

    public final MainTabStrip strip;

    public TabSelectionHandler(MainTabStrip strip) {
        this.strip = strip;
    }

    @Override
    public final void onTabSelected(TabInfo4 tab) {
        if (tab == null) {
            return;
        }

        MainBusinessAbility ability;
        if (KnitAbilityInjectStage2Holder.isEnabled()) {
            // Resolve the ability once and cache it on the strip (double-checked locking).
            ability = strip.mainBusinessAbility;
            if (ability == null) {
                synchronized (strip) {
                    ability = strip.mainBusinessAbility;
                    if (ability == null) {
                        AbilityContainer container = strip.getAbilityContainer();
                        if (container != null) {
                            ability = (MainBusinessAbility) container.getAbility(MainBusinessAbility.class);
                        }
                        // A null result is stored too, so later clicks repeat the lookup until a
                        // container supplies the ability.
                        strip.mainBusinessAbility = ability;
                    }
                }
            }
        } else {
            ability = AbilityResolver.getAbility(
                FragmentAbilityHost.fromView(strip.tabLayout, null),
                MainBusinessAbility.class,
                null);
        }

        if (ability != null) {
            ability.onTopIconClick();
        }

        String enterMethod = EnterSource7.CLICK_TOP_ICON.getValue();
        EnterFromResolver.enterMethod = enterMethod;

        int currentIndex = strip.tabLayout.getSelectedTabPosition();
        // Read before switchToTab, so this holds the tab that was selected before the click.
        strip.lastSelectedTab = strip.tabLayout.getTabAt(currentIndex);

        // An untagged tab gets the empty label, which is still used for the item lookup and the
        // switch.
        String label = tab.getTag(PagerHint.INSTANCE);
        if (label == null) {
            label = "";
        }

        for (TabSelectCallback callback : (ArrayList<TabSelectCallback>) (ArrayList) strip.tabSelectCallbacks) {
            callback.onSelect(tab.item);
        }

        TabItem6 item = strip.tabItems.get(label);
        if (item != null) {
            item.notifyClicked();
        }

        strip.switchToTab(label);
        strip.clickedTab = tab;
        strip.setHeaderVisible(false);
    }
}
