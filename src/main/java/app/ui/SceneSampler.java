package app.ui;

public final class SceneSampler {
    // Returns a report for roughly sampleRate out of every 100000 calls, otherwise null.
    public static PspInitReport sample() {
        // Draws 1 through 100000; sampleRate 0 never samples, 100000 always does.
        return RandomSource.Default.nextInt(1, 100001) <= ErrorSampleConfig.sampleRate ? new PspInitReport() : null;
    }
}
