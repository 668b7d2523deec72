/*
 * Derives the view pager component ability from a component's feed panel ability, returning null
 * when that ability is absent.
 */
package app.ui;

import X._0mlQ;

import com.ss.android.ugc.aweme.feed.assem.ability.IFeedPanelPlatformAbility;
import com.ss.android.ugc.feed.platform.panel.share.ShareCoinIncentiveComponent;

import kotlin.jvm.functions.Function0;

/** Resolves the view pager ability from the component's feed panel ability, if bound. */
public final class ShareCoinAbilityProvider extends _0mlQ implements Function0 {

    public final ShareCoinIncentiveComponent component;

    public ShareCoinAbilityProvider(ShareCoinIncentiveComponent component) {
        super(0);
        this.component = component;
    }

    @Override
    public final Object invoke() {
        // Each call reads incentiveSwitchLazy afresh; a null value gives null instead of throwing.
        IFeedPanelPlatformAbility value = (IFeedPanelPlatformAbility) this.component.incentiveSwitchLazy.getValue();
        return value != null ? value.getViewPagerComponentAbility() : null;
    }
}
