/*
 * Wraps a suspend block and its callback in a job chosen by reply mode. QUEUE and BACKGROUND jobs
 * are appended to AbstractJob's shared queues, and the worker coroutine is started on first use.
 * IMMEDIATE jobs are launched at once on AbstractJob.dispatcher. The created job is returned in
 * every case.
 */
package app.ui

import unnamed.BotSessionRecord
import unnamed.MessageAction2

/**
 * 启动器
 */
object TaskLauncher {

    fun submit(
        mode: MessageAction2.ReplyMode,
        block: suspend () -> Unit,
        callback: (BotSessionRecord) -> Unit
    ): AbstractJob {
        return when (mode) {
            MessageAction2.ReplyMode.QUEUE -> {
                val job = SuspendableTakoMessageJobVariantTwo(block, callback)
                AbstractJob.queueJobs.add(job)
                // Workers start only while started is false. startWorkers sets the flag, so later
                // submissions only enqueue.
                if (!AbstractJob.started) {
                    startWorkers()
                }
                job
            }
            MessageAction2.ReplyMode.BACKGROUND -> {
                val job = SuspendableTakoMessageJob(block, callback)
                AbstractJob.backgroundJobs.add(job)
                if (!AbstractJob.started) {
                    startWorkers()
                }
                job
            }
            // Bypasses the queues and the started flag, and runs the job in a new scope over the
            // cached-executor dispatcher.
            MessageAction2.ReplyMode.IMMEDIATE -> {
                val job = SuspendableTakoMessageJobVariant(block, callback)
                TakoNetworkCategoryAdapter.launch(
                    ScopeFactory.create(AbstractJob.dispatcher),
                    block = TakoDispatchForegroundCoroutine(job, null)
                )
                job
            }
        }
    }

    /**
     * Marks the workers as started and launches the worker coroutine.
     */
    private fun startWorkers() {
        MessageOperatorHandler.tag
        TakoMetaHelper.dispatchFlag({ "start job workers" }, true)
        // Set before launching, so any submission that reads started afterwards only enqueues its
        // job.
        AbstractJob.started = true
        TakoNetworkCategoryAdapter.launch(
            ScopeFactory.create(DispatcherRegistry.worker),
            block = QueueWorkerCoroutine(null)
        )
    }
}
