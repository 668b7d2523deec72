/*
 * Sleep-hour view state: the page defaults to dismissed, with an optional one-shot show change.
 */
package app.ui

data class SleepHourComponentViewState(
    val page: PageView = PageView.DISMISS, // 页面状态
    val showChange: OneShot<Boolean>? = null,
) : ViewState
