/*
 * Decides whether a spot may open the switch-spot dialog, and opens it if so. It first builds a
 * blocking message: one string when the spot's extra marks it enlarged; otherwise a string picked
 * by the first active ability listed in the disable-switch-spot setting; failing that, a generic
 * string when switching is not allowed or some guest is enlarged. A non-empty message is shown as
 * a toast and ends the flow. An empty one lets the code show the dialog through the channel's
 * FragmentManager and pass the returned id to the callback.
 */
package app.ui;

import androidx.fragment.app.FragmentManager;

import com.bytedance.android.live.liveinteract.multiguestv3.main.common.switchspot.SwitchSpotDialogFragment;
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestAbilityListDisableSwitchSpotSetting;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

import alrelin.linkmic.common.MultiGuestSpotExtra;
import alrelin.linkmic.common.PosIdentity;

public final class SwitchSpotHelper {
    public static void showSwitchSpot(MultiGuestSpotView spotView, DataChannel channel, String source, Function1 callback) {
        String toastContent;
        String guestNameOrStage;
        // A null spot returns before any toast or callback.
        if (spotView == null) {
            return;
        }
        String pnsPageId = SwitchSpotDialogFragment._pnsPageId;
        MultiGuestSpotExtra multiGuestExtra = spotView.getMultiGuestExtra();
        if (LiveUtilsKt.isTrue(multiGuestExtra != null ? Boolean.valueOf(multiGuestExtra.isEnlarged) : null)) {
            toastContent = ResourceUtils.getStringResource(R.string.we2);
        } else {
            LinkMicAbilityRegistry registry = LinkMicAbilityProvider.getRegistry();
            List listOfActiveFeatures = registry != null ? registry.getActiveAbilities() : null;
            // Active abilities are filtered in registry order to those the setting lists, and the
            // first match picks the message.
            if (listOfActiveFeatures != null) {
                ArrayList features = new ArrayList();
                for (Object obj : listOfActiveFeatures) {
                    if (MultiGuestAbilityListDisableSwitchSpotSetting.INSTANCE.getAbilityList().contains(obj)) {
                        features.add(obj);
                    }
                }
                guestNameOrStage = (String) ListUtils.firstOrNull((List) features);
            } else {
                guestNameOrStage = null;
            }
            if (guestNameOrStage != null) {
                // Known ability names map to their own messages; any other listed name falls back
                // to the generic message.
                switch (guestNameOrStage) {
                    case "lets_dance":
                        guestNameOrStage = ResourceUtils.getStringResource(R.string.whf);
                        break;
                    case "live_show":
                        guestNameOrStage = ResourceUtils.getStringResource(R.string.we3);
                        break;
                    case "draw_guess":
                        guestNameOrStage = ResourceUtils.getStringResource(R.string.we1);
                        break;
                    case "guest_showdown":
                        guestNameOrStage = ResourceUtils.getStringResource(R.string.we4);
                        break;
                    default:
                        guestNameOrStage = ResourceUtils.getStringResource(R.string.wa9);
                        break;
                }
            } else if (!(SwitchSpotUtils.isSpotSwitchAllowed() && SwitchSpotChecks.noGuestEnlarged())) {
                guestNameOrStage = ResourceUtils.getStringResource(R.string.wa9);
            } else {
                guestNameOrStage = "";
            }
            toastContent = guestNameOrStage;
        }
        if (toastContent.length() > 0) {
            ToastUtils.showToast(toastContent);
            return;
        }
        if (channel != null) {
            FragmentManager manager = (FragmentManager)channel.get(FragmentManagerKey.class);
            if (manager != null) {
                PosIdentity posIdentity = spotView.getPosIdentity();
                // The callback runs only after the dialog is shown, so with no channel, manager or
                // position identity it is never called.
                if (posIdentity != null) {
                    Long id = FragmentShowHelper.showFragment(manager, new SwitchSpotDialogFragment(posIdentity, source, channel), "SwitchSpotDialogFragment", null, 0);
                    callback.invoke(id);
                }
            }
        }
    }
}
