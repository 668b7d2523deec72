/*
 * Two-argument function reference bound to a HotHomepageEventRouter; invoke forwards both
 * arguments to the router's paramResolver, cast to Function2, and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RuleTriggerRefA extends FunctionReferenceBase implements Function2 {
    public RuleTriggerRefA(Object tracker) {
        super(2, tracker, HotHomepageEventRouter.class, "onRuleTriggered", "onRuleTriggered(Ljava/lang/String;Ljava/lang/String;)V", 0);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ((Function2) ((HotHomepageEventRouter)this.receiver).paramResolver).invoke(p1, p2);
        return Unit.INSTANCE;
    }
}
