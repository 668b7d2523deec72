/*
 * Lazily supplies the FeedSkylightDrawerLogicAbility registered for the given accessibility feed
 * tool component.
 */
package app.ui;

import com.ss.android.ugc.aweme.ability.FeedSkylightDrawerLogicAbility;
import com.ss.android.ugc.feed.platform.panel.accessibility.A11yFeedToolComponent;

import kotlin.jvm.functions.Function0;

public final class SkylightDrawerLogicProvider extends LambdaBase implements Function0 {

    public final A11yFeedToolComponent component;

    @Override
    public final Object invoke() {
        // Each invocation performs a fresh registry lookup using the component as the scope.
        return AbilityRegistry.getAbility(AbilityRegistry.getInstance(component), FeedSkylightDrawerLogicAbility.class, null);
    }

    public SkylightDrawerLogicProvider(A11yFeedToolComponent fragment) {
        super(0);
        component = fragment;
    }
}
