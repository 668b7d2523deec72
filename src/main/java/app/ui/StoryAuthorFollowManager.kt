/*
 * Keeps a singleton record of story authors: setItemState feeds uids into authorUids, which
 * hasItem, hasMore and handleStoryResponse read, the last dropping those authors' videos from feed
 * responses when an experiment is enabled. Separately, addItemType buffers authors per list type
 * in pendingLists, and flushAuthorList hands a buffer to a background tracking task and then
 * discards it.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.getAuthorUid
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.story.inbox.StoryGetFeedByPageResponse
import java.util.ArrayList
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.delay

object StoryAuthorFollowManager : StoryAuthorFollowService, CoroutineScopeHolder {
    @JvmField
    val authorUids = CopyOnWriteArrayList<String>()

    @JvmField
    val pendingLists = ConcurrentHashMap<String, CopyOnWriteArrayList<StoryAuthorItem>>()

    @JvmField
    val scope = CoroutineScopeFactory2.create(CoroutineDispatchers.io)

    override fun hasItem(uid: String?): Boolean =
        uid != null && authorUids.contains(uid)

    override fun reportFollowEvent(page: String?, enterFrom: String?, action: ActionType13, user: User?) {
        user ?: return
        if (!UserUtils.canFollow(user)) return
        EventBuilder10(0).apply {
            setPage(page)
            setEnterFrom(enterFrom)
            eventType = action
            enterFromType = CardType10.STORY
            addCommonFields()
            setUser(user)
            followerStatus = user.followerStatus
            send()
        }
    }

    /**
     * An unseen uid is added only for type 100 or 200, with storyRead true unless storyStatus is
     * 2; for a known uid other types are appended, so 100 then 300 gives types [100, 300] while a
     * repeated 100 is ignored.
     */
    override fun addItemType(type: Int, user: User?, listType: String) {
        user ?: return
        val uid = user.uid ?: return
        val recType = user.accurateRecType
        val storyRead = user.storyStatus != 2
        val list = pendingLists.getOrPut(listType) { CopyOnWriteArrayList() }
        val item = list.find { it.uid == uid }
        if (item == null) {
            // New authors are only recorded for the 100 / 200 types
            if (type != 100 && type != 200) return
            list.add(StoryAuthorItem(listType, uid, mutableListOf(type), recType, storyRead))
        } else if (type != 100 && type != 200) {
            item.types.add(type)
        }
    }

    override fun flushAuthorList(listType: String, pageKey: String?) {
        val list = pendingLists[listType] ?: return
        if (list.isEmpty()) return
        val task = { tracking(pageKey, listType, list) }
        runCatching {
            CoroutineLauncher6.launch(scope, block = CoroutineTask("author_list_update", null, task))
        }
        // The buffer is removed even if launching fails, because runCatching swallows the error;
        // the task still holds its own reference to the list.
        pendingLists.remove(listType)
    }

    /**
     * True only while no author uid has been recorded.
     */
    override fun hasMore(): Boolean = authorUids.isEmpty()

    override fun setItemState(type: Int, uid: String?) {
        uid ?: return
        appendToList(uid, authorUids)
        CoroutineLauncher6.launch(
            CoroutineScopeFactory2.create(CoroutineDispatchers.io),
            block = {
                StoryAuthorStateUpdater.update(type, uid)
            }
        )
    }

    /**
     * Each read combines the IO dispatcher with a newly created job.
     */
    override val coroutineContext: CoroutineContext get() = IoDispatcher.instance.plus(JobFactory.create())

    override fun scheduleTask(delayMillis: Long, function: () -> Unit): Job2 {
        return CoroutineLauncher6.launch(this, block = {
            delay(delayMillis)
            function()
        })
    }

    override fun handleStoryResponse(response: StoryGetFeedByPageResponse): StoryGetFeedByPageResponse {
        if (!ExperimentChecker.isEnabled()) return response
        val uids = authorUids
        if (uids == null || uids.isEmpty()) return response
        // Drops every aweme whose author uid is recorded; a null awemes list stays null in the
        // copy.
        val filteredAwemes = response.awemes?.filter { it.getAuthorUid() !in uids }
        return response.copy(awemes = filteredAwemes?.let { ArrayList(it) })
    }
}
