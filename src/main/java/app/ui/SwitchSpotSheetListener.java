/*
 * Scene listener that closes the switch-spot sheet when an ability that disables spot switching is
 * active. On each scene change it ignores the state and scene it is given, rereads the registry's
 * active abilities, and hides the fragment if any of them is in the setting's ability list.
 */
package app.ui;

import com.bytedance.android.live.design.view.sheet.LiveSheetFragment;
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.switchspot.SwitchSpotDialogFragment;
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestAbilityListDisableSwitchSpotSetting;

import java.util.ArrayList;
import java.util.List;

public final class SwitchSpotSheetListener implements SceneListener {
    public final SwitchSpotDialogFragment fragment;

    public SwitchSpotSheetListener(SwitchSpotDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSceneChanged(AbilityState state, String scene) {
        LiveSheetFragment fragment = this.fragment;
        LinkMicAbilityRegistry registry = LinkMicAbilityProvider.getRegistry();
        // A missing registry or a null ability list leaves the sheet open.
        if (registry != null) {
            List<String> listOfActiveFeatures = registry.getActiveAbilities();
            if(listOfActiveFeatures != null) {
                List targetScenes = new ArrayList();
                for (Object obj : listOfActiveFeatures) {
                    if (MultiGuestAbilityListDisableSwitchSpotSetting.INSTANCE.getAbilityList().contains(obj)) {
                        targetScenes.add(obj);
                    }
                }
                // Only whether a match exists matters: one listed active ability is enough to hide
                // the sheet.
                if (ListUtils.firstOrNull((List) targetScenes) != null) {
                    fragment.hide();
                }
            }
        }
    }
}
