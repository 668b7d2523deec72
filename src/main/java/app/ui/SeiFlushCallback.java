/*
 * Runs the handler's update callback directly, bypassing the pending queue and the interval check.
 * SeiFrequencyHandler posts it to the main thread when throttling is disabled.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SeiFlushCallback extends LambdaBase implements Function0<Object> {
    public final SeiFrequencyHandler handler;

    public SeiFlushCallback(SeiFrequencyHandler functionBasedTag) {
        super(0);
        this.handler = functionBasedTag;
    }

    @Override
    public final Object invoke() {
        this.handler.callback.invoke();
        return Unit.INSTANCE;
    }
}
