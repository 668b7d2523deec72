/*
 * Deferred action that passes a key and a value string to notifyStringPair on the owner's
 * mixStreamHelper. The helper is looked up only when invoke runs, not when the action is built, so
 * a helper set later is used, and a null helper means no call.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StringPairNotifyAction extends LambdaBase implements Function0 {
    public final InteractStreamer owner;
    public final String key;
    public final String value;

    @Override
    public final Object invoke() {
        LinkMicEventListener2 listener = this.owner.mixStreamHelper;
        if (listener != null) {
            String key = this.key;
            String value = this.value;
            listener.notifyStringPair(key, value);
        }
        return Unit.INSTANCE;
    }

    public StringPairNotifyAction(InteractStreamer owner, String key, String value) {
        super(0);
        this.owner = owner;
        this.key = key;
        this.value = value;
    }
}
