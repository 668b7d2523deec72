/*
 * Adds or clears the temp downgrade reason. A Critical temperature sample adds it, refreshes state
 * and applies the downgrade. Any other level removes the reason and only refreshes state.
 */
package app.ui;

/**
 * 温度
 */
public final class TempListener implements TemperatureObserver {
    @Override
    public void onStateChanged(Object sender, Object state) {
        MonitorSample levelState = (MonitorSample) state;
        if (levelState.pressureLevel == PressureLevel.Critical) {
            LiveHeadAnimDowngradeManager.downgradeReasons.add("temp");
            LiveHeadAnimDowngradeManager.updateState();
            LiveHeadAnimDowngradeManager.applyDowngrade();
        } else {
            LiveHeadAnimDowngradeManager.downgradeReasons.remove("temp");
            LiveHeadAnimDowngradeManager.updateState();
        }
    }
}
