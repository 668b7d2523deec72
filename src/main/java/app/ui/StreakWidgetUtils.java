/*
 * Helpers for streak UI decisions. buildNotificationKey turns a consume request into a key of the
 * form "value_endAt_scene" for the in-app remind push and full animation scenes, and returns the
 * UNKNOWN scene value otherwise. shouldShowStreakWidget decides whether the widget is visible from
 * the streak data, the pet data and a key for the extension cache.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.common.setting.StreakMilestoneUnlockAnimationConfig;
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser;
import com.ss.android.ugc.aweme.im.streak.api.StreakData;
import com.ss.android.ugc.aweme.im.streak.api.pet.StreakExtension;
import com.ss.android.ugc.aweme.im.streak.api.pet.StreakPetData;

import java.util.List;

public final class StreakWidgetUtils {
    public static final String buildNotificationKey(StreakConsumeRequest request) {
        StreakConsumeScene streakConsumeScene = request.scene;
        switch (streakConsumeScene) {
            case REMIND_IN_APP_PUSH:
                // Example: streak 5 with endAt 900 gives "5_900_" followed by the scene's value.
                return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(request.streakData.streak).append('_').append(request.streakData.endAt).append('_').append(streakConsumeScene.getValue()));
            case FULL_ANIMATION: {
                StringBuilder builder = StringBuilderUtils.newBuilder();
                StreakData streakData = request.streakData;
                ServiceLocator15 serviceLocator = ServiceLocator15.instance;
                serviceLocator.ensureInitialized();
                // Milestone threshold: the configured level (13 by default), or 200 when both switches are off.
                int threshold;
                // The V2 flag is read only when the first flag is off; if either flag is on, the
                // threshold comes from the config path.
                boolean milestoneEnabled = StreakExperiments.isMilestoneUnlockEnabled();
                if (!milestoneEnabled) {
                    serviceLocator.ensureInitialized();
                    milestoneEnabled = StreakExperiments.isMilestoneUnlockEnabledV2();
                }
                if (!milestoneEnabled) {
                    threshold = 200;
                } else {
                    StreakMilestoneUnlockAnimationConfig config;
                    List<Integer> fakeMilestoneLevelArray;
                    Integer level;
                    // The threshold is the element chosen by elementOrNull from the configured
                    // fake milestone levels; a null config, list or element takes the 13 fallback.
                    if (MilestoneAnimationSettings.config != null && (config = MilestoneAnimationSettings.getConfig()) != null
                            && (fakeMilestoneLevelArray = config.fakeMilestoneLevelArray) != null
                            && (level = ListExtensions.elementOrNull(fakeMilestoneLevelArray)) != null) {
                        threshold = level;
                    } else {
                        threshold = 13;
                    }
                }
                int streak = streakData.streak;
                // Example: with threshold 13, streak 7 writes StreakUtils.getLevel(streakData)
                // while streak 20 writes 20. With threshold 200, every streak below 200 writes the
                // level.
                return StringBuilderUtils.build(builder.append(streak < threshold ? StreakUtils.getLevel(streakData) : streak).append('_').append(request.streakData.endAt).append('_').append(streakConsumeScene.getValue()));
            }
            default:
                return StreakConsumeScene.UNKNOWN.getValue();
        }
    }

    public static final boolean shouldShowStreakWidget(StreakData streakData, StreakPetData streakPetData, String str) {
        // With an active or secondary-active streak, only an Active, non-hidden pet shows the
        // widget; otherwise the result is false and the extension is never consulted.
        if (streakData != null && (StreakUtils.isActive(streakData) || StreakUtils.isSecondaryActive(streakData))) {
            if (streakPetData != null && streakPetData.status == StreakPetStatus2.StreakPetStatus_Active.getValue() && !streakPetData.isHidden) {
                return true;
            }
        } else {
            // With no active streak, a pet for which isEgg is true decides on its own. It shows
            // only if it isn't egg-hidden and the local lookup finds no user or follow status 2.
            // In every other egg case the result is false, without reaching the extension check.
            if (streakPetData != null && StreakPetUtils.isEgg(streakPetData)) {
                if (!streakPetData.isEggHidden) {
                    IMUser queryUser = ContactServiceProvider.get().getContactService()
                            .queryUser(String.valueOf(ConversationIdUtil.getSettingLong(streakPetData.conversationId)), null, "im_local_db");
                    if (queryUser == null || queryUser.getFollowStatus() == 2) {
                        return true;
                    }
                }
                return false;
            }
            // Otherwise, a non-null key whose cached extension requests the promotional widget
            // shows it; a null key, a null extension or a false flag gives false.
            if (str != null) {
                StreakExtension extension = StreakExtensionCache.getExtension(str);
                if (extension != null && extension.shouldDisplayPromotionalWidget) {
                    return true;
                }
            }
        }
        return false;
    }
}
