/*
 * Sends one tikbot_stay_time event when a tracked page is left. Callers set owner, isTracking and
 * durationMillis. reportStayTime then reports at most once, guarded by isFinished. It classifies
 * the exit as back or background and sends the base params plus process id, message id, exit
 * method and duration.
 */
package app.ui

import android.app.ActivityManager
import android.os.Looper
import android.os.Process
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import org.json.JSONObject

/**
 * 停留时间追踪器
 */
internal class StayTimeTracker2(
    private val lifecycle: Lifecycle,
    private val eventParams: Map<String, String>,
    processId: String?,
    private val messageIdProvider: (() -> String?)?,
) {
    companion object {
        private const val INITIAL_STATE = 0
    }

    /**
     * The process id comes from the argument, then from eventParams["process_id"], then falls back
     * to an empty string.
     */
    private val processId: String = processId ?: eventParams["process_id"] ?: ""

    private val mainHandler = BPEAHandler(Looper.getMainLooper())
    var startTime: Long = INITIAL_STATE.toLong()
    var timerRunnable: Runnable? = null
    var isTracking: Boolean = false
    /**
     * Nothing in this class resets this flag once it is set, so reporting is one-shot.
     */
    var isFinished: Boolean = false
    var durationMillis: Long = INITIAL_STATE.toLong()
    var owner: LifecycleOwner? = null
    var ignoreProcessCheck: Boolean = false

    fun reportStayTime() {
        if (!isTracking || isFinished) return

        val lifecycleOwner = owner
        // Without an owner the exit cannot be classified. Tracking stops with no event, and the
        // tracker is not marked finished.
        if (lifecycleOwner == null) {
            isTracking = false
            return
        }

        // Both flags change before the event is built, so any repeat call returns at the first
        // check.
        isFinished = true
        isTracking = false

        // 获取 message_id：优先使用 messageIdProvider 的当前值，为空时取 eventParams 中的值
        val messageId = messageIdProvider?.invoke()
            ?.takeIf { it.isNotEmpty() }
            ?: eventParams["message_id"] ?: ""

        // The cases are tried in order. For example, a Fragment that is being removed counts as
        // exit_back even if the app is also in the background.
        val exitMethod = when {
            // 情况1：Fragment 正在被移除或其 Activity 正在结束，说明是用户主动退出页面
            lifecycleOwner is Fragment && (lifecycleOwner.isRemoving || lifecycleOwner.activity?.isFinishing == true) -> "exit_back"

            // 情况2：设置了忽略进程检查时直接视为退到后台
            ignoreProcessCheck -> "exit_to_background"

            // 情况3：检查是否退到后台
            ActivityStack2.isInBackground() -> "exit_to_background"

            // 情况4：检查进程前台状态
            else -> {
                val appContext = AppContextHolder20.get()
                val isBackground =
                    (ViewUtils5.getSystemService(appContext, "activity") as? ActivityManager)?.let { activityManager ->
                        val processInfo = ApiCallHooks.getRunningAppProcesses(activityManager, EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KP6paJCA3z0QFIsnmzdosZtgjQduyH6bhVx+0JokjOTycMmR+Q==", null))
                            ?.firstOrNull { it.pid == Process.myPid() }
                        // The exit counts as background only when this process's entry is found
                        // and its importance is not foreground. A missing service or entry yields
                        // exit_back.
                        processInfo != null &&
                            processInfo.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    } ?: false

                if (isBackground) {
                    "exit_to_background"
                } else {
                    "exit_back"
                }
            }
        }

        // 上报停留时间
        val finalDuration = durationMillis
        val eventLogger = EventLoggerProvider.get()
        val params = JSONObject().apply {
            EventReporter10.putNonEmptyParams(this, eventParams)
            put("process_id", processId)
            put("message_id", messageId)
            put("exit_method", exitMethod)
            // The duration is the stored durationMillis and is not computed here. It stays 0 if no
            // caller ever set it.
            put("duration", finalDuration)
        }
        eventLogger.reportEventJson("tikbot_stay_time", params)
    }
}
