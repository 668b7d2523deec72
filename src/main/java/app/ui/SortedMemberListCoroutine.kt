/*
 * Reloads the stored member ids for the panel's current conversation and refreshes the panel once
 * if they differ from its recent uids.
 */
package app.ui

import com.ss.android.ugc.aweme.mention.viewmodel.MentionPanelViewModel

/**
 * 异步获取成员排序列表
 */
internal suspend fun sortedMemberListCoroutine(model: MentionPanelViewModel) {
    TraceLogger.begin("MentionPanelViewModel@8242.getSortedMemberList\$1")
    // A null repository or a null result gives an empty list, and this still triggers a refresh
    // when the recent uids are non-empty.
    val loadIds = model.getMessageRepository()
        ?.getConversationMemberIds(model.getConversation().conversationId)
        .orEmpty()
    // 如果加载出来的 id 列表不同则强刷一次
    if (loadIds != model.getRecentUids()) {
        model.setRecentUids(loadIds)
        model.refresh()
    }
    TraceLogger.end("MentionPanelViewModel@8242.getSortedMemberList\$1")
}
