/*
 * While the draft status is STARTED, polls the parent once per second and writes back progress,
 * async status, remaining time and server task id. Polling ends when the status changes or the
 * progress reaches 100.
 */
package app.ui

import kotlinx.coroutines.delay

class TemplateFL2VRefreshLoop(
    private val task: TemplateFL2VTask,
) {

    suspend fun loopRefreshProgress() {
        TraceSection.begin("TemplateFL2VTask@409a.loopRefreshProgress\$1")
        while (task.draft.status == TaskStatus.STARTED) {
            val step = task.draft.step
            val progress = when (step) {
                TaskStep.IMAGE_UPLOAD -> {
                    5
                }

                TaskStep.SERVER -> {
                    // Parent progress is scaled into 5 to 95, for example parent 40 gives 5 + 36 =
                    // 41.
                    5 + ((task.parent?.getParentInfo()?.progress ?: 0) * 0.9).toInt()
                }

                TaskStep.DOWNLOAD -> {
                    // DOWNLOAD is held at 99 rather than derived from the parent.
                    99
                }

                else -> { // 默认时，不变
                    task.draft.progress
                }
            }

            // Remaining time keeps the draft value when the parent reports a negative one. The
            // server id falls back to the draft id only when the parent id is empty, not when
            // parent info is absent.
            task.updateDraft(
                task.draft.copy(
                    asyncStatus = task.parent?.getParentInfo()?.asyncStatus ?: AsyncStatus.SYNC,
                    progress = progress,
                    remainTime = task.parent?.getParentInfo()?.remainTime?.takeIf { it >= 0 } ?: task.draft.remainTime,
                    serverTaskId = task.parent?.getParentInfo()?.serverTaskId?.let { serverTaskId ->
                        serverTaskId.ifEmpty { task.draft.serverTaskId }
                    }.orEmpty(),
                ),
            )

            if (task.draft.progress >= 100) {
                break
            }

            // Waits one second between polls, so updates arrive at most once a second.
            delay(1000L)
        }
        TraceSection.end("TemplateFL2VTask@409a.loopRefreshProgress\$1")
    }

}
