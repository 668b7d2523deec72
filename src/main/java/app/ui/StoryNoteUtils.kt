package app.ui

import com.ss.android.ugc.aweme.feed.model.story.StoryNoteTextExtra
import kotlin.jvm.internal.AFwS259S0000000_25

/**
 * Story 笔记相关的通用工具、判断 & 上报辅助。
 */
object StoryNoteUtils {
    /** 拼接笔记文本，逗号分隔 */
    @JvmStatic
    fun joinNoteTexts(textExtras: List<StoryNoteTextExtra>): String? {
        if (textExtras.isEmpty()) return null
        val seq = ListUtils17.joinToString(
            textExtras,
            ",",
            null,
            null,
            AFwS259S0000000_25.`get$arr$`(453),
            30
        )
        return seq
    }

    /**
     * 是否包含类型为 1 的条目。
     */
    @JvmStatic
    fun hasTypeOne(textExtras: List<StoryNoteTextExtra>): Boolean {
        return textExtras.any { it.type == 1 }
    }

    /**
     * prompt 为节假日或动态类型且气泡文本为空时返回 true。
     */
    @JvmStatic
    fun isEmptyPromptText(bubble: StoryThoughtBubbleTextView): Boolean {
        val promptType = bubble.getPrompt().promptType
        return (promptType == PromptType4.HOLIDAY || promptType == PromptType4.DYNAMIC) &&
            bubble.getText().isNullOrEmpty()
    }

    /**
     * 获取 prompt 兜底文本：仅在 bubble 文本为空时返回 promptText。
     */
    @JvmStatic
    fun getPromptFallbackText(bubble: StoryThoughtBubbleTextView): String? {
        val promptText = bubble.getPrompt().promptText
        return if (bubble.getText().isNullOrEmpty()) promptText else null
    }

    /** 统一上报构造 */
    @JvmStatic
    fun reportNoteEvent(
        eventName: String?,
        enterFrom: String?,
        groupId: String?,
        toUserId: String?,
    ) {
        val params = EventParams7()
        params.putString("enter_from", enterFrom)
        params.putString("group_id", groupId)
        params.putString("to_user_id", toUserId)
        params.putString("is_note", "1")
        EventTracker43.trackEventAll(eventName, params.params)
    }
}
