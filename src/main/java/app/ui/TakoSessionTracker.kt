/*
 * Tracks the current session id and its CountReporter timer, and ends the session at most once
 * each time the finished flag is armed.
 */
package app.ui

import java.util.concurrent.atomic.AtomicBoolean

internal object TakoSessionTracker {
    var currentSessionId: String? = null
    var timer: CountReporter? = null
    val sessionFinished = AtomicBoolean(false)

    /**
     * 结束一个对话会话
     *
     * @param sessionId 对话id
     * @param reportEvent 用于区分何种情况下关闭会话, 可为空
     * @param reason 用于说明错误详情, 可为空
     */
    fun endSession(
        sessionId: String?,
        reportEvent: String? = null,
        reason: String? = null
    ) {
        // compareAndSet(true, false) lets one caller through each time sessionFinished is set to
        // true; the extras are attached even when sessionId differs, but the timer stops only for
        // the current session.
        if (sessionFinished.compareAndSet(true, false)) {
            reportEvent?.let { timer?.addExtra( "extra1", it) }
            reason?.let { timer?.addExtra("extra2", it) }
            if (currentSessionId == sessionId) {
                timer?.stop()
                currentSessionId = null
            }
        }
    }
}
