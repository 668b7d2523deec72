/*
 * Serializes session-controller work onto dedicated, named, single-thread coroutine scopes. Each
 * controller action method wraps a fixed action object and launches it through launchInScopeNow on
 * mainScope. post and launchInScope use the separate launchScope. Every thread carries the
 * SESSION_THREAD_NAME prefix, and post checks it to decide whether to run a block inline or queue
 * it.
 */
package app.ui

import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch

internal class SessionActorDispatcher : ChatListSessionController {
    private val sessionLazy: Lazy<ChatSession> = lazy {
        ChatSession()
    }

    private val bindLittleCoreScope: Lazy<CoroutineScope> = lazy {
        CoroutineScope(Executors.newSingleThreadExecutor {
            Thread(it).apply {
                this.name = SESSION_THREAD_NAME + "-BindLittleCoreScope"
            }
        }.asCoroutineDispatcher())
    }

    private val resetCoreScope: Lazy<CoroutineScope> = lazy {
        CoroutineScope(Executors.newSingleThreadExecutor {
            Thread(it).apply {
                this.name = SESSION_THREAD_NAME + "-ResetCoreScope"
            }
        }.asCoroutineDispatcher())
    }

    /**
     * Created on first use. Its single thread starts queued coroutines in submission order, though
     * a coroutine that suspends lets the next one run before it resumes.
     */
    private val launchScope: Lazy<CoroutineScope> = lazy {
        CoroutineScope(Executors.newSingleThreadExecutor {
            Thread(it).apply {
                this.name = SESSION_THREAD_NAME + "-LaunchScope"
            }
        }.asCoroutineDispatcher())
    }

    /**
     * This scope owns its own thread, so actions queued here never wait behind work on
     * launchScope, and the two queues are not ordered relative to each other.
     */
    private val mainScope: Lazy<CoroutineScope> = lazy {
        CoroutineScope(Executors.newSingleThreadExecutor {
            Thread(it).apply {
                this.name = SESSION_THREAD_NAME + "-MainScope"
            }
        }.asCoroutineDispatcher())
    }

    override fun prepare() {
        launchInScopeNow(BindBigCoreAction())
    }

    override fun bindLittleCore() {
        launchInScopeNow(BindLittleCoreAction())
    }

    override fun resetCore() {
        launchInScopeNow(ResetCoreAction())
    }

    override fun raisePriority() {
        launchInScopeNow(RaisePriorityAction())
    }

    /**
     * On any thread this class creates, the block runs synchronously before post returns. From any
     * other thread it is queued on launchScope and post returns at once.
     */
    override fun post(block: () -> Unit) {
        val thread = Thread.currentThread()
        if (thread.name.contains(SESSION_THREAD_NAME)) {
            block()
        } else {
            launchInScope {
                block()
            }
        }
    }

    override fun refreshAll() {
        launchInScopeNow(DowngradePriorityAction())
    }

    override fun clearCache() {
        launchInScopeNow(ResetPriorityAction())
    }

    override fun launchInScope(function: suspend CoroutineScope.() -> Unit): Job {
        return launchScope.value.launch(block = function)
    }

    override fun launchInScopeNow(function: suspend CoroutineScope.() -> Unit): Job {
        return mainScope.value.launch(block = function)
    }

    companion object {
        private const val SESSION_THREAD_NAME = "SessionRefactor-Actor"
    }
}
