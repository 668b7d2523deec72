/*
 * Tab listener that keeps the quick navigation in step with the tab bar.
 */
package app.ui;

import com.ss.android.ugc.aweme.slash.component.navigation.SlashQuickNavigation;

/**
 * Forwards tab selection and un-selection to the quick navigation.
 */
public final class SlashNavigationCallback implements TabListener2 {

    public final SlashQuickNavigation navigation;

    public SlashNavigationCallback(SlashQuickNavigation navigation) {
        this.navigation = navigation;
    }

    @Override
    public void onTabSelected(Tab2 tab) {
        navigation.onTabChanged(tab);
    }

    @Override
    public void onTabUnselected(Tab2 tab) {
        // Passes the tab that lost selection to the same onTabChanged call that selection uses.
        navigation.onTabChanged(tab);
    }

    /**
     * Reselecting a tab changes nothing.
     */
    @Override
    public void onTabReselected(Tab2 tab) {
    }
}
