/*
 * Shows the suggested-questions notice card by filling a SuggestionOptionsView with the task's
 * options and title. It hides the card by setting it GONE, reporting the visibility change and
 * dismissing it. Display is gated only by the injected shouldShow callback. onShown receives the
 * current wall-clock time in milliseconds before the options are drawn.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import com.ss.android.ugc.tiktok.lite.R

/**
 * 推荐问题卡片
 *
 * 对应 chatNoticeType = "AD_CHAT_SUGGESTED_QUESTIONS"
 */
internal class SuggestedQuestionsItem(
    container: ViewGroup,
    private val onDismiss: () -> Unit,
    private val onOptionClick: (SuggestionOption, Int) -> Unit,
    private val onShown: (Long) -> Unit,
    private val shouldShow: () -> Boolean,
) : BaseSectionItem(
    noticeType = ChatNoticeType.AD_CHAT_SUGGESTED_QUESTIONS,
    container = container,
    layoutResId = R.layout.ch4,
) {

    override fun show(task: ChatNoticeTask): View? {
        // Any other task type throws ClassCastException here. A null contentView returns null
        // before onShown fires.
        val data = task as SuggestedQuestionsContent
        val view = contentView as SuggestionOptionsView? ?: return null

        onShown(System.currentTimeMillis())

        view.showSuggestions(
            options = data.options,
            title = data.title,
            onOptionClick = onOptionClick,
            onDismiss = onDismiss
        )
        return view
    }

    override fun hide() {
        (contentView as SuggestionOptionsView?)?.let {
            val oldVisibility = it.visibility
            it.visibility = View.GONE
            ViewVisibilityTracker.onVisibilityChanged(oldVisibility, View.GONE, it)
            it.dismiss()
        }
    }

    override suspend fun checkShouldShow(task: ChatNoticeTask): Boolean {
        return shouldShow()
    }
}
