/*
 * Contract for resetting a PopupOffset; DefaultStateResetCallback sets its value to 0.
 */
package app.ui;

public interface StateResetCallback {
    void reset(PopupOffset popupOffset);
}
