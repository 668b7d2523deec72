/*
 * Chooses a small or normal gift tray and publishes it on the data channel under the co-host gift
 * panel channel. While the battle is playing, including its result, the take-stage check and the
 * layout checker decide. Otherwise the fallback decides by linked user count. Both setters skip a
 * null channel and publish only when the value cd0 returns for that channel has a different
 * optType.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.api.CoHostAndMultiGuestSceneGiftPanelChangeChannel;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class TakeStageGiftUtil {

    public static final int DEFAULT_VALUE = 0;

    public static void setTakeStageGiftTraySize(DataChannel dataChannel) {
        IBattleService competitionService = ServiceLocator.getCompetitionService();
        if (competitionService.getBattleState(false).isPlayingIncludeResult()) {
            // With take stage disabled during play, the tray is always small.
            if (DisplayUtils.isTakeStageEnabled()) {
                if (CoHostLayoutChecker.shouldUseNormalTray()) {
                    changeGiftTraySizeNormalWithCheck(dataChannel, "setTakeStageGiftTraySize");
                    return;
                } else {
                    changeGiftTraySizeSmallWithCheck(dataChannel, "setTakeStageGiftTraySize");
                    return;
                }
            }
            changeGiftTraySizeSmallWithCheck(dataChannel, "setTakeStageGiftTraySize");
            return;
        }
        updateGiftTraySizeFallback(dataChannel);
    }

    public static void updateGiftTraySizeFallback(DataChannel dataChannel) {
        // Example: three linked users give the small tray; two or fewer give the normal tray.
        if (ServiceLocator.getMultiHostService().getLinkedUserList(true).size() > 2) {
            LiveLogger.logDebug("TakeStageGiftUtil", "updateGiftTraySizeFallback" + ", user count > 2");
            changeGiftTraySizeSmallWithCheck(dataChannel, "updateGiftTraySizeFallback");
            return;
        }
        LiveLogger.logInfo("TakeStageGiftUtil", "updateGiftTraySizeFallback" + ", user count <= 2");
        changeGiftTraySizeNormalWithCheck(dataChannel, "updateGiftTraySizeFallback");
    }

    public static void changeGiftTraySizeSmallWithCheck(DataChannel dataChannel, String str) {
        if (dataChannel == null) {
            LiveLogger.logWarn("TakeStageGiftUtil", "changeGiftTraySizeSmallWithCheck, return by dataChannel == null");
            return;
        }
        LiveLogger.logDebug("TakeStageGiftUtil", "changeGiftTraySizeSmallWithCheck, source=" + str);
        GiftPanelChangeData giftPanelChangeData = (GiftPanelChangeData) dataChannel.cd0(CoHostAndMultiGuestSceneGiftPanelChangeChannel.class);
        // When a tray of this type is already set, nothing is sent, so repeated calls publish only
        // once.
        if (giftPanelChangeData == null || giftPanelChangeData.optType != GiftTrayType.SMALL_TRAY_ON_WINDOW.getValue()) {
            dataChannel.nU(CoHostAndMultiGuestSceneGiftPanelChangeChannel.class, MatchTrayFactory.create(GiftTrayType.SMALL_TRAY_ON_WINDOW.getValue()));
        }
    }

    public static void changeGiftTraySizeNormalWithCheck(DataChannel dataChannel, String str) {
        if (dataChannel == null) {
            LiveLogger.logWarn("TakeStageGiftUtil", "changeGiftTraySizeNormalWithCheck, return by dataChannel == null");
            return;
        }
        LiveLogger.logInfo("TakeStageGiftUtil", "changeGiftTraySizeNormalWithCheck, source=" + str);
        GiftPanelChangeData giftPanelChangeData = (GiftPanelChangeData) dataChannel.cd0(CoHostAndMultiGuestSceneGiftPanelChangeChannel.class);
        // This mirrors the small-tray check with NORMAL_TRAY: a null value or a different type
        // publishes a new value built by MatchTrayFactory.
        if (giftPanelChangeData == null || giftPanelChangeData.optType != GiftTrayType.NORMAL_TRAY.getValue()) {
            dataChannel.nU(CoHostAndMultiGuestSceneGiftPanelChangeChannel.class, MatchTrayFactory.create(GiftTrayType.NORMAL_TRAY.getValue()));
        }
    }
}
