/*
 * Returns the tab config from FriendsLoginState.instance on each call, and TabDiffReporter wraps
 * it lazily.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class TabRepositoryProvider extends LambdaBase implements Function0 {
    public TabRepositoryProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        return FriendsLoginState.instance.getTabConfig();
    }
}
