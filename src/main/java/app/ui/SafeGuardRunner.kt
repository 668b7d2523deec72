/*
 * Runs caller blocks so that any Throwable they throw is caught and passed to a lazily looked-up
 * safeguard reporter instead of propagating. The run and call variants differ in what they return
 * on failure. The main-thread variants send work either to a background coroutine or to the main
 * handler.
 */
package app.ui

import android.os.Handler
import android.os.Looper
import com.bytedance.touchpoint.api.ISafeGuardReporter
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

object SafeGuardRunner {
    val mainHandlerLazy = LazyFactory.lazy(MainBPEAHandlerFactory())
    /**
     * This is resolved once, on the first failure; if no reporter service exists, the throwable is
     * dropped without being reported.
     */
    val reporterLazy = LazyFactory.lazy { pluggableSpi(ISafeGuardReporter::class.java) }

    fun runSafely(block: () -> Unit) {
        try {
            block()
        } catch (e: Throwable) {
            val reporter = reporterLazy.value
            reporter?.report(e)
        }
    }

    // Off the main thread the block runs directly; on the main thread it is moved to a background coroutine.
    fun runSafelyOnMain(block: () -> Unit) {
        val currentThread = ViewUtils.currentThread()
        val mainThread = Looper.getMainLooper().thread
        val isOnMain = currentThread == mainThread
        if (!isOnMain) {
            runSafely(block)
            return
        }
        val dispatcher = CoroutineDispatchers.backgroundDispatcher
        val scope = CoroutineScopeFactory.createdSource(dispatcher)
        val continuation = SafeGuardBgContinuation(block, null)
        CoroutineLauncher.launch(scope, continuation)
    }

    /**
     * Returns null on failure, so a block that normally returns null cannot be told apart from one
     * that threw.
     */
    fun callSafely(block: () -> Any?): Any? {
        return try {
            block()
        } catch (e: Throwable) {
            val reporter = reporterLazy.value
            reporter?.report(e)
            null
        }
    }

    fun runDelayed(delay: Long, block: () -> Unit) {
        // The lazy value is cast to Handler, and the block is wrapped in SafePostOnMainRunnable
        // and posted after delay.
        val mainHandler = mainHandlerLazy.value as Handler
        val runnable = SafePostOnMainRunnable(block)
        ViewUtils.postDelayed(delay, mainHandler, runnable)
    }

    fun callSafelyOrDefault(block: () -> Any?, defaultValue: Any?): Any? {
        return try {
            block()
        } catch (e: Throwable) {
            val reporter = reporterLazy.value
            reporter?.report(e)
            defaultValue
        }
    }
}
