/*
 * Sends one analytics event, trigger_streak_unlock_animation, describing a streak-unlock animation
 * attempt in a conversation. Each boolean argument becomes "1" or "0" and each int its decimal
 * string, so the event carries eleven string-valued fields keyed by snake_case names.
 */
package app.ui;

import kotlin.Pair;

public final class StreakUnlockReporter {

    public static final int DEFAULT_VALUE = 0;

    public static void reportStreakUnlock(String conversationId, int conversationType, boolean isFailed, int failedReason, boolean isStoryRelatedExpEnable, int streakLevel, boolean hasStreakStoryPosted, boolean isMilestoneRes, boolean isRestore, boolean isPostToStoryAnimEnable, int streakCnt) {

        // The sender is looked up but not used; the event goes through EventReporter.
        ServiceLocator15.instance.getEventSender();
        // Example: isFailed false, failedReason 0 and streakCnt 7 send is_failed "0",
        // failed_reason "0" and streak_cnt "7". In the map, streak_cnt comes before
        // is_post_to_story_anim_enable, the reverse of their parameter order.
        EventReporter.report(
            "trigger_streak_unlock_animation",
            MapUtilsKt.mapOfPairs(
                new Pair<String, String>("conversation_id", conversationId),
                new Pair<String, String>("conversation_type", String.valueOf(conversationType)),
                new Pair<String, String>("is_failed", isFailed ? "1" : "0"),
                new Pair<String, String>("failed_reason", String.valueOf(failedReason)),
                new Pair<String, String>("is_story_related_exp_enable", isStoryRelatedExpEnable ? "1" : "0"),
                new Pair<String, String>("streak_level", String.valueOf(streakLevel)),
                new Pair<String, String>("has_streak_story_posted", hasStreakStoryPosted ? "1" : "0"),
                new Pair<String, String>("is_milestone_res", isMilestoneRes ? "1" : "0"),
                new Pair<String, String>("is_restore", isRestore ? "1" : "0"),
                new Pair<String, String>("streak_cnt", String.valueOf(streakCnt)),
                new Pair<String, String>("is_post_to_story_anim_enable", isPostToStoryAnimEnable ? "1" : "0")
            )
        );
    }
}
