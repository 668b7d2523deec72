package app.ui

import com.ss.android.ugc.aweme.im.feature.animation.AnimationQueueManagerAssem
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout

// 补充协程：AnimationQueueManagerAssem runAnimation 的 try-finally 块
internal suspend fun runAnimationContinuation(
    block: AnimationQueueExecutableBlock,
    animationId: Int,
    completedFlag: BooleanRef,
    manager: AnimationQueueManagerAssem,
) {
    // The finally block also runs on timeout or on outer cancellation, so listener cleanup and the
    // result callback are not skipped.
    try {
        // Without auto-completion there is no timeout, so this waits until the end listener fires
        // or the job is cancelled.
        if (block.disableAutoCompletion) {
            // If autoCompletion is disabled, we just wait until manual end happens externally
            // Same logic but without timeout
            runAnimationSuspendBlock(manager, block, animationId, completedFlag)
        } else {
            // Normal animation completing via onEnd or Timeout
            withTimeout(block.completionTimeoutMs) {
                runAnimationSuspendBlock(manager, block, animationId, completedFlag)
            }
        }
    } catch (e: TimeoutCancellationException) {
        // The engine did not call back onEnd in time
        completedFlag.element = false
    } finally {
        // Clean up listener and resources
        manager.currentAnimEndListener = null
        block.stopAnimation.action.invoke()
        // Reports true only when the end callback set the flag; a timeout resets it to false.
        block.onResult.callback?.invoke(completedFlag.element)
        manager.animationTaskJob = null
    }
}
