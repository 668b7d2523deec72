/*
 * Base for a unit of work that runs a preload and routes the outcome. run wraps executeTask, which
 * times performTask into the bundle's metrics. A non-null result goes to the first AsyncRequest in
 * TaskRegistry.relationMap whose key class accepts the result's type, and otherwise to the
 * callback's onSuccess. A failure in either stage clears all four timings and goes to the preload
 * if it is a PreloadProvider, then to the callback, and is rethrown only when neither exists. The
 * owner, stub owner and callback are held weakly.
 */
package app.ui

import android.os.Bundle
import android.os.SystemClock
import java.lang.ref.WeakReference

abstract class Task<T : Toggleable>(
    val preload: T,
    val relationData: RelationData,
    val bundle: Bundle?,
) : Toggleable,
    Runnable {
    val owner: WeakRefHolder<Any> = WeakRefHolder { null }
    val stubOwner: WeakRefHolder<Any> = WeakRefHolder { null }
    val callbackHolder: WeakRefHolder<Any> = WeakRefHolder { null }

    /**
     * This is read through a weak reference on every access, so it is null when nothing is set or
     * the referent has been collected. The cast to Callback<Any> is unchecked.
     */
    val callback: Callback<Any>?
        get() = this.callbackHolder.ref.get() as Callback<Any>?

    fun executeTask() {
        val result = try {
            val metric1 = this.bundle
            if (metric1 != null) {
                // Metrics are looked up from the bundle each time. With no bundle or no metric
                // object, timing is skipped but the task still runs.
                val metric2 = TaskMetrics.getMetric(metric1)
                if (metric2 != null) {
                    metric2.taskExecuteStartTime = SystemClock.elapsedRealtime()
                }
            }
            val value = this.performTask()
            val metric3 = this.bundle
            if (metric3 != null) {
                val metric4 = TaskMetrics.getMetric(metric3)
                if (metric4 != null) {
                    metric4.taskExecuteEndTime = SystemClock.elapsedRealtime()
                }
            }
            // A null result ends the run here with no callback at all. Subclasses that deliver
            // results by their own means return null.
            value ?: return
        } catch (e: Exception) {
            val mFinal = this.bundle
            if (mFinal != null) {
                val metric = TaskMetrics.getMetric(mFinal)
                if (metric != null) {
                    metric.apply {
                        // The four values are zeroed together, so a failed run leaves no partial
                        // timing behind.
                        taskExecuteStartTime = 0L
                        taskExecuteEndTime = 0L
                        shootStartTime = 0L
                        shootEndTime = 0L
                    }
                }
            }
            val currentPreload = this.preload
            if (currentPreload is PreloadProvider) {
                currentPreload.handleException(e)
            } else {
                val cb = this.callback
                if (cb != null) {
                    cb.onError(e)
                } else {
                    throw e
                }
            }
            return
        }

        val relationMap = TaskRegistry.relationMap
        if (relationMap != null) {
            for (key in relationMap.keys) {
                // Matching is by supertype: a key of CharSequence::class.java accepts a String
                // result. Only the first matching key in iteration order is used.
                if (key.isAssignableFrom(result.javaClass)) {
                    val req = relationMap[key] as AsyncRequest<Any, Any>?
                    if (req != null) {
                        try {
                            val m5 = this.bundle
                            if (m5 != null) {
                                val m6 = TaskMetrics.getMetric(m5)
                                if (m6 != null) {
                                    m6.shootStartTime = SystemClock.elapsedRealtime()
                                }
                            }
                            req.execute(result, this.callback)
                            val m7 = this.bundle
                            if (m7 != null) {
                                val m8 = TaskMetrics.getMetric(m7)
                                if (m8 != null) {
                                    m8.shootEndTime = SystemClock.elapsedRealtime()
                                }
                            }
                        } catch (t: Exception) {
                            val m9 = this.bundle
                            if (m9 != null) {
                                val m10 = TaskMetrics.getMetric(m9)
                                if (m10 != null) {
                                    m10.apply {
                                        taskExecuteStartTime = 0L
                                        taskExecuteEndTime = 0L
                                        shootStartTime = 0L
                                        shootEndTime = 0L
                                    }
                                }
                            }
                            val currentPreload = this.preload
                            if (currentPreload is PreloadProvider) {
                                currentPreload.handleException(t)
                            } else {
                                val cb = this.callback
                                if (cb != null) {
                                    cb.onError(t)
                                } else {
                                    throw t
                                }
                            }
                        }
                    }
                    // The method returns after the first matching key even when the mapped request
                    // is null, so onSuccess is skipped in that case too.
                    return
                }
            }
        }

        // 如果没有找到处理器，调用 onSuccess 返回结果
        val finalCb = this.callback
        if (finalCb != null) {
            finalCb.onSuccess(result)
        }
    }

    open fun onDetach() {
        // Only the owner references are cleared. callbackHolder is left untouched, so the callback
        // stays reachable after detach.
        if (this.owner.ref.get() != null) {
            this.owner.ref = WeakReference<Any>(null)
        }
        if (this.stubOwner.ref.get() != null) {
            this.stubOwner.ref = WeakReference<Any>(null)
        }
    }

    final override fun run() {
        TraceSection.begin("Task@35c4.run")
        try {
            this.executeTask()
        } catch (e: Throwable) {
            // Exceptions rethrown from executeTask surface here. Only those that ExceptionFilter
            // does not treat as ignorable escape run.
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e
            }
        }
        TraceSection.end("Task@35c4.run")
    }

    final override fun toString(): String {
        return StringBuilderUtils.toText(
            StringBuilderUtils.newStringBuilder()
                .append("Task(preload=").append(this.preload).append(", relationData=")
                .append(this.relationData).append(')')
        )
    }

    open fun restoreState(bundle: Bundle?) {}
    abstract fun performTask(): Any?

    final override fun enable(bundle: Bundle?): Boolean {
        // Always true whatever the bundle, and final so subclasses cannot change it.
        return true
    }
}
