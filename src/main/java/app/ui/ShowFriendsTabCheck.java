/*
 * Lazy check deciding whether the friends tab shows: the variant must be positive, the feature
 * config must allow it, and no login may be in progress, with && short-circuiting in that order.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ShowFriendsTabCheck extends LambdaBase implements Function0<Boolean> {
    public ShowFriendsTabCheck() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Boolean invoke() {
        return ((Number) FriendsTabLazyHolder.friendsTabVariant.getValue()).intValue() > 0 && AppComponentHolder.INSTANCE.getFeatureConfig().shouldShowFriendsTab() && !ActivityLifecycleRegistry.INSTANCE.isLoginInProgress();
    }
}
