/*
 * Shows the failed-task message through showNewText. Even on cancellation, it then hides the
 * progress ring, and it restores the idle views only when hasNewTask is set.
 */
package app.ui

import android.view.View

suspend fun AsyncTasksScene2.showFailedTextCoroutine(hasNewTask: Boolean) {
    ToolsLog.log(LogTag2.DEFAULT, "jdoe", "has Failed task!!!")
    try {
        this@showFailedTextCoroutine.showNewText(hasNewTask)
    } finally {
        if (hasNewTask) {
            this@showFailedTextCoroutine.hideViews()
            this@showFailedTextCoroutine.resetTextAlpha()
        }
        this@showFailedTextCoroutine.progressView?.visibility = View.GONE
    }
}
