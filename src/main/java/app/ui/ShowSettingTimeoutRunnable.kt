/*
 * A Runnable that reports a setting-page timeout with FailureReason.TIME_OUT for a playbook task
 * when it runs. At construction it registers to clear playerControl and owner once the owner's
 * lifecycle ends, so a later run passes a null player control. Throwables from the callback are
 * rethrown unless AndroidUtils.isShouldSwallow accepts them.
 */
package app.ui

import androidx.lifecycle.LifecycleOwner
import com.bytedance.android.livesdk.util.callbackSettingPageTimeOut
import com.bytedance.android.livesdk.util.observeLifecycleEnd

class ShowSettingTimeoutRunnable(
    private val settingEntity: BasePlaybookEntity, private val playbookTask: PlaybookTask,
    private var playerControl: PlaybookPlayerControl?, private var owner: LifecycleOwner?
) : Runnable {

    init {
        // Registration happens only when an owner is given; without one, the references are never
        // cleared.
        owner?.observeLifecycleEnd {
            onDestroy()
        }
    }

    // Drops the held references once the owner's lifecycle has ended.
    private fun onDestroy() {
        playerControl = null
        owner = null
    }

    override fun run() {
        TraceSection.begin("ShowSettingPageTimeOutRunnable@56d4.run")
        try {
            callbackSettingPageTimeOut(
                settingEntity,
                playbookTask,
                playerControl,
                FailureReason.TIME_OUT
            )
        } catch (throwable: Throwable) {
            if (!AndroidUtils.isShouldSwallow(throwable)) {
                throw throwable
            }
        }
        // Reached only when the call returned normally or its throwable was swallowed.
        TraceSection.end("ShowSettingPageTimeOutRunnable@56d4.run")
    }
}
