/*
 * Gates take-the-stage v2 on its setting and on the support reported by the current co-host users.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.linkmic.cohost.LiveCoHostTakeTheStageV2Setting;

import alrelin.linkmic.common.CohostUserInfo;

public final class TakeTheStageV2Utils {
    public static final int DEFAULT_VALUE = 0;

    public static boolean isFeatureEnabled() {
        return LiveCoHostTakeTheStageV2Setting.INSTANCE.isEnable();
    }

    public static boolean isEligible() {
        if (!isFeatureEnabled()) {
            return false;
        }

        // Every co-host must support take-the-stage v2
        for (MatchUser user : LiveInteractServices.getMultiHostService().getCoHostUsers(true)) {
            CohostUserInfo.CohostMode cohostMode = user.cohostMode;
            // A user whose mode is null passes null to isNotTrue instead of false. With no co-host
            // users the loop never runs, so the result is true once the setting is enabled.
            if (LiveUtilsKt.isNotTrue(cohostMode != null ? Boolean.valueOf(cohostMode.isTakeTheStageV2Supported) :
                    null)) {
                return false;
            }
        }

        return true;
    }
}
