/*
 * isRestorable finds the first template key with action 200001 in the SystemContent cached under
 * slot 501 and passes its extra map to isRestorableWithinWindow. That check requires a parseable
 * "streak_badge_restorable_before" value. The current time must be strictly before that value, and
 * the cached StreakData must report the streak as restorable. Any missing cache entry, template,
 * key, value or data yields false.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.message.content.SystemContent;
import com.ss.android.ugc.aweme.im.streak.api.StreakData;

import java.util.Map;

/**
 * Decides whether a system message still offers restoring a streak, based on the
 * restorable-before time in its SystemContent extra and the cached streak data.
 */
public final class StreakRestoreChecker {
    public static final int RESTORE_NONE = 0;

    public static boolean isRestorable(ChatMessage4 message) {
        Map<String, String> extra = null;

        Object localCache = message.getLocalCache(501);
        if (localCache instanceof SystemContent) {
            SystemContent content = (SystemContent) localCache;
            SystemContent.Key[] template = content.getTemplate();
            if (template != null) {
                for (SystemContent.Key key : template) {
                    // Stops at the first matching key; later keys with the same action are
                    // ignored.
                    if (key.getAction() == 200001) {
                        extra = key.getExtra();
                        break;
                    }
                }
            }
        }

        // extra stays null when no matching key was found, which the callee turns into false.
        return isRestorableWithinWindow(message.getConversationId(), extra);
    }

    public static boolean isRestorableByConvId(String convId) {
        StreakData data = StreakDataCache2.getData(convId);
        // No cached data for the conversation counts as not restorable.
        boolean restorable = data != null && StreakUtils.isRestorable(data);
        // The status summary is built but not logged.
        new StringBuilder()
                .append("isRestorable: convId=").append(convId)
                .append(", status=").append(data != null ? StreakUtils.getStreakStatus(data, false) : null)
                .append(", restorable=").append(restorable)
                .append(", remainRestoreCnt=").append(data != null ? Integer.valueOf(data.remainRestoreCnt) : null)
                .append(", restorableBefore=").append(data != null ? Long.valueOf(data.restoreAvailableTime) : null)
                .toString();
        // The result depends only on the cached data, not on the message.
        return restorable;
    }

    public static boolean isRestorableWithinWindow(String convId, Map<String, String> systemExtra) {
        if (systemExtra == null) return false;
        String restorableBefore = systemExtra.get("streak_badge_restorable_before");
        if (restorableBefore == null) return false;
        // A non-numeric value such as "abc" gives null and returns false.
        Long startTime = StringNumberUtils.toLongOrNull(restorableBefore);
        if (startTime == null) return false;

        boolean byStatus = isRestorableByConvId(convId);
        // Comparison is strict: with a value of "1000", a current time of 999 returns true and
        // 1000 returns false; the cache check runs first even when the time has passed.
        if (byStatus && StreakUtils.getCurrentTimeSeconds() < startTime) {
            return true;
        }
        return false;
    }
}
