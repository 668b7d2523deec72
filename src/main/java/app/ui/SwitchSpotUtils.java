/*
 * Decides from remote settings whether the multi-guest switch-spot feature is on, with separate
 * rules for the anchor and for audience members.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.common.settings.MultiGuestSwitchSpotAnchorNewStyleSetting;
import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkCoreModelKt;
import com.bytedance.android.livesdk.livesetting.linkmic.LinkmicSdkLayoutRefactorAudienceSetting;
import com.bytedance.android.livesdk.livesetting.linkmic.multilive.LiveAbLabelSetting;

public final class SwitchSpotUtils {
    public static boolean isSwitchSpotAnchorEnabled() {
        // The anchor check requires both the anchor-side switch-spot flag and the new-style
        // setting.
        return isSwitchSpotEnabled(LinkCoreModelKt.currentUserIsAnchor()) && MultiGuestSwitchSpotAnchorNewStyleSetting.INSTANCE.getValue();
    }

    public static final boolean isSwitchSpotEnabled(boolean z) {
        // Anchors read the AB label, and any nonzero value enables the feature. For example, 1 or
        // -1 gives true and 0 gives false.
        if (z) {
            LiveAbLabelSetting labelSetting = LiveAbLabelSetting.INSTANCE;
            int value = labelSetting.getIntValue("multi_guest_add_switch_spot");
            return value != 0;
        } else {
            LinkmicSdkLayoutRefactorAudienceSetting audienceSetting = LinkmicSdkLayoutRefactorAudienceSetting.INSTANCE;
            if (audienceSetting.getEnable()) {
                // Non-anchors need the audience layout refactor on and a nonzero hint value; a
                // null hint counts as off.
                Integer boostV7 = GuestHintStore.getHintValue("multi_guest_add_switch_spot");
                if (!(boostV7 == null || boostV7.intValue() == 0)) {
                    return true;
                }
                return false;
            } else {
                return false;
            }
        }
    }
}
