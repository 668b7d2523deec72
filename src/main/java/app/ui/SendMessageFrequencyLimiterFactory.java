/*
 * Function0 that the instanceLazy holder calls to build the shared SendMessageFrequencyLimiter.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class SendMessageFrequencyLimiterFactory extends LambdaBase implements Function0 {

    public SendMessageFrequencyLimiterFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new SendMessageFrequencyLimiter(null);
    }
}
