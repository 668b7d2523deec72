package app.ui;

/**
 * Base interface for components that can handle shoot mode changes
 */
public interface ShootModeHost {

    TabType3 getShootMode();

    void addTab(ModeSwitchState event);

    /**
     * Counterpart of addTab, taking the same ModeSwitchState event type.
     */
    void removeTab(ModeSwitchState event);
}
