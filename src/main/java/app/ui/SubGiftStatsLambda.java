/*
 * One-argument callback whose only action is to reference SubscribeStatusUpdater.INSTANCE before
 * returning Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SubGiftStatsLambda extends LambdaBase implements Function1 {
    public SubGiftStatsLambda(String name) {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        SubscribeStatusUpdater.INSTANCE.getClass();
        return Unit.INSTANCE;
    }
}
