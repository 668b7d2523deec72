/*
 * A publish-check step that warns before posting a title the title check task marked sensitive.
 * When the task is disabled it proceeds at once. When the result is still loading, it shows
 * loading, subscribes to the result on an IO thread and decides on the main thread. The decision
 * logs an event and shows a non-cancelable sheet whose buttons proceed or cancel the chain. The
 * sheet appears only when an activity exists, no privacy or frequency dialog is marked open, all
 * prompt texts are present and the account is not restricted; every other case proceeds.
 */
package app.ui

import android.app.Activity
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import account.AccountService

class SensitiveTitleChecker(
    val titleCheckTask: TitleCheckTask,
    activity: HostActivity?,
    val editModel: VideoPublishEditModel?,
    val onLoadingStart: () -> Unit,
    val onLoadingEnd: () -> Unit
) : Deferred2<Unit>() {

    val activity: Activity? = activity

    override val name: String
        get() = PublishCheckKeys.SENSITIVE_TITLE_CHECK.value.second as String

    override fun onStart() {
    }

    override fun onEnd() {
    }

    override fun check(chain: CheckChain) {
        if (!titleCheckTask.enabled) {
            chain.proceed(this)
            return
        }
        ToolsLog.debug("TitleSensitivity start synchronize data with 2 different response")
        val result = titleCheckTask

        // the check result is still on its way, wait for it before deciding
        if (result.loading && result.result == null && result.isSensitive == null && result.secondResponse != null) {
            onLoadingStart()
            ToolsLog.debug("TitleSensitivity showloding when sync data")
            // The subscription is stored on the task. Success and error both end loading and run
            // the same decision, which reads the task's fields afresh.
            result.disposable = result.resultObservable?.subscribeOn(IoScheduler2.scheduler())
                ?.observeOn(MainScheduler.mainThread())
                ?.subscribe({
                    onLoadingEnd()
                    showSensitiveDialog(chain)
                }, { _: Throwable? ->
                    onLoadingEnd()
                    showSensitiveDialog(chain)
                })
        } else {
            showSensitiveDialog(chain)
        }
    }

    fun showSensitiveDialog(callback: CheckCallback) {
        if (titleCheckTask.isSensitive == true) {
            val build = EventParams7()
            // Logs a placeholder text when there is no edit model.
            build.putString("creation_id", if (editModel != null) editModel.creationId else "mModel is null")
            build.putString(
                "user_id",
                AccountService.instance.currentUser?.uid ?: ""
            )
            EventLogger13.trackEventAll("tns_video_push_words_sh", build.params)
            val task = titleCheckTask
            // Both callbacks pass this checker, so the chain knows which step resumed or stopped
            // it.
            val onPostAnyway = { callback.proceed(this) }
            val onGoBack = { callback.cancel() }
            // the sensitive title dialog is skipped while the privacy or frequency dialog is up
            if (activity != null
                && PublishDialogState.instance.currentDialog != DialogType.PRIVACY_DIALOG
                && PublishDialogState.instance.currentDialog != DialogType.POST_FREQUENCY_LIMIT_DIALOG
                && task.isSensitive == true
            ) {
                val checkResult = task.result
                // The go-back, text and post-anyway prompts must all be non-empty; if any is
                // missing, the dialog is skipped and the chain proceeds.
                if (checkResult != null && checkResult.postPrompts != null
                    && !checkResult.postPrompts?.goBack.isNullOrEmpty()
                    && !checkResult.postPrompts?.text.isNullOrEmpty()
                    && !checkResult.postPrompts?.postAnyway.isNullOrEmpty()
                    && !AccountService.instance.isRestrictedMode()
                ) {
                    task.result?.let { shownResult ->
                        val builder = TextSheetBuilder(activity)
                        builder.setMessage(shownResult.postPrompts?.text)
                        // An empty dialog title becomes null, so the sheet is shown without a
                        // title.
                        val title = if (shownResult.postPrompts?.dialogTitle.isNullOrEmpty()) null else shownResult.postPrompts?.dialogTitle
                        builder.setTitle(title)
                        DialogHelper.bind(builder) {
                            it.addButton(shownResult.postPrompts?.postAnyway, onPostAnyway)
                            it.addButton(shownResult.postPrompts?.goBack, onGoBack)
                        }
                        // Not cancelable, so the chain moves on only through one of the two
                        // buttons.
                        builder.cancelable = false
                        CoinTaskDialog(builder).show()
                    }
                    // Marked as open so that other checks reading the shared dialog state can tell
                    // this sheet is up.
                    PublishDialogState.instance.currentDialog = DialogType.SENSITIVE_TITLE_DIALOG
                } else {
                    callback.proceed(this)
                }
            } else {
                callback.proceed(this)
            }
        } else {
            callback.proceed(this)
        }
    }

}
