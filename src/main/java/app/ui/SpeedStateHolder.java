/*
 * Contract for holding the speed state and a speed-enabled flag.
 */
package app.ui;

public interface SpeedStateHolder {

    void setState(ClickType9.SpeedState state);

    ClickType9.SpeedState getState();

    void setSpeedEnabled(boolean enabled);

    boolean isSpeedEnabled();
}
