package app.ui;

import kotlin.jvm.functions.Function0;

public final class ScheduledExecutorLambda extends LambdaBase implements Function0 {

    public ScheduledExecutorLambda() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // Every invoke builds a new executor; nothing is cached here.
        return ExecutorFactory.newSingleScheduledExecutor();
    }
}
