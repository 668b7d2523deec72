/*
 * Wraps a VibeFeedConsumePage's onSentReminder call in a zero-argument function object bound to
 * that page.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Function reference to `VibeFeedConsumePage::onSentReminder`.
 */
public final class SentReminderAction extends FunctionReferenceBase implements Function0 {

    public SentReminderAction(VibeFeedConsumePage owner) {
        super(0, owner, VibeFeedConsumePage.class,
                "onSentReminder", "onSentReminder()V", 0);
    }

    @Override
    public Object invoke() {
        ((VibeFeedConsumePage) receiver).onSentReminder();
        // Returns Unit because the bound method returns void.
        return Unit.INSTANCE;
    }
}
