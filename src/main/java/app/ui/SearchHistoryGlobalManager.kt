/*
 * Holds one app-wide LRU cache of profile search history and a queue of suspend tasks that run one
 * after another on a single-lane IO dispatcher. enqueueTask adds a task and calls tryFlushQueue,
 * which launches the head task unless a flush job is still active. When a task ends, even by
 * throwing, its job clears flushJob and flushes again. At startup and on each account switch to a
 * different uid, a LoadHistoryTask is queued for that uid.
 */
package app.ui

import android.util.LruCache
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.profile.business.profile.search.middle.ProfileSearchHistory
import java.util.concurrent.ConcurrentLinkedQueue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

object SearchHistoryGlobalManager : AccountChangeListener {
    const val TAG = "ProfileSearchHistoryGlobalManager"
    private val taskQueue = lazy { ConcurrentLinkedQueue<suspend () -> Unit>() }
    /**
     * limitedParallelism(1) lets at most one coroutine run on this dispatcher at a time.
     */
    private val backgroundDispatcher = lazy { DispatcherProvider.io.limitedParallelism(1) }
    @Volatile
    private var flushJob: Job? = null
    /**
     * Capacity comes from config, falling back to 100 entries when it is null.
     */
    val historyCache = LruCache<String, ProfileSearchHistory>(ProfileSearchConfig.getConfig().historyTotalCapacity ?: 100)
    internal var currentUserId: String? = null
    internal val lazyDefault  = lazy { CoroutineScope(backgroundDispatcher.value) }

    // Runs queued tasks one at a time; each finished task starts the next one.
    private fun tryFlushQueue() {
        var currentFlushJob = flushJob
        if (currentFlushJob != null && currentFlushJob.isActive) {
            Logger.i(TAG, "tryFlushQueue, currentFlushJob running")
            return
        }
        var pollTask = taskQueue.value.poll() ?: return
        flushJob = GlobalScope.launch(backgroundDispatcher.value) {
            try {
                pollTask.invoke()
            } catch (e: Throwable) {
                Logger.e(TAG, "tryFlushQueue error ${e}")
            } finally {
                // Clearing flushJob first lets the recursive call pass the isActive check, since
                // this job is still active inside finally.
                flushJob = null
                tryFlushQueue()
            }
        }
    }

    internal fun enqueueTask(task: suspend () -> Unit) {
        taskQueue.value.offer(task)
        tryFlushQueue()
    }

    override fun onUserChanged(type: Int, oldUser: User?, newUser: User?) {
        // The same uid on both sides, including both null, means nothing is reloaded.
        if (oldUser?.getUid() == newUser?.getUid()) {
            return
        }
        newUser?.uid?.let {
            Logger.i(TAG, "login user onChanged, oldUser=${oldUser?.uid}, newUser=${newUser?.uid}")
            enqueueTask(LoadHistoryTask(it))
        }
    }

    init {
        val account = (ServiceLocator.resolve() as IAccountService).getCurUserId()
        if(account.isNotEmpty()){
            enqueueTask(LoadHistoryTask(account))
        }
        (ServiceLocator.resolve() as IAccountService).addListener(this)
        Logger.i(TAG, "manager initialization")
    }
}
