/*
 * Stateless shared listener that forwards shake panel switch toggles to GlobalShakeManager.
 */
package app.ui;

import android.widget.CompoundButton;

/**
 * 摇一摇面板浮层开关
 */
public final class ShakePanelSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public static final ShakePanelSwitchListener INSTANCE = new ShakePanelSwitchListener();

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only a value that differs from the stored setting is sent, so a no-op toggle triggers no
        // update.
        if (isChecked != ShakeSettings.isEnabled()) {
            GlobalShakeManager.INSTANCE.updateSwitch("shake_panel", isChecked);
        }
    }
}
