/*
 * Keeps per-scene skylight lists in memory, keyed by scene number, and builds merged results from
 * live and story loads. loadCachedResult serves a cached list only after the scene was flagged as
 * fully loaded (or on a silent read), and only for the account that filled it. mergeResults folds
 * a live and a story result into one status plus separate lists, and applyAvatarLiveItem then
 * adjusts the head of the combined list. Shared state lives in the concurrent maps and in
 * curUserId, which is reset when the account changes.
 */
package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.IAccountService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import java.util.concurrent.ConcurrentHashMap

internal object SkylightCache2 {
    // 用于缓存当前已完整加载的数据
    val storyCache = ConcurrentHashMap<Int, List<DiffItem2>>()

    // 标记已完整加载的tab
    val loadedFlags = ConcurrentHashMap<Int, Boolean>()

    // 标记tab已完整加载的userId
    var curUserId = getAccountService().curUserId

    val indexMap = ConcurrentHashMap<Int, ConcurrentHashMap<String, Int>>()

    /**
     * Non-silent reads consume the loaded flag, so a scene's cache is served once per completed
     * load: with loadedFlags[1]=true, the first non-silent call for scene 1 returns the cached
     * list and the second returns an empty COMPLETE result. Silent reads skip the flag check and
     * leave the flag alone.
     */
    fun loadCachedResult(scene: Int, silent: Boolean): SkylightLoadResult<List<DiffItem2>> {
        return if (!silent && !(loadedFlags[scene] == true)) {
            emptyResult()
        } else  if (curUserId != getAccountService().curUserId) {
            curUserId = getAccountService().curUserId
            loadedFlags.clear()
            storyCache.clear()
            emptyResult()
        } else {
            if (!silent) {
                loadedFlags.remove(scene)
            }
            // A flagged scene with no cached list falls back to the empty result; cache hits are
            // marked isLocal.
            storyCache[scene]?.let {
                SkylightLoadResult(LoadStatus9.COMPLETE,
                    it,
                    "0",
                    null,
                    isLocal = true
                )
            } ?: emptyResult()
        }
    }

    /**
     * Empty COMPLETE result with cursor "0", returned on every cache miss.
     */
    fun emptyResult() = SkylightLoadResult<List<DiffItem2>>(
        LoadStatus9.COMPLETE,
        emptyList(),
        "0",
        null
    )

    /**
     * Adjusts the head of the final list for the self story and the live avatar item.
     */
    fun applyAvatarLiveItem(
        scene: Int,
        storyResult: SkylightLoadResult<List<DiffItem2>>,
        finalResult: SkylightLoadResult<MutableList<DiffItem2>>,
        autoDisplay: Boolean
    ) {
        // Scene 1 with a positive avatarType and the unfold gate closed: a self or blocked story
        // at the head is dropped from the final list rather than moved, and the go-live avatar for
        // the current account may take index 0 instead.
        if (LiveFypWindowForCountryHolder.getWindowModel().avatarType > 0 && scene ==
            1 && !LiveSkylightUnfoldGate.isUnfoldAllowed()) {
            if (storyResult.items.isNotEmpty()) {
                ListProtector.get(storyResult.items, 0).also {
                    if (it is StorySkylightItem) {
                        if (it.isSelfStory || StoryFeedHelper.isStoryBlocked(it.aweme)) {
                            finalResult.items.remove(it)
                        }
                    }
                }
            }
            // 直播头像保底位于我的头像(无论原始位置一开始是否存在)
            if (LiveFypWindowForCountryHolder.getWindowModel().goLiveAvatar
                && LiveFypWindowForCountryHolder.liveAvatarEnabled
                && autoDisplay)
            {
                val user = ServiceManager.get().getService(IAccountService::class.java).userService().getCurUser()
                ListProtector.add(finalResult.items, 0, GoLiveSkylightItem(user))
            }
        } else if (storyResult.items.isNotEmpty()) {
            // Otherwise a self or blocked story that leads the story list is moved to index 0 of
            // the final list: removed wherever it sits, then reinserted at the head.
            ListProtector.get(storyResult.items, 0).also {
                if (it is StorySkylightItem) {
                    if (it.isSelfStory || StoryFeedHelper.isStoryBlocked(it.aweme)) {
                        finalResult.items.remove(it)
                        ListProtector.add(finalResult.items, 0, ListProtector.get(storyResult.items,0))
                    }
                }
            }
        }
    }

    /**
     * Merges live and story data into a unified result set.
     */
    fun mergeResults(storyResult: SkylightLoadResult<List<DiffItem2>>,
        liveResult: SkylightLoadResult<List<DiffItem2>>
    ): SkylightDataSource {
        // Starts as SUCCESS with an empty item list; items stay empty because the merged lists
        // travel separately in SkylightDataSource. isPartial follows the story result and isLocal
        // the live result.
        val finalResult = SkylightLoadResult<List<DiffItem2>>(
            LoadStatus9.SUCCESS,
            ArrayList(),
            "0",
            null,
            isPartial = storyResult.isPartial,
            isLocal = liveResult.isLocal
        )
        // 合并直播
        val newLiveList = when (liveResult.state) {
            // The live step sets the state first so the story step can overwrite it.
            LoadStatus9.SUCCESS, LoadStatus9.COMPLETE -> {
                finalResult.state = liveResult.state
                liveResult.items
            }
            LoadStatus9.FAIL -> {
                finalResult.state = LoadStatus9.FAIL
                finalResult.error = Exception("get live skylight failed")
                emptyList()
            }
        }
        // 合并 story
        val newStories = when (storyResult.state) {
            // A story success or completion overrides any live state, including FAIL, and supplies
            // cursor and autoDisplay: live FAIL plus story COMPLETE gives state COMPLETE with an
            // empty live list.
            LoadStatus9.SUCCESS, LoadStatus9.COMPLETE -> {
                finalResult.state = storyResult.state
                finalResult.cursor = storyResult.cursor
                finalResult.skylightAutoDisplay = storyResult.skylightAutoDisplay
                storyResult.items
            }
            // A story failure keeps the state from the live step: live SUCCESS plus story FAIL
            // stays SUCCESS with no error and an empty story list; only when both fail is the
            // combined message set.
            LoadStatus9.FAIL -> {
                if (finalResult.state == LoadStatus9.FAIL) {
                    finalResult.error = Exception("get live skylight failed, get story skylight failed")
                }
                emptyList()
            }
        }
        return SkylightDataSource(newStories, newLiveList, finalResult)
    }

}
