/*
 * Chooses a sampler for a time window. It returns a sliding-bucket average when the window is
 * longer than the interval and both are non-negative, and WindowAverageStats otherwise.
 */
package app.ui;

public final class StatsFactory {
	public static VideoContentSampler create(int timeIntervalMs, int timeWindowsMs) {
        if (timeWindowsMs <= timeIntervalMs || timeWindowsMs < 0 || timeIntervalMs < 0) {
            // Arguments here go window first, interval second.
            return new WindowAverageStats(timeWindowsMs, timeIntervalMs);
        }
        // greatest common divisor of both intervals
        int gcd = timeIntervalMs;
        int remainder;
        // Euclid's loop: for interval 1000 and window 5000, gcd first becomes 5000 (remainder
        // 1000), then 1000 (remainder 0), and the loop stops at 1000.
        for (int divisor = timeWindowsMs; divisor != 0; divisor = remainder) {
            remainder = gcd % divisor;
            gcd = divisor;
        }
        // Bucket length is min(round(window*0.2), max(500, gcd)). For 5000 and 1000 that is
        // min(1000, 1000) = 1000, giving 5 buckets, and the count is capped at 100.
        int bucketNumber = Math.min(timeWindowsMs / Math.min(Math.round(timeWindowsMs * 0.19999999F), Math.max(500, gcd)), 100);
        // For the example, 5000 / 5 gives 1000 ms per bucket; integer division drops any
        // remainder.
        int bucketInterval = timeWindowsMs / bucketNumber;
        return new SlidingWindowStats(bucketNumber, bucketInterval);
    }
}
