/*
 * Zero-argument lambda that returns a new SubscribeFeedbackQuestionnaire on each call;
 * PurchaseState uses it as a lazy initializer.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SessionFactory2 extends Lambda implements Function0 {

    public SessionFactory2() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new SubscribeFeedbackQuestionnaire();
    }
}
