package com.bytedance.router.monitor

import android.content.Context
import android.content.Intent

/**
 * Stands for the router library's page monitor (a stub: the maker's router is not served): the
 * code that opens a page tells its dispatcher first, which keeps the last page open reached.
 */
object RouterPageMonitor {
    @JvmStatic
    val dispatcher = Dispatcher()

    class Dispatcher {
        /** The last page open reached: its operation and intent. */
        @Volatile
        var lastOp: String? = null
            private set

        @Volatile
        var lastIntent: Intent? = null
            private set

        /** An activity is about to be started from context with intent, by the operation op. */
        fun dispatchActivityOpReached(context: Context?, intent: Intent?, op: String?) {
            lastOp = op
            lastIntent = intent
        }
    }
}
