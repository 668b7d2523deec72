/*
 * Returns, when invoked with no arguments, a list of four handler and method classes, which
 * matches the arity of 0 passed to the base.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class SupportedRouteClassesProvider extends LambdaBase implements Function0 {
    @Override
    public final Object invoke() {
        return CollectionUtils.listOf(new Class[]{CreateGroupChatHandler.class, SelectChatTargetHandler.class, CreateGroupChatMethod.class, JoinGroupChatBridgeMethod.class});
    }

    public SupportedRouteClassesProvider() {
        super(0);
    }
}
