/*
 * Reads the scroll-mode shake thresholds once, when the class loads, from ShakeDetectConfigHolder.
 */
package app.ui;

public final class ScrollShakeThresholds {
    public static final float videoDumpTimeLimitMicros;
    public static final int dumpTimeWindow;
    public static final int frameDiffStepSize;

    static {
        Float limit = ShakeDetectConfigHolder.getVideoDumpTimeLimit(false);
        // Scales the limit by 1,000,000, e.g. 0.6 gives about 600000; a null limit gives 0.
        videoDumpTimeLimitMicros = (limit != null ? limit.floatValue() : 0.0F) * 1000000;
        Integer window = ShakeDetectConfigHolder.getDumpTimeWindow(false);
        // A missing window becomes 0, and a missing step size becomes Integer.MAX_VALUE.
        dumpTimeWindow = window != null ? window.intValue() : 0;
        Integer stepSize = ShakeDetectConfigHolder.getFrameDiffStepSize(false);
        frameDiffStepSize = stepSize != null ? stepSize.intValue() : Integer.MAX_VALUE;
    }
}
