/*
 * Callbacks for a bandwidth probe, covering errors, results and progress changes.
 */
package app.ui;

public interface SpeedTestListener {
    void onError(SpeedTestError speedTestError);

    void onProbeResult(BwProbeResult bwProbeResult);

    void onStateChanged(BwProbeProgress bwProbeProgress);
}
