package app.ui

import com.ss.android.ugc.aweme.template.search.TemplateSearchHistoryItem

/**
 * 历史记录面板 States。
 * 记录面板上展示的历史记录数据列表。
 */
data class TemplateSearchHistoryStates(
    val diContainer: DiContainer,
    val historyItems: List<TemplateSearchHistoryItem>
)
