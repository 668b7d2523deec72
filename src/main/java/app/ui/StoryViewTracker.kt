/*
 * Records story views and keeps a user story's current and furthest-viewed positions in sync.
 * trackStoryView prepares and registers the story with StoryCache under a key, then fetches and
 * hands a StoryViewCallback the result. updateStoryInfo replaces the story's current info only
 * when it differs, then caches it. cacheStory launches a StoryFeedUserStoryUpdate on the IO
 * dispatcher, but only when both cache config flags are on.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.story.UserStory
import com.ss.android.ugc.aweme.feed.model.story.UserStoryCurrentInfo
import kotlin.jvm.internal.AwS552S0100000_25
import kotlin.jvm.internal.AwS74S0210000_25

class StoryViewTracker {
    fun trackStoryView(awemeId: String?, userStory: UserStory?, key: String?, enterFrom: String?) {
        // Returns silently when the id, story or key is null; otherwise prepare and register run
        // before fetch for the same key.
        if (awemeId == null || userStory == null || key == null) {
            return
        }
        val storyCache = StoryCache
        storyCache.prepare(key)
        storyCache.register(awemeId, key, AwS552S0100000_25(userStory, 1506))
        storyCache.fetch(
            ContentType4.STORY,
            awemeId,
            key,
            StoryViewCallback(userStory, awemeId, this, enterFrom)
        )
    }

    companion object {
        @JvmStatic
        fun updateStoryInfo(
            id: String?,
            uid: String?,
            userStory: UserStory?,
            num: Int?,
            aweme: Aweme?,
            coverError: Boolean
        ) {
            if (id == null || uid == null || userStory == null) {
                return
            }
            val currentInfo = userStory.currentInfo
            // Keeps the existing dispatch code, or 0 when there is no current info.
            val newInfo = UserStoryCurrentInfo(num, aweme, (currentInfo?.dispatchCode ?: 0))

            if (currentInfo != newInfo) {
                userStory.currentInfo = newInfo

                if (num != null) {
                    val maxViewedInfo = userStory.maxViewedInfo
                    val currentMax = maxViewedInfo?.currentIndex ?: -1

                    // Keeps the highest index seen: with max 3 and num 5 it becomes 5, while num 2
                    // leaves it at 3. A missing max counts as -1, so index 0 is recorded.
                    if (currentMax < num) {
                        userStory.maxViewedInfo = UserStoryCurrentInfo(num, aweme, 0)
                    }
                }
                // Only when StoryFeedHelper.isCurrentUser(uid) holds and the story is not a fake
                // shell is the new info pushed to MineStoryUpdater.
                if (StoryFeedHelper.isCurrentUser(uid) && !userStory.fakeAwemeShell) {
                    val updater = MineStoryUpdater
                    updater.update(AwS74S0210000_25(coverError, newInfo, userStory, 2))
                }
                cacheStory(userStory, uid)
            }
        }

        @JvmStatic
        fun cacheStory(userStory: UserStory, uid: String) {
            // Both the general flag and storyCacheEnable must be on, otherwise nothing is cached.
            if (!SkylightCacheConfigs.getConfig().isEnabled) {
                return
            }
            if (!SkylightCacheConfigs.getConfig().storyCacheEnable) {
                return
            }
            CoroutineLauncher6.launch(
                CoroutineScopeFactory2.createScope(CoroutineDispatchers.ioDispatcher),
                null, null, StoryFeedUserStoryUpdate(uid, userStory, null), 3
            )
        }
    }
}
