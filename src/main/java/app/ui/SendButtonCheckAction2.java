/*
 * Behaves like SendButtonCheckAction: each invoke casts the bound receiver to GreetingCardView,
 * calls checkAndUpdateSendButtonState and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SendButtonCheckAction2 extends FunctionReferenceImpl implements Function0 {
    public SendButtonCheckAction2(Object greetingCardView) {
        super(0, greetingCardView, GreetingCardView.class, "checkAndUpdateSendButtonState", "checkAndUpdateSendButtonState()V", 0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ((GreetingCardView) this.receiver).checkAndUpdateSendButtonState();
        return Unit.INSTANCE;
    }
}
