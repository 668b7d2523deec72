/*
 * Settings switch row for speed mode. createModel builds the row's model from the stored
 * speed-mode setting, checked only when it is ALLOW. onClick runs the default action, saves the
 * model's checked value as the setting, starts or stops the speed-mode service to match, and
 * reports the on or off event.
 */
package app.ui;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.net.mutli.network.SpeedModeServiceImpl;
import com.ss.android.ugc.aweme.setting.services.ISpeedModeSetting;
import com.ss.android.ugc.tiktok.lite.R;

public final class SpeedModeItem extends ItemSwitchUnit implements View.OnClickListener {
    public final String offEvent;
    public final String onEvent;
    public final String subtitle;
    public final String title;

    public SpeedModeItem(Fragment fragment) {
        super(null);
        this.title = fragment.getString(R.string.sl3);
        this.subtitle = fragment.getString(R.string.sl2);
        this.onEvent = "speed_mode_on";
        this.offEvent = "speed_mode_off";
    }

    @Override
    public final AdAuthParams createModel() {
        String str = this.title;
        String str2 = this.subtitle;
        // Any state other than ALLOW, including NOT_ALLOW, shows the switch off.
        boolean z = ServiceManager.get().getService(ISpeedModeSetting.class).getSpeedModeState() == SpeedModeState.ALLOW;
        return new AdAuthParams(z, str, this, false, null, null, null, str2, true, false, false, null, 127992);
    }

    @Override
    public final void onClick(View view) {
        dispatchDefaultAction();
        // This is read after dispatchDefaultAction, so it reflects whatever that action left in
        // the model.
        boolean z = ((AdAuthParams) getModel()).checked;
        ServiceManager.get().getService(ISpeedModeSetting.class).setSpeedModeState(z ? SpeedModeState.ALLOW : SpeedModeState.NOT_ALLOW);
        // The service follows the value just saved, and each branch reports its own event. The
        // early return keeps the on branch from also stopping the service.
        if (z) {
            SpeedModeServiceImpl.getInstance().start();
            EventReporter.onEventV3(this.onEvent);
            return;
        }
        SpeedModeServiceImpl.getInstance().stop();
        EventReporter.onEventV3(this.offEvent);
    }
}
