/*
 * Shuts down the speed probe held by a manager host: it logs the start, stops and then releases
 * the probe, clears the field and logs the finish. Variant 0 expects a SpeedProbeManager host,
 * variant 1 a SpeedProbeManagerAlt, and other variants do nothing.
 */
package app.ui;

public class SpeedProbeCloseTask implements ActionTask {
  public final int variant;
  public Object host;

  public SpeedProbeCloseTask(Object host, int variant) {
    this.variant = variant;
    this.host = host;
  }

  public static final void run$0(SpeedProbeCloseTask task) {
    SpeedProbeManager _this = (SpeedProbeManager) task.host;
    SpeedProbeManager.logMessage("close speedProbe start", true);
    SpeedProbe probe = _this.probe;
    if (probe != null) {
      probe.stop();
    }
    // A null probe skips both stop and release, but both log lines are still written.
    SpeedProbe probeToRelease = _this.probe;
    if (probeToRelease != null) {
      probeToRelease.release();
    }
    // Cleared afterwards, so a second run finds no probe and only logs.
    _this.probe = null;
    SpeedProbeManager.logMessage("close speedProbe finish", true);
  }

  public static final void run$1(SpeedProbeCloseTask task) {
    SpeedProbeManagerAlt _this = (SpeedProbeManagerAlt) task.host;
    SpeedProbeManagerAlt.logMessage("close speedProbe start", true);
    SpeedProbeAlt probe = _this.probe;
    if (probe != null) {
      probe.stop();
    }
    SpeedProbeAlt probeToRelease = _this.probe;
    if (probeToRelease != null) {
      probeToRelease.release();
    }
    _this.probe = null;
    SpeedProbeManagerAlt.logMessage("close speedProbe finish", true);
  }

  @Override
  public final void run() {
    switch (variant) {
    case 0:
      run$0(this);
      break;
    case 1:
      run$1(this);
      break;
    default:
      break;
    }
  }
}
