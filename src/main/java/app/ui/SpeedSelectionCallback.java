/*
 * Two callbacks: one on dismiss, one carrying the selected InteractionMode.
 */
package app.ui;

import record.InteractionMode;

public interface SpeedSelectionCallback {

    void onDismiss();

    void onSpeedSelected(InteractionMode mode);
}
