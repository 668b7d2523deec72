/*
 * Loads the cached streak data for the fallback's streak id and the social IM conversation with
 * that same id. It then passes both, with the view, context and sheet, to a panel-setup block
 * launched through CoroutineLauncher6.
 */
package app.ui

import android.content.Context
import android.view.View
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.im.streak.api.StreakData

suspend fun CoroutineContextHolder.streakStatusPanelCoroutine(
    fallback: RouteFallback,
    view: View,
    context: Context,
    sheet: TuxSheet
) {
    TraceLogger.begin("StreakStatusPanel@541a.initView\$1")
    val uid = fallback.streakId
    val streakData: StreakData? = StreakDataCache2.getStreakData(uid)
    // Missing streak data is only logged as a debug error. The coroutine does not stop, and panel
    // setup still goes ahead.
    if (streakData == null) {
        StreakLogger.logDebugError("StreakStatusPanel: streak data is null")
    }
    val store = ConversationStore2.Companion.getStore(ImBizType.TIKTOK_SOCIAL_IM)
    val conversation = store.getConversationById(uid)
    val mc = MainDispatcherHolder.dispatcher
    val dispatcher = IoDispatcher.dispatcher
    // Panel setup runs on the main dispatcher with the fetched conversation and possibly null streak
    // data.
    CoroutineLauncher6.runInScope(mc, StreakStatusPanelInitLambda(view, fallback, context, conversation, streakData, sheet, null))
    TraceLogger.end("StreakStatusPanel@541a.initView\$1")
}
