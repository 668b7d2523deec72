/*
 * One-argument lambda that fills a SubscriptionBuilder: it sets the event to
 * SurveyStyleLoader.INSTANCE and the state type to the KClass of TranslatedState, then returns
 * Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SurveyConfigBindingA extends LambdaBase implements Function1 {
    public SurveyConfigBindingA() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        SubscriptionBuilder subscribe = (SubscriptionBuilder) obj;
        subscribe.event = SurveyStyleLoader.INSTANCE;
        subscribe.stateType = ReflectionFactoryHolder.createKClass(TranslatedState.class);
        return Unit.INSTANCE;
    }
}
