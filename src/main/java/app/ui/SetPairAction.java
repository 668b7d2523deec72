/*
 * Function that casts its argument to the listener and passes a captured type and message, in that
 * order, to onMessageReceived.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SetPairAction extends LambdaBase implements Function1 {
    public final String $message;
    public final String $type;

    public SetPairAction(String type, String message) {
        super(1);
        this.$type = type;
        this.$message = message;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object listener) {
        LinkMicRtcEventListener linkMicRtcEventListener = (LinkMicRtcEventListener) listener;
        String type = this.$type;
        // Each field is defaulted on its own: type null with message "m" yields ("", "m"), so both
        // arguments are always non-null.
        if (type == null) {
            type = "";
        }
        String message = this.$message;
        if (message == null) {
            message = "";
        }
        linkMicRtcEventListener.onMessageReceived(type, message);
        return Unit.INSTANCE;
    }
}
