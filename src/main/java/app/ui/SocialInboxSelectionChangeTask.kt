/*
 * Refreshes the bridge's current page, inside a trace section, only when the key still matches the
 * requested tab and filters.
 */
package app.ui

import com.ss.android.ugc.aweme.inbox.filter.FilterTabType

internal fun notifySelectionChange(
    key: ConversationPageKey,
    tabType: FilterTabType,
    filterTypes: Set<FilterOption2>,
    bridge: SocialInboxChatListBridge
) {
    TraceSection.begin("SocialInboxChatListBridge@b126.notifySelectionChange\$1")
    if (key.tabType == tabType && key.filterTypes == filterTypes) {
        ChatListRevampLog.initConfig()
        bridge.currentPage?.refresh()
    }
    TraceSection.end("SocialInboxChatListBridge@b126.notifySelectionChange\$1")
}
