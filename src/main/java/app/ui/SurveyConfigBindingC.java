/*
 * One-argument lambda that fills a SubscriptionBuilder: it sets the event to
 * SurveyStyleProvider.INSTANCE and the state type to ExpandedState2. It differs from
 * SurveyConfigBindingB only in the event.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SurveyConfigBindingC extends LambdaBase implements Function1 {
    public SurveyConfigBindingC() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        SubscriptionBuilder subscribe = (SubscriptionBuilder) obj;
        subscribe.event = SurveyStyleProvider.INSTANCE;
        subscribe.stateType = ReflectionFactoryHolder.createKClass(ExpandedState2.class);
        return Unit.INSTANCE;
    }
}
