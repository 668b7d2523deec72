/*
 * Waits the given delay, then reports video_play_after_follow through the presenter's dialog
 * holder, all inside one trace section; a null dialogHolder throws.
 */
package app.ui

/**
 * SharedInviteDialogController 中 shareMessageViewNew 的协程任务：
 * 延迟指定时间后上报 video_play_after_follow。
 */
suspend fun sharedInviteShareJob(delayMillis: Long, presenter: AwemeCoverPresenter) {
    TraceSection.begin("SharedInviteDialogController@a3f5.shareMessageViewNew\$1\$4\$1")
    DelayHelper.delay(delayMillis)
    presenter.dialogHolder!!.trackEvent("video_play_after_follow")
    TraceSection.end("SharedInviteDialogController@a3f5.shareMessageViewNew\$1\$4\$1")
}
