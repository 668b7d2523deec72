package app.ui

import async.Callback2
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AFwS182S0000000_8

/**
 * 串行化动作：run() 里执行任务，然后完成挂起的结果；可忽略的异常会被吞掉
 */
class SerialActionRunnable(private val task: Function0<Unit>) : Runnable {
    @Suppress("UNCHECKED_CAST")
    private val listener = lazy(AFwS182S0000000_8.`get$arr$`(424) as () -> Any?)

    override fun run() {
        TraceLogger.begin("SerialAction@444b.run")
        try {
            task()
            (listener.value as Callback2<*>).result.complete()
        } catch (e: Throwable) {
            if (!ExceptionFilter.isIgnorable(e)) throw e
        }
        TraceLogger.end("SerialAction@444b.run")
    }
}
