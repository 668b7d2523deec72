/*
 * Zero-argument lambda returning a new SubscribeFeedbackQuestionnaire on each invocation, suitable
 * as a lazy initializer.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SessionFactoryAlt extends Lambda implements Function0 {

    public SessionFactoryAlt() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new SubscribeFeedbackQuestionnaire();
    }
}
