/*
 * Probabilistic sampling gate for a rate in the range 0 to 1.
 */
package app.ui;

public final class SampleUtil {
    public static final int ZERO = 0;

    public static final boolean sample(double sampleRate) {
        // A rate of 1 or more always passes and 0 or less never does. Any other rate passes when a
        // random draw between 0 and 1 is at most the rate, so 0.25 passes about a quarter of
        // calls. NaN fails, because the comparison with the draw is false.
        return sampleRate >= 1.0d || !(sampleRate <= 0.0d) && RandomSource.Default.nextDouble(0.0d, 1.0d) <= sampleRate;
    }
}
