/*
 * One-argument lambda that fills a SubscriptionBuilder: it sets the event to
 * LoadErrorEvent.INSTANCE and the state type to the KClass of ExpandedState2, then returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SurveyConfigBindingB extends LambdaBase implements Function1 {
    public SurveyConfigBindingB() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        SubscriptionBuilder subscribe = (SubscriptionBuilder) obj;
        subscribe.event = LoadErrorEvent.INSTANCE;
        subscribe.stateType = ReflectionFactoryHolder.createKClass(ExpandedState2.class);
        return Unit.INSTANCE;
    }
}
