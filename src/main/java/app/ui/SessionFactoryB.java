/*
 * Zero-argument lambda that returns a new SubscribeFeedbackQuestionnaire on each call;
 * SubOrderCreator uses it as a lazy initializer.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SessionFactoryB extends Lambda implements Function0 {

    public SessionFactoryB() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new SubscribeFeedbackQuestionnaire();
    }
}
