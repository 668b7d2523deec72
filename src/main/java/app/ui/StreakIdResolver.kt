package app.ui

import com.ss.android.ugc.aweme.im.streak.api.StreakData
import com.ss.android.ugc.aweme.im.streak.api.UserStreakInfo

/**
 * Resolve the conversation ID for streak monitoring reporting.
 *
 * StreakData.convId is preferred; otherwise the ID is derived from the peer user's uid.
 */
object StreakIdResolver {

    /**
     * Resolve the real conversation ID.
     *
     * Prefer StreakData.convId. If it is not valid, fall back to ImSettingsHelper token conversion.
     */
    fun resolveConvId(data: StreakData): String? {
        val conversationId = data.convId
        if (conversationId != null && ConvIdUtils.isValidConvId(conversationId)) {
            return conversationId
        }
        // When convId is missing or invalid, the peer uid is looked up instead; it may be empty.
        return ImSettingsHelper.getSettingString(resolveUserUid(data))
    }

    /**
     * Extract peer user's uid from streak data.
     *
     * Filter out current user and return the other user's uid.
     */
    private fun resolveUserUid(data: StreakData): String {
        // A null current user becomes an empty string, so any entry's uid differs and the first
        // entry is taken.
        val currentUserId: String = ServiceLocator.instance
            .getAccountService().getCurUserId()
            ?: ""
        val userStreaks = data.userStreak
        if (userStreaks != null) {
            // With several other users, only the first one in the list is used.
            val userStreakInfo: UserStreakInfo? = userStreaks.firstOrNull { streak ->
                streak.uid.toString() != currentUserId
            }
            val uid: Long? = userStreakInfo?.uid
            if (uid != null) {
                return uid.toString()
            }
        }
        return ""
    }
}
