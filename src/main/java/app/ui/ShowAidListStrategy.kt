/*
 * Decides which items from the music detail model's network list get appended to the feed list and
 * which are held back as folded, depending on how many times "show more" has been used. feedState
 * keeps the square and normal splits and the shown and folded lists between calls. At the end, the
 * model's foldAidItems and showAidItems are overwritten with copies of feedState's folded and
 * shown lists, so both stay in agreement.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.isMDPSquareType

class ShowAidListStrategy(
    val musicModel: MusicDetailListModel,
    val feedState: FeedListState,
) : AwemeInterceptor<Unit>(Unit) {

    /**
     * True only when the model's items list exists and has at least one element.
     */
    override fun hasItems() = musicModel.data?.items?.isNotEmpty() == true

    override fun apply(list: List<Aweme>) {
        // Any failure is swallowed; the result is not used.
        runCatching {
            val netList = ArrayList(musicModel.data!!.items!!)
            // The cast in this message also smart-casts list to ArrayList for the add calls below;
            // any other list type makes it throw before any state is changed.
            ToolsLog.log(
                ListLogTag.TAG,
                "AddShowAidListStrategy before-->netList:${netList.size}" +
                    " squareList:${feedState.showAidItems.size}" +
                    " normalAidList:${feedState.trailingItems.size}" +
                    " showMoreTimes:${musicModel.data!!.showMoreTimes}" +
                    " showNormalAidList:${feedState.pinnedItems.size}" +
                    " foldNormalAidList:${feedState.draftItems.size}" +
                    " netItemS:${musicModel.data?.items?.size}" +
                    " list:${(list as ArrayList<Aweme>).size}" +
                    " lastDataFrom:${musicModel.data?.lastDataFrom}" +
                    " lastShowListSize:${feedState.recommendedItems?.size}" +
                    " isHasMore:${musicModel.data?.isHasMore}" +
                    " isRequestingNormalData:${musicModel.data?.requestingNormalData}" +
                    " curShowMoreTime:${feedState.showMoreTimes}" +
                    " waitingFoldData:${feedState.waitingFoldData}",
            )
            // The split is rebuilt only when the counts disagree: with 5 network items and 2
            // square plus 3 normal already held, the old split is kept, but with 6 square items go
            // to showAidItems and the rest to trailingItems.
            if (netList.size != feedState.showAidItems.size + feedState.trailingItems.size) {
                val showAidAwemeTemp = ArrayList<Aweme>()
                val normalAidAwemeTemp = ArrayList<Aweme>()
                for (item in netList) {
                    if (item.isMDPSquareType) {
                        showAidAwemeTemp.add(item)
                    } else {
                        normalAidAwemeTemp.add(item)
                    }
                }
                feedState.trailingItems = normalAidAwemeTemp
                feedState.showAidItems = showAidAwemeTemp
            }
            feedState.waitingFoldData = false
            // First page: normal items without an aid are always shown, and one with an aid is
            // folded once the list already holds showNum - 1 items. With showNum 4 and 1 item in
            // list, the next two items are appended, reaching 3, and later items with an aid are
            // folded.
            if (musicModel.data!!.showMoreTimes == 0) {
                val musicPath = musicModel.musicDetail?.music?.let { MusicKeyUtils.keyOf(it) }
                val showNum = MdpFoldHelper.getShowCount(musicPath)
                val showNormalAidListTemp = ArrayList<Aweme>()
                val foldNormalAidListTemp = ArrayList<Aweme>()
                feedState.trailingItems.forEach {
                    if (StringParser.isNotEmpty(it.aid) && list.size >= showNum - 1) {
                        foldNormalAidListTemp.add(it)
                    } else {
                        showNormalAidListTemp.add(it)
                        list.add(it)
                    }
                }
                feedState.pinnedItems = showNormalAidListTemp
                feedState.draftItems = foldNormalAidListTemp
            } else {
                val key = feedState.lastKey
                // A pending key re-appends the shown items minus MDP-supported ones that are not
                // of the no-aid type, then clears the key so this branch runs once per key.
                if (key != null && StringParser.isNotEmpty(key)) {
                    val showNormalAidListTemp = ArrayList(feedState.pinnedItems)
                    showNormalAidListTemp.removeAll {
                        it.isSupportMDP && !isMDPNoAidType(it)
                    }
                    feedState.pinnedItems = showNormalAidListTemp
                    list.addAll(showNormalAidListTemp)
                    feedState.pending = true
                    feedState.lastKey = null
                } else if (feedState.draftItems.isNotEmpty() &&
                    feedState.showMoreTimes < musicModel.data!!.showMoreTimes
                ) {
                    // Shows everything that was folded, then makes the whole normal list the shown
                    // list and empties the folded list.
                    list.addAll(feedState.pinnedItems)
                    list.addAll(feedState.draftItems)
                    feedState.pinnedItems = ArrayList(feedState.trailingItems)
                    feedState.draftItems = emptyList()
                } else if (musicModel.data!!.isHasMore &&
                    feedState.draftItems.isEmpty() &&
                    (musicModel.data?.requestingNormalData == true) &&
                    feedState.showMoreTimes < musicModel.data!!.showMoreTimes
                ) {
                    // More normal data is being requested, so only the shown items are appended
                    // and the state waits for the folded data.
                    feedState.waitingFoldData = true
                    list.addAll(feedState.pinnedItems)
                } else if (feedState.waitingFoldData) {
                    list.addAll(feedState.trailingItems)
                    feedState.pinnedItems = ArrayList(feedState.trailingItems)
                } else if (musicModel.data!!.lastDataFrom == "square") {
                    list.addAll(feedState.pinnedItems)
                } else {
                    // showMoreTimes above zero: folded becomes the normal items not already shown,
                    // matched by equals, and the shown items are appended.
                    if (musicModel.data!!.showMoreTimes > 0) {
                        val foldNormalAidListTemp = ArrayList(feedState.trailingItems)
                        foldNormalAidListTemp.removeAll(feedState.pinnedItems)
                        feedState.draftItems = ArrayList(foldNormalAidListTemp)
                        list.addAll(feedState.pinnedItems)
                    }
                }
            }
            musicModel.data!!.foldAidItems.clear()
            musicModel.data!!.foldAidItems.addAll(feedState.draftItems)
            musicModel.data!!.showAidItems.clear()
            musicModel.data!!.showAidItems.addAll(feedState.pinnedItems)
            ToolsLog.log(
                ListLogTag.TAG,
                "AddShowAidListStrategy after-->show:${list.size} showNormalAidList:${feedState.pinnedItems.size} foldNormalAidList:${feedState.draftItems.size} ",
            )
        }
    }
}
