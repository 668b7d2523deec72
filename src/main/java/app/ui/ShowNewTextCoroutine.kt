/*
 * Plays the new-task sequence: with a new task the progress ring flies first, then the bottom text
 * slides in and out. The finally block restores the idle views even on cancellation.
 */
package app.ui

import android.view.View

import com.ss.android.ugc.tiktok.lite.R

suspend fun AsyncTasksScene2.showNewTextCoroutine(hasNewTask: Boolean) {
    ToolsLog.log(LogTag2.DEFAULT, "jdoe", "has new task!")
    try {
        if (hasNewTask) {
            startPositionAnimation()
        }
        this@showNewTextCoroutine.hideViews()

        val textView = this@showNewTextCoroutine.bottomText
        if (textView != null) {
            textView.text = this@showNewTextCoroutine.getString(R.string.tqt)
            // slideText's extra wait before entry applies only when no ring flight came before it.
            this@showNewTextCoroutine.slideText(textView, !hasNewTask)
        }
    } finally {
        this@showNewTextCoroutine.hideViews()
        this@showNewTextCoroutine.resetTextAlpha()
        this@showNewTextCoroutine.progressView?.visibility = View.GONE
    }
}
