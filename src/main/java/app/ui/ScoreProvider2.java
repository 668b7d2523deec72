/*
 * Combines BatteryStatus readings with the PerfComponent lifecycle in one interface.
 */
package app.ui;

public interface ScoreProvider2 extends BatteryStatus, PerfComponent {
}
