package app.ui;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ScheduledFuture;

import kotlin.jvm.functions.Function0;

public final class SamplingGate {
    public static int allowedCount;
    public static int rejectedCount;
    public static double defaultRate = 1.0d;
    public static double decayFactor = 0.99d;
    public static long resetPeriod = 5L;
    public static boolean perIdLimit;
    public static final ConcurrentHashMap<Integer, Double> lastRates = new ConcurrentHashMap<>();
    public static double baseRate;
    public static boolean dynamicRate;
    public static double maxSeenRate;
    public static ScheduledFuture<?> resetTask;
    public static Function0<Double> rateSupplier;

    /**
     * The rate is baseRate times defaultRate, or times the supplier's value when dynamicRate is
     * set. A missing supplier or a null value counts as 1.0. For example, base 0.5 and multiplier
     * 1.0 give 0.5.
     */
    public static boolean shouldSample(int i) {
        double d;
        double d2;
        Double invoke;
        if (dynamicRate) {
            d2 = baseRate;
            Function0<Double> function0 = rateSupplier;
            if (function0 == null || (invoke = function0.invoke()) == null) {
                d = 1.0d;
            } else {
                d = invoke.doubleValue();
            }
        } else {
            d2 = baseRate;
            d = defaultRate;
        }
        // A rejection here never reaches the per-id check.
        if (!(SamplingDecider.decide(d2 * d))) {
            rejectedCount++;
            return false;
        } else if (!perIdLimit) {
            allowedCount++;
            return true;
        } else {
            ConcurrentHashMap<Integer, Double> m = lastRates;
            Double orDefault = m.get(Integer.valueOf(i));
            // A first call per id uses the full rate; later calls decay it, never below maxSeenRate.
            double d3 = 1.0d;
            if (orDefault != null) {
                // For example, with stored 0.5, maxSeenRate 0.1 and decayFactor 0.99, the next
                // rate is 0.495. A stored 0.1 gives 0.1.
                d3 = maxSeenRate;
                if (!(orDefault.doubleValue() <= d3)) {
                    d3 = orDefault.doubleValue() * decayFactor;
                }
            }
            m.put(Integer.valueOf(i), Double.valueOf(d3));
            boolean decide = SamplingDecider.decide(d3);
            if (decide) {
                allowedCount++;
            } else {
                rejectedCount++;
            }
            return decide;
        }
    }
}
