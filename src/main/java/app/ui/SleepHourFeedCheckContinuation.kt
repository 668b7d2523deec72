package app.ui

import com.ss.android.ugc.aweme.compliance.protection.timelock.ui.assem.SleepHourComponent
import kotlinx.coroutines.delay

/**
 * After a short delay, pauses or resumes the player depending on whether the component is showing.
 */
suspend fun SleepHourComponent.checkFYPFeedAfterDelay() {
    TraceLogger.begin("SleepHourComponent@ae67.checkFYPFeedIfShowing\$1")
    // Waits 200 ms before reading visibility, so the player reacts to the settled state.
    delay(200L)
    if (!isVisible()) {
        // The trace is ended here as well, so the early return keeps it balanced.
        TraceLogger.end("SleepHourComponent@ae67.checkFYPFeedIfShowing\$1")
        return
    }
    if (isShowing()) {
        playerAbility.value?.pausePlay()
        setPlaying(false)
    } else {
        playerAbility.value?.tryResumePlay()
        setPlaying(true)
    }
    TraceLogger.end("SleepHourComponent@ae67.checkFYPFeedIfShowing\$1")
}
