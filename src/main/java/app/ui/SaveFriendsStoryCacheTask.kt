/*
 * Saves the friends story list, cut to the configured limit, and its CacheExtra as JSON strings in
 * a Keva repo. Nothing is written unless the current uid still matches the data center's uid.
 */
package app.ui

import com.bytedance.keva.Keva

class SaveFriendsStoryCacheTask(
    private val dataCenter: SkylightFriendsStoryDataCenter,
    private val items: List<DiffItem2>,
    private val extra: CacheExtra
) {

    fun run() {
        TraceLogger.begin("SkylightFriendsStoryDataCenter@6193.saveFriendsV3CacheData\$1")
        // Only persist when the data center still belongs to the current user
        if (SkylightFriendsStoryDataCenter.currentUid() == dataCenter.uid) {
            // runCatching swallows any failure from the repo, the limit lookup or serialization. A
            // failure between the two writes can leave a new list stored next to an old extra, and
            // run() still reaches the end marker.
            runCatching {
                val kevaV2 = Keva.getRepo("friendsV3_skylight_story_cache")
                val topList = ListUtils17.take(
                    items, StoryLimitHolder.storyLimit.value.toInt()
                )
                kevaV2.storeString(
                    "cache_key_friendsV3_story_list_data",
                    GsonHolder3.get().toJson(topList)
                )
                kevaV2.storeString(
                    "cache_key_friendsV3_story_list_extra_data",
                    GsonHolder3.get().toJson(extra)
                )
            }
        }
        TraceLogger.end("SkylightFriendsStoryDataCenter@6193.saveFriendsV3CacheData\$1")
    }
}
