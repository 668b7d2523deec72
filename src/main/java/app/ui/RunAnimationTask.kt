/*
 * Launches RunAnimationContinuation as a job, stores that job in assem.animationTaskJob, and
 * suspends until the job completes.
 */
package app.ui

import com.ss.android.ugc.aweme.im.feature.animation.AnimationQueueManagerAssem

suspend fun CoroutineScope2.runAnimationTask(
    assem: AnimationQueueManagerAssem,
    block: AnimationQueueExecutableBlock,
    refreshTime: Int,
    isInResetState: BooleanRef
): Unit? {
    TraceSection.begin("AnimationQueueManagerAssem@5e87.runAnimation$2")
    assem.animationTaskJob = CoroutineLauncher4.launch(
        this,
        null,
        null,
        { RunAnimationContinuation(refreshTime, block, assem, isInResetState) },
        3
    )
    // The result is Unit once the job completes, or null if animationTaskJob is null when read.
    val result = assem.animationTaskJob?.join()
    TraceSection.end("AnimationQueueManagerAssem@5e87.runAnimation$2")
    return result
}
