/*
 * Decides whether socket sampling is on. It requires bit value 2 in rawFlags, then compares a
 * random float with the traffic monitor sampling rate; for example, with a rate of 0.1, a draw of
 * 0.05 gives true.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class SocketSamplingSupplier extends BaseLambda implements Function0 {
    public SocketSamplingSupplier() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int flags = ((Number) FeatureFlags59.rawFlags.getValue()).intValue();
        boolean isEnabled = (flags & 2) == 2;
        if (isEnabled) {
            float rand = RandomSource2.Default.nextFloat();
            Number sampling = (Number) TrafficMonitorSamplingHolder.trafficMonitorSampling.getValue();
            return Boolean.valueOf(rand <= sampling.floatValue());
        }
        return false;
    }
}
