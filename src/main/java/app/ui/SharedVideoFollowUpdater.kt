/*
 * Sets the sharer's follow status on every aweme in the feed list whose sharer matches a given
 * uid, then schedules a follow-up task for those awemes. update reads the current deep-link state
 * and merges the adapter's list with a filter key, keeping the first aweme per aid. It updates
 * matching sharers in place, writing follower status too unless it is -1. It logs how many awemes
 * changed and launches SharedVideoUpdateTask only when at least one matched.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.sharer
import com.ss.android.ugc.aweme.feed.ui.share.SharedVideoDeepLinkHelper
import com.ss.android.ugc.aweme.profile.model.FollowStatus

class SharedVideoFollowUpdater(
    private val helper: SharedVideoDeepLinkHelper,
    private val sharerUid: String,
    private val status: FollowStatus,
    private val followerStatus: Int,
    private val forceUpdate: Boolean,
) {
    fun update() {
        // The begin and end calls share the same label and bracket the whole update.
        TraceLogger.begin("SharedVideoDeepLinkHelper@a50d.<init>$1$1")

        val state = helper.deepLinkState.value
        val updateStatus = status.followStatus
        val updateFollowerStatus = followerStatus
        // A missing adapter yields an empty list, which leads to zero matches and no task.
        val list = state.host.adapter?.getAwemeList() ?: emptyList()
        val data = ListUtils.merge(DeepLinkState.filterKey, list)
        val visitAid = HashSet<String?>()
        val dedup = ArrayList<Aweme>()

        // Keep only the first aweme for each aid
        for (data in data) {
            // HashSet.add returns false for an aid already seen, so later duplicates are dropped;
            // a null aid is also kept only once.
            if (visitAid.add(data.aid)) {
                dedup.add(data)
            }
        }
        val sameAwemes = mutableListOf<Aweme>()
        for (aweme in dedup) {
            // Awemes without a sharer never match.
            if (aweme != null && aweme.sharer?.uid == sharerUid) {
                sameAwemes += aweme
            }
        }
        for (aweme in sameAwemes) {
            aweme.sharer?.followStatus = updateStatus
            // A value of -1 leaves follower status unchanged; for example, 2 is written but -1 is
            // not.
            if (updateFollowerStatus != -1) {
                aweme.sharer?.followerStatus = updateFollowerStatus
            }
        }
        val sameAwemesSize = sameAwemes.size
        Logger.instance.log(
            "recommend_feed",
            "@LinkRelation_Video",
            "need update aweme size: $sameAwemesSize"
        )
        // No task is launched when nothing matched.
        if (sameAwemesSize == 0) {
            Logger.instance.log("recommend_feed", "@LinkRelation_Video", "not need to update followStatus")
        } else {
            FlowScheduler.launch(
                ScopeFactory.create(DispatcherHolder.instance),
                SharedVideoUpdateTask(sameAwemes, state, updateStatus)
            )
        }
        TraceLogger.end("SharedVideoDeepLinkHelper@a50d.<init>$1$1")
    }
}
