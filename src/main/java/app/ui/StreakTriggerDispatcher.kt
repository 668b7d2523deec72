/*
 * Forwards every streak panel callback to a fixed list of eight trigger handlers, in list order.
 * register attaches the dispatcher itself to the chat list bridge and then registers each handler.
 * Every other override passes its arguments unchanged through dispatch, so the handlers see the
 * same calls the dispatcher receives.
 */
package app.ui

import com.ss.android.ugc.aweme.im.streak.api.StreakData

/**
 * Dispatches streak panel callbacks to all registered [StreakPanelCallback] handlers.
 */
object StreakTriggerDispatcher : StreakPanelCallback {

    /**
     * List order is call order. An exception thrown by one handler propagates out of forEach and
     * skips the handlers after it.
     */
    @JvmField
    val handlers: List<StreakPanelCallback> = listOf(
        StreakSingleInlineTrigger(),
        StreakGroupInlineTrigger(),
        StreakUnlockAnimTrigger(),
        StreakPspMonitorTrigger(),
        StreakUpdateTrigger(),
        StreakTriggerListener(),
        StreakSingleCompensationTrigger(),
        StreakCmdCompensationTrigger()
    )

    override fun getTag(): String = "streak_triggers"

    override fun register() {
        // When the bridge value is null, no listener is added, but the handlers are still
        // registered.
        ChatListBridgeHolder.bridge.value?.addChatListListener(this)
        dispatch { register() }
    }

    @JvmStatic
    fun dispatch(block: StreakPanelCallback.() -> Unit) {
        // Each handler becomes the block's receiver, so the same member call inside the lambda
        // targets that handler.
        handlers.forEach { it.block() }
    }

    override fun onStreakChanged(convId: String, oldData: StreakData?, newData: StreakData?) {
        dispatch { onStreakChanged(convId, oldData, newData) }
    }

    override fun onListRendered(list: ArchiveController, state: List<ListItemData>, firstRender: Boolean, type: String) {
        dispatch { onListRendered(list, state, firstRender, type) }
    }

    override fun onItemsLoaded(items: List<ChatMessage4>, eventType: Int, source: AiReplyCallback) {
        dispatch { onItemsLoaded(items, eventType, source) }
    }

    override fun onPanelClosed(panelId: String) {
        dispatch { onPanelClosed(panelId) }
    }

    override fun onPanelResult(to: StreakScene, panelId: String?, streakData: StreakData, from: StreakViewState) {
        dispatch { onPanelResult(to, panelId, streakData, from) }
    }

    override fun handleEvent(event: StreakEvent) {
        dispatch { handleEvent(event) }
    }

    override fun hideStatus(convId: String) {
        dispatch { hideStatus(convId) }
    }

    override fun showErrorToast(convId: String) {
        dispatch { showErrorToast(convId) }
    }

    override fun onReceiveCmdMsg(state: StreakCmd, observer: StreakActionType, cmd: String, oldData: StreakData?, newData: StreakData?, snapshot: Map<String, String>) {
        dispatch { onReceiveCmdMsg(state, observer, cmd, oldData, newData, snapshot) }
    }
}
