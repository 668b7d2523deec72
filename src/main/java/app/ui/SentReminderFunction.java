/*
 * Turns a page's onSentReminder method into a zero-argument function that can be passed around and
 * invoked later.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Function reference to `VibeFeedConsumePage::onSentReminder`.
 */
public final class SentReminderFunction extends FunctionReferenceBase implements Function0 {

    public SentReminderFunction(VibeFeedConsumePage owner) {
        super(0, owner, VibeFeedConsumePage.class, "onSentReminder", "onSentReminder()V", 0);
    }

    @Override
    public Object invoke() {
        ((VibeFeedConsumePage) receiver).onSentReminder();
        // Returns Unit because onSentReminder returns void.
        return Unit.INSTANCE;
    }
}
