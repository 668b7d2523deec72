/*
 * Function that reads a user id from the first element of a captured argument array and passes it
 * to the listener's onTokenExpired.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SetUserAction extends LambdaBase implements Function1 {
    public final Object[] $args;

    public SetUserAction(Object[] args) {
        super(1);
        this.$args = args;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object listener) {
        LinkMicRtcEventListener linkMicRtcEventListener = (LinkMicRtcEventListener) listener;
        // An empty array or a non-String first element makes this throw; a null element becomes
        // the empty string before the call.
        String userId = (String) this.$args[0];
        if (userId == null) {
            userId = "";
        }
        linkMicRtcEventListener.onTokenExpired(userId);
        return Unit.INSTANCE;
    }
}
