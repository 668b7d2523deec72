package app.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.jvm.internal.AFwS180S0000000_6

/**
 *  1.如果任务队列为空，则不需要维护协程
 *  2.如果任务队列不为空，则需要根据执行的优先级，进行分发到不同的协程/线程中进行执行。
 **/
object TaskDispatcher {

    fun startQueue() {
        AppLog.d(AFwS180S0000000_6.`get$arr$`(406), true)
        MessageJob.started = true
        CoroutineScope(Dispatchers.IO).launch { internalQueue() }
    }

    /**
     *  1.内部维护了一个队列
     *  2.提供方法，用于添加任务
     *  3.通过是否存在协程任务，判断是否需要启动队列
     **/
    fun createJob(
        priority: TaskPriority,
        work: suspend () -> Unit,
        doRun: suspend () -> Unit
    ): MessageJob {
        return when (priority) {
            TaskPriority.QUEUE -> {
                val m = MessageJob.CommerceAgentActionQueue2(work, doRun)
                MessageJob.queue.add(m)
                if (!MessageJob.started) {
                    startQueue()
                }
                m
            }

            TaskPriority.BACKGROUND -> {
                val m = MessageJob.CommerceAgentActionQueue(work, doRun)
                MessageJob.backgroundQueue.add(m)
                if (!MessageJob.started) {
                    startQueue()
                }
                m
            }

            TaskPriority.IMMEDIATE -> {
                val m = MessageJob.CommerceAgentActionQueue3(work, doRun)
                CoroutineScope(MessageJob.foregroundDispatcher).launch {
                    m.dispatchForeground()
                }
                m
            }
        }
    }
}
