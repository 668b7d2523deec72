/*
 * Retry action from the status overlay: it hides the overlay and reloads settings, and if the
 * reload fails the error handler shows the overlay again.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subspace.setting.view.fragment.SubSpaceSettingFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SettingsRefreshAction extends Lambda implements Function0<Unit> {
    public final SubSpaceSettingFragment fragment;

    public SettingsRefreshAction(SubSpaceSettingFragment sub) {
        super(0);
        this.fragment = sub;
    }

    @Override
    public final Unit invoke() {
        ((StatefulOverlayController) this.fragment.statusOverlay.getValue()).hide();
        this.fragment.loadSettings();
        return Unit.INSTANCE;
    }
}
