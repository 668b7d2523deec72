/*
 * Fetches the ITabStrip ability from the transformer's ability host on every invoke, passing null
 * as the resolver's third argument. When the host is null it returns null without calling the
 * resolver.
 */
package app.ui;

import com.ss.android.ugc.aweme.homepage.ui.view.tab.TabAnimationTransformerV2;
import com.ss.android.ugc.aweme.homepage.ui.view.tab.top.ITabStrip;

import kotlin.jvm.functions.Function0;

public final class TabStripAbilityProvider extends LambdaBase implements Function0 {
    public final TabAnimationTransformerV2 transformer;

    public TabStripAbilityProvider(TabAnimationTransformerV2 transformer) {
        super(0);
        this.transformer = transformer;
    }

    @Override
    public final Object invoke() {
        AbilityHost abilityHost = transformer.abilityHost;
        if (abilityHost != null) {
            return AbilityResolver.getAbility(abilityHost, ITabStrip.class, null);
        }
        return null;
    }
}
