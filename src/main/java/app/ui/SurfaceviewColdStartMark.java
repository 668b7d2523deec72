/*
 * Caches surfaceview_cold_start_mark from getBooleanValue at class initialization, in a final
 * field that is never reread afterwards.
 */
package app.ui;

public final class SurfaceviewColdStartMark {
    public static final boolean surfaceviewColdStartMark;

    static {
        surfaceviewColdStartMark =
                ExperimentManager
                        .getInstance()
                        .getBooleanValue(31744, "surfaceview_cold_start_mark", true, false);
    }
}
