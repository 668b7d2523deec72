/*
 * Rebuilds the inbox top-list pod after reranking the entity ids of its inbox-tab scene response,
 * recording load state and time on the view model along the way. combineTopList returns null when
 * there is nothing to show, when the rank result equals the old id list, or when no pod was given.
 * Otherwise it copies the pod with the new scene response, a rerank count one higher, and the exit
 * type and entry source set. resolveItemStatus hands an item's story aweme and group to the
 * skylight action service.
 */
package app.ui

import com.ss.android.ugc.aweme.bean.MixRankSkylightItem
import com.ss.android.ugc.aweme.bean.MixRankSkylightSceneResponse
import com.ss.android.ugc.aweme.inbox.skylight.plat.SkylightListViewModel
import com.ss.android.ugc.aweme.inbox.widget.multi.InboxHorizontalTopListCombinePod

class SkylightCombineFactoryImpl : TopListCombineFactory {

    override fun combineTopList(
            enterFrom: String?,
            oldPod: InboxHorizontalTopListCombinePod?,
            needSet: Boolean,
            model: SkylightListViewModel
    ): InboxHorizontalTopListCombinePod? {
        val list = oldPod?.extractLiveUserIds() ?: emptyList()

        // With no live user ids and needSet false, the view model is marked not loaded and nothing
        // is built.
        if (list.size == 0 && !needSet) {
            model.isDataLoaded = false
            return null
        }

        model.isDataLoaded = true

        model.lastLoadTime = System.currentTimeMillis()
        val response = oldPod?.mixRankSkylightData?.sceneResponses?.firstOrNull {
            it.scene == SceneType.INBOX_TAB.value
        }
        val originItems = response?.pageControl?.sceneEntityIds ?: emptyList()
        val sortedItems = ListUtils17.filterWith(SkylightItemRankComparator(oldPod, this, enterFrom), originItems)
        // List equality compares element by element, so an unchanged id order ends the merge here
        // before the pod is copied.
        if (sortedItems == originItems) return null
        val newResponse = response?.let {
            response.copy(
                    pageControl = it.pageControl?.copy(sceneEntityIds = sortedItems)
            )
        } ?: MixRankSkylightSceneResponse(SceneType.UNDEFINED.value, null, null)

        // start create new pod
        val fromString = if (enterFrom == null) "" else enterFrom
        return if (null == oldPod) oldPod
        else oldPod.copy(
                oldPod.liveNotices,
                oldPod.viewerCount,
                oldPod.storyGetFeedByPageResponse,
                oldPod.cacheTime,
                oldPod.entryType,
                oldPod.skylightData,
                oldPod.mixRankSkylightData?.let { data ->
                    data.copy(
                            sceneResponses = data.sceneResponses?.map {
                                // Only the inbox-tab scene is swapped, and other scene responses
                                // keep their place.
                                if (it.scene == SceneType.INBOX_TAB.value)
                                    newResponse
                                else it
                            } ?: emptyList()
                    )
                },
                oldPod.titleText,
                oldPod.subtitle,
                oldPod.iconUrl,
                oldPod.badgeText,
                oldPod.sortKey,
                oldPod.cacheTimeStamp,
                oldPod.shouldScroll,
                oldPod.reRankSequence + 1,
                SkylightExitType.EXIT_DETAIL.type,
                fromString,
                oldPod.extraInfo
        )
    }

    companion object {
        fun resolveItemStatus(item: MixRankSkylightItem, myUserId: String?): Int {
            return FeedServiceProvider.service.skylightActionService.resolveAwemeStatus(
                    item.bizData?.skylightStory?.aweme, item.bizGroup, myUserId)
        }
    }
}
