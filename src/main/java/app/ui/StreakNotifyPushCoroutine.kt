/*
 * Asks the server for cold-start push content only when the cold-start reminder is enabled and a
 * cached user or conversation streak is active or in its secondary window. Any Throwable from the
 * request is logged and swallowed. The trace section opened at entry is closed on both the
 * early-return path and the normal path.
 */
package app.ui

import com.ss.android.ugc.aweme.im.streak.impl.api.StreakPushApi
import com.ss.android.ugc.aweme.im.streak.impl.api.StreakPushContentResponse

suspend fun notifyPush() {
    TraceSection.beginIfOpen("StreakOverview@9873.notifyPush$1")
    if (!ColdStartRemindPushHolder.isEnabled) {
        TraceSection.endIfOpen("StreakOverview@9873.notifyPush$1")
        return
    }
    PetLogger.d("/tiktok/v1/im/push/content/fetch start request ")
    val topNStreakInfoData =
        StreakDataCache.getByTypes(listOf(StreakTargetType.USER, StreakTargetType.CONVERSATION))
    // First streak that is in its secondary active window or still active
    val isShowPushPet = topNStreakInfoData?.firstOrNull { streakInfoData ->
        with(ConversationTypeUtil) {
            listOf(StreakStatus.SECONDARY_ACTIVE).contains(
                streakInfoData?.getStreakStatus(),
            ) || streakInfoData.isActiveOrSecondary()
        }
    }
    val lastCheckPush = 2
    val lastCheckPushNoFilter = 1
    // isShowPushPet holds the first qualifying streak; it is null when the cache returns null or
    // when no streak qualifies.
    if (isShowPushPet != null) {
        try {
            val response: StreakPushContentResponse =
                StreakPushApi.pushStreakColdStart(lastCheckPush, lastCheckPushNoFilter)
            PetLogger.d(
                "/tiktok/v1/im/push/content/fetch request success ${response}",
            )
        } catch (e: Throwable) {
            PetLogger.w("/tiktok/v1/im/push/content/fetch request fail")
        }
    }
    TraceSection.endIfOpen("StreakOverview@9873.notifyPush$1")
}
