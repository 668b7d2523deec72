/*
 * Turns the editable's text and mention spans into a MessageDraft, hands it to updateInfo, and
 * then may record the current time through ImSettingsHelper.
 */
package app.ui

import android.text.Editable
import com.bytedance.ies.im.core.api.model.RichTextInfo
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.input.draft.MessageDraftVM

/**
 * 异步执行草稿存储操作
 */
internal suspend fun storeMessageDraftAction(
    editable: Editable?,
    messageDraftViewModel: MessageDraftVM,
    conversationId: GroupChatActions,
    quotedMsgId: Long?,
) {
    // Spans without a range or uid are skipped, and an empty result becomes null, the same rules
    // extractMentions applies.
    val waistRichTextInfo: List<MentionSpan3>? = editable?.getSpans(
        0, editable.length,
        MentionSpan3::class.java
    )?.toList()
    // createTime is left null here.
    val draft = MessageDraft(
        editable.toString(), quotedMsgId, if (ConversationIdUtils.isNotEmptyList(
                waistRichTextInfo
            )
        ) waistRichTextInfo?.mapNotNull {
            val ranges = it.range ?: return@mapNotNull null
            it.uid?.let { uid ->
                RichTextInfo(
                    ranges.start,
                    ranges.end - ranges.start,
                    if (uid == "0") MentionType.MENTION_ALL.value else MentionType.MENTION_SINGLE.value,
                    uid,
                    null,
                    0
                )
            }
        }?.takeIf {
            ConversationIdUtils.isNotEmptyList(it)
        } else null, null)
    conversationId.updateInfo(draft)
    // Runs after updateInfo, so the draft is handed over even when no timestamp is recorded.
    if (
        (editable?.isNotEmpty() == true) ||
        (draft.richTextInfoList?.isEmpty() == true) ||
        quotedMsgId != null
    ) {
        //记录可触发草稿时间
        ImSettingsHelper.isSettingMatch(
            conversationId.currentTitle,
            "chat_cell_preview_draft_time_ms",
            System.currentTimeMillis().toString()
        )
    }
}
