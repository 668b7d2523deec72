/*
 * Reacts to the chat drawer opening and closing for a TakoBaseFragment. Opening prepares the
 * history panel, stamps its open time, reports tikbot_sidebar_panel_show when enter params exist,
 * and then notifies the fragment. Closing resumes the chat panel if requested, marks the panel
 * closed and expands every conversation group before resubmitting the list.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.tako.signal.ITakoContextAbility
import com.ss.android.ugc.aweme.tako.ui.TakoBaseFragment

/**
 * Drawer 事件监听：打开时记录打开时间并上报 tikbot_sidebar_panel_show；关闭时若有未展开的会话分组则全部展开并刷新列表。
 */
internal class TakoSidebarDrawerListener(
    private val fragment: TakoBaseFragment,
) : ChatDrawer.SimpleDrawerListener() {

    override fun onDrawerOpened(drawerView: View) {
        fragment.historyPanel?.initOnFirstShow()
        fragment.historyPanel?.openTime = System.currentTimeMillis()
        fragment.enterParams?.let { p ->
            val contextAbility = AbilityRegistry.getAbility(
                AbilityScopeFinder.findScope(fragment, null),
                ITakoContextAbility::class.java,
                null,
            )
            // This is null when the ability or session state is missing, and the event is still
            // reported with a null session id.
            val sessionId = contextAbility?.sessionState()?.currentValue()?.sessionId
            TakoEventTracker.get().report(
                "tikbot_sidebar_panel_show",
                mapOf(
                    "enter_from" to p.enterFrom,
                    "enter_method" to p.enterMethod,
                    "process_id" to p.processId,
                    "tako_session_id" to sessionId,
                ),
            )
        }
        val onSidebarShown = { fragment.onSidebarShown() }
        try {
            onSidebarShown()
        } catch (e: Exception) {
            // 忽略异常
        }
    }

    override fun onDrawerClosed(drawerView: View) {
        super.onDrawerClosed(drawerView)
        // The flag is cleared before resuming, so one request causes only one resume.
        if (fragment.resumeOnDrawerClosed) {
            fragment.resumeOnDrawerClosed = false
            fragment.chatPanel().setResumed(true)
        }
        val panel = fragment.historyPanel ?: return
        panel.hasClosed = true
        // 所有分组都已展开时无需刷新
        if (panel.groupExpandState.all { it.value }) return
        // Only these three groups are set. An empty map passes the all() check above and returns
        // early.
        panel.groupExpandState[ConversationGroup.TODAY] = true
        panel.groupExpandState[ConversationGroup.THIS_WEEK] = true
        panel.groupExpandState[ConversationGroup.HISTORY] = true
        // Items are rebuilt from the new expand state first, so the list submitted next shows
        // every group expanded.
        panel.refreshItems()
        panel.listView?.state?.submitList(panel.items, null)
        panel.listView?.invalidateItemDecorations()
    }

}
