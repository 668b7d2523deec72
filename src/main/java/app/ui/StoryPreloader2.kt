package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import java.util.ArrayList
import java.util.HashSet
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Preloads data for the first stories of a list of items.
 */
object StoryPreloader2 {

    private val isPreloaded = AtomicBoolean(false)
    private val lastUserId = AtomicReference<String?>(null)

    val scope: CoroutineScope = CoroutineScope(
        CoroutineDispatchers.background + JobFactory.create()
    )

    /**
     * Returns true only on the first call for the current user.
     */
    fun tryStartPreload(): Boolean {
        // User change detection: reset flag if user changed
        checkAndResetOnUserChange()

        // compareAndSet lets exactly one of several racing callers win; the flag then stays set
        // until the user id changes.
        return isPreloaded.compareAndSet(false, true)
    }

    /**
     * Collects up to the configured number of distinct, non-empty item ids and preloads them.
     */
    fun preloadStories(items: List<Aweme>) {
        val config = ViewerListDiskCacheExpHolder.EXP_DATA
        val maxCount = config.preloadStoryCount
        // A zero or negative configured count turns preloading off.
        if (maxCount <= 0 || items.isEmpty()) {
            return
        }

        // Capacity is the smaller of limit and list size, e.g. limit 5 with 3 items gives 3.
        val result = ArrayList<String>(minOf(maxCount, items.size))
        val seenAweme = HashSet<String>(minOf(items.size, maxCount * 2))

        for (item in items) {
            val aid = item.aid
            // Null or empty ids are skipped; add returns false for an id already seen, so
            // duplicates drop out and first-seen order is kept.
            if (aid.isNullOrEmpty() || !seenAweme.add(aid)) {
                continue
            }
            result.add(aid)
            if (result.size >= maxCount) {
                break
            }
        }

        // No task is launched when no item had a usable id.
        if (result.isNotEmpty()) {
            scope.launch {
                StoryViewerCachePreloadTask(result)
            }
        }
    }

    private fun checkAndResetOnUserChange() {
        val accountService = ServiceLocator31.getAccountService() as AccountService
        val currentUserId = accountService.getCurUserId()
        val savedUserId = lastUserId

        // A null user id compares like any other value, so switching between null and a real id
        // also resets the flag.
        if (savedUserId.get() != currentUserId) {
            isPreloaded.set(false)
            savedUserId.set(currentUserId)
        }
    }
}
