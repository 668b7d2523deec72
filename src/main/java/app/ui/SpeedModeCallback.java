/*
 * Reacts to a speed mode story. Dismissal refreshes the speed mode setting before running the
 * completion callback. Hiding stops the service, and becoming visible does nothing.
 */
package app.ui;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.net.mutli.network.SpeedModeServiceImpl;
import com.ss.android.ugc.aweme.setting.services.ISpeedModeSetting;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Speed mode callback: refreshes the setting on dismiss and stops the service when hidden
public final class SpeedModeCallback implements StoryVisibilityListener {
    public final SpeedModeServiceImpl service;
    public final Function0<Unit> onCompleted;

    public SpeedModeCallback(SpeedModeSwitchTask onCompleted, SpeedModeServiceImpl service) {
        this.onCompleted = onCompleted;
        this.service = service;
    }

    @Override
    public void onDismiss() {
        // The refresh runs first, so the completion callback sees the refreshed state.
        ServiceManager.get().getService(ISpeedModeSetting.class).refreshState();
        onCompleted.invoke();
    }

    @Override
    public void onVisibilityChanged(boolean isVisible) {
        if (!isVisible) {
            service.stop();
        }
    }
}
