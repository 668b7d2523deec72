/*
 * Gets the view-pager component ability from the screen-time panel's feed panel ability, forcing
 * that lazy value on first use.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.assem.ability.IFeedPanelPlatformAbility;
import com.ss.android.ugc.feed.platform.panel.dailyscreentime.ScreenTimePanelComponent;

import kotlin.jvm.functions.Function0;

public final class ScreenTimePlatformAbilityLazy extends LambdaBase implements Function0 {
    public final ScreenTimePanelComponent component;

    public ScreenTimePlatformAbilityLazy(ScreenTimePanelComponent screenTimePanelComponent) {
        super(0);
        this.component = screenTimePanelComponent;
    }

    @Override
    public final Object invoke() {
        IFeedPanelPlatformAbility iFeedPanelPlatformAbility = (IFeedPanelPlatformAbility) this.component.feedPanelAbility.getValue();
        // Returns null when the panel has no platform ability, so callers must accept a missing
        // view-pager ability.
        if (iFeedPanelPlatformAbility != null) {
            return iFeedPanelPlatformAbility.getViewPagerComponentAbility();
        }
        return null;
    }
}
