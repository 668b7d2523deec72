/*
 * Ties the tab strip's abilities to the strip's attachment to a window, binding them on the
 * hosting activity. On attach it binds the top tab layout ability as TopTabAbility, and also the
 * tab animation ability when one is present. On detach it unbinds both interfaces.
 */
package app.ui;

import android.view.View;

import com.bytedance.tiktok.homepage.mainfragment.ability.ITabAnimationAbility;
import com.ss.android.ugc.aweme.base.activity.TopTabAbility;
import com.ss.android.ugc.aweme.homepage.ui.view.tab.top.TopTabLayoutAbility;

public final class TabStripAttachListener implements View.OnAttachStateChangeListener {

    public final HostActivity context;
    public final TopTabLayoutAbility ability;

    public TabStripAttachListener(HostActivity context, TopTabLayoutAbility ability) {
        this.context = context;
        this.ability = ability;
    }

    @Override
    public final void onViewAttachedToWindow(View v) {
        HostActivity host = this.context;
        // Each bind or unbind resolves the host anew from the activity instead of keeping it.
        AbilityHost assignment = FragmentAbilityHost.fromActivity(host, null);
        AbilityResolver.bindAbility(assignment, this.ability, TopTabAbility.class, null, null);

        AbilityHolder tabAnim =
            (AbilityHolder) ability.tabAnimationAbility.getValue();
        // The animation ability is optional; detach unbinds its interface even if it was never
        // bound.
        if (tabAnim != null) {
            AbilityHost assignment2 = FragmentAbilityHost.fromActivity(host, null);
            AbilityResolver.bindAbility(assignment2, tabAnim, ITabAnimationAbility.class, null, null);
        }
    }

    @Override
    public final void onViewDetachedFromWindow(View v) {
        HostActivity host = this.context;
        AbilityHost assignment = FragmentAbilityHost.fromActivity(host, null);
        AbilityResolver.unbindAbility(assignment, TopTabAbility.class, null);

        AbilityHost assignment2 = FragmentAbilityHost.fromActivity(host, null);
        AbilityResolver.unbindAbility(assignment2, ITabAnimationAbility.class, null);
    }
}
