/*
 * Handles the streak panel's "streak_pet_streak_trigger" hooks. When a streak command starts for a
 * reason other than a restore, it broadcasts the new streak data and, outside group chats, loads
 * pet data in the pet manager's coroutine scope. On reset, it deletes stored pet rows for the
 * conversation and empties the pet cache. All other callbacks do nothing.
 */
package app.ui

import com.ss.android.ugc.aweme.im.streak.api.StreakData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * [StreakPanelCallback] 的实现，<br/>
 * 连续火花开始时同步火花数据并加载宠物数据，会话重置时清理宠物缓存。
 */
class StreakTriggerListener : StreakPanelCallback {

    override fun getTriggerName(): String {
        return "streak_pet_streak_trigger"
    }

    override fun onPanelRequest(
        command: StreakPanelRequest,
        status: StreakPanelStatus?,
        reason: String?,
        old: StreakData?,
        new: StreakData,
        extArgs: Map<String, String>?
    ) {
        // The conversation id is computed from the new data before the command is checked.
        val convId = StreakConvidHelper.getConvId(new)
        when (command) {
            StreakPanelRequest.StreakCmdStart -> {
                // Restore-triggered starts skip both the broadcast and the pet load.
                if (reason != "streak_restore") {
                    StreakDataBroadcaster.instance.onStreakUpdated(new, convId)
                    if (new.convType != StreakConvType.GROUP) {
                        val manager = StreakPetManager.instance
                        // The load runs asynchronously in the manager's own scope, with false as
                        // its second argument.
                        manager.scope.launch { manager.loadPetData(convId, false) }
                    }
                }
            }

            else -> {}
        }
    }

    override fun onAttach() {
    }

    override fun onStreakChanged(
        convId: String?,
        old: StreakData?,
        new: StreakData?
    ) {
    }

    override fun onItemsLoaded(
        messages: List<Message>?,
        startIndex: Int,
        option: MessageLoadOption?
    ) {
    }

    override fun onReset(convId: String?) {
        val ids = listOf(convId)
        // Deletion runs on a new IO coroutine, so evictAll below can finish before the rows are
        // removed; evictAll also clears entries for every conversation, not only this one.
        CoroutineScope(StreakDispatchers.io).launch { StreakPetDbHelper.deleteByConversationIds(ids) }
        StreakPetCache.cache.evictAll()
    }

    override fun onConversationOpened(convId: String?) {
    }

    override fun onSessionEvent(event: StreakSessionEvent?) {
    }

    override fun renderList(
        command: ListRenderCmd,
        items: List<RenderItem>?,
        hasFooter: Boolean,
        status: String?
    ) {
    }

    override fun onPanelClosed(convId: String?) {
    }

    override fun onPanelResult(
        type: ResultType,
        convId: String?,
        data: StreakData?,
        result: ResultInfo?
    ) {
    }

}
