/*
 * Makes a random yes-or-no decision from a probability f, using the shared RandomSource.
 */
package app.ui;

public final class SamplingUtils {
    public static final int ZERO = 0;

    // Returns true with probability f, resolved to one part per million.
    public static boolean shouldSample(float f) {
        boolean z;
        // For f = 0.25, i is 250000, which is neither at least 1000000 nor at most 0, so a draw
        // from 0 to 999999 passes when it is at most 250000, which is slightly more than one time
        // in four.
        int i = (int) (((float) 1000000) * f);
        if (i >= 1000000) {
            z = true;
        } else {
            z = false;
        }
        if (z) {
            return true;
        }
        if (i <= 0) {
            return false;
        }
        try {
            return RandomSource.Default.nextInt(0, 1000000) <= ((float) 1000000) * f;
        } catch (NumberFormatException unused) {
            return false;
        }
    }
}
