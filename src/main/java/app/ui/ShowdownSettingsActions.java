/*
 * Hooks for a showdown settings flow: current phase, start, traffic data and end.
 */
package app.ui;

public interface ShowdownSettingsActions {
    int getPhase();

    void onStart();

    void onTrafficData(PlayTrafficData trafficData);

    void onEnd();
}
