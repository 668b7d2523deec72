/*
 * Wraps one step countdown timer so FlowStateStore can cache it per scene.
 */
package app.ui;

public final class StepHolder {
    public final StepCountDownTimer step;
    public StepHolder(StepCountDownTimer step) { this.step = step; }
}
