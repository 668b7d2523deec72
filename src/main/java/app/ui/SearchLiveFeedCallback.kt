/*
 * Connects a vertical live feed to a SearchLiveCollectionAssem. onListUpdated merges new awemes
 * into fullLiveMap and republishes the section's items and cursor, and hasAweme checks that map.
 * playByAid moves the window of currentLives so it covers the target's stored position, requests
 * playback there, then opens the live and notifies the click listener.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.search.pages.result.common.searchlive.core.ui.SearchLiveCollectionAssem
import com.ss.android.ugc.aweme.search.pages.result.common.searchlive.core.ui.SearchLiveViewHolderAbility
import com.ss.android.ugc.aweme.search.pages.result.livesearch.core.model.SearchLiveList
import kotlin.math.min

class SearchLiveFeedCallback(
    val collectionAssem: SearchLiveCollectionAssem
): VerticalLiveHost {
    override fun onListUpdated(liveList: SearchLiveList, awemeList: List<Aweme>, nextHasMore: Boolean) {
        collectionAssem.storeToFullMap(awemeList)
        // Items are rebuilt from every entry of fullLiveMap, not only from the awemes just passed
        // in.
        collectionAssem.liveSection?.items = collectionAssem.fullLiveMap.values.map { it.first }
        collectionAssem.liveSection?.cursor = liveList.cursor
    }

    override fun hasAweme(aid: String): Boolean {
        return collectionAssem.fullLiveMap.containsKey(aid)
    }

    override fun playByAid(aid: String) {
        // With one or no current lives the call does nothing.
        if(collectionAssem.currentLives.size <= 1) {
            return
        }
        // The second element of the pair is the target's position in the full list; an unknown aid
        // returns here.
        val (_, awemePos) = collectionAssem.fullLiveMap[aid] ?: return
        var curPos = awemePos
        val leftPos = collectionAssem.firstLiveIndex
        val rightPos = collectionAssem.lastLiveIndex
        if (!(curPos in leftPos..rightPos)) {
            // Show a window of up to ten lives that ends at the target
            var newFirstPos = curPos - 10 + 1
            // Example: a target at 4 outside 12..21 gives start -5, which is clamped to 0; with 30
            // lives curPos becomes 9, so the window is 0..9.
            if (newFirstPos < 0) {
                newFirstPos = 0
                curPos = min(9, collectionAssem.fullLiveMap.size - 1)
            }
            val subList = subListOf(
                newFirstPos,
                curPos + 1,
                collectionAssem.fullLiveMap.values.asSequence().map { it.first }.toList()
            )
            collectionAssem.updateLiveList(subList)
        }
        var aidIndex = -1
        // Keeps the last matching index; it stays -1 if the aid is not in currentLives, and
        // awemeLive below is then null.
        for((idx, copyAweme) in collectionAssem.currentLives.withIndex()) {
            if (copyAweme.aid == aid) {
                aidIndex = idx
            }
        }
        (collectionAssem.viewHolderAbility.value as SearchLiveViewHolderAbility?)?.resumeLive()
        // playAtPosition runs as the callback of this auto-play request.
        collectionAssem.autoPlayAbility.value?.playWithCallback(ChildTask(aidIndex, null, true, 0, 10)) {
            collectionAssem.playAtPosition(aidIndex, null)
        }
        val awemeLive = collectionAssem.currentLives.find { it.aid == aid }
        ClickSugHelper.openLive(
            awemeLive, collectionAssem.horizontalListAbility.cardInfo, collectionAssem.paramsOfType().item, ClickSearchCardType.SEARCH_LIVE_FEED, false, false
        )
        collectionAssem.clickListener?.onItemClick(awemeLive)
    }
}
