/*
 * Feed holder for a search spot card that logs show and click events for its videos and opens the
 * video detail route on click. Both events carry the card position, the spot's alaSrc and its
 * docId as search_result_id; clicks are also reported through SearchEventReporter2.
 * openAwemeDetail fills a Bundle from the delegate's search params, stores the list and a
 * SearchAwemeModel in shared holders, then opens the route; when the spot has searchSpotInfo it
 * also caches a play-complete callback and marks the controller's current item ready.
 */
package app.ui

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.bytedance.router.SmartRoute
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.getAuthorUid
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchSpot

class SearchSpotCardHolder(
    wrapper: ViewHolderWrapper,
    fragmentProvider: FragmentProvider,
    itemCallback: FeedItemCallback
) : BaseFeedAutoPlayHolder(wrapper, fragmentProvider, itemCallback), EventCallback {

    companion object {
        const val DEFAULT_TYPE = 0
    }

    @JvmField
    var spot: SearchSpot? = null
    /**
     * Stays -1 until assigned from outside; both events log whatever value it holds.
     */
    @JvmField
    var position: Int = -1

    private val extraParams: DeferredValue<HashMap<String, String>> = LazyFactory.create {
        HashMap<String, String>()
    }

    /**
     * Built on the first getSpotDelegate call; openAwemeDetail reads its search params from it.
     */
    private val spotDelegateLazy: DeferredValue<SpotDelegate> = LazyFactory.create {
        SpotDelegate(wrapper, this)
    }

    override fun onItemShow(i: Int, aweme: Aweme) {
        val showEvent = AladdinLogBuilder.tabShow(ViewCacheUtils.findCachedModel(holder.itemView))
        // A missing spot or alaSrc is logged as an empty string.
        showEvent.putString("token_type", spot?.alaSrc ?: "")
        showEvent.putString("list_result_type", "video")
        showEvent.putText("aladdin_words", aweme.desc)
        showEvent.setPosition(position)
        showEvent.setIndex(i)
        showEvent.putString("list_item_id", aweme.aid)
        showEvent.putParam("search_result_id", getSearchResultId())
        showEvent.send()
    }

    override fun onItemClick(i: Int, view: View, aweme: Aweme, list: List<Aweme>, z: Boolean) {
        openAwemeDetail(view.context, view, aweme, list)
        // Click logging reads search params from the view's cached model, while openAwemeDetail
        // reads them from the delegate.
        val searchParams: SearchParams = ViewCacheUtils.findCachedModel(holder.itemView)
        val clickEvent = AladdinLogBuilder.headerClick(searchParams)
        clickEvent.putString("token_type", spot?.alaSrc ?: "")
        clickEvent.putString("list_result_type", "video")
        clickEvent.putString("aladdin_button_type", "click_video")
        clickEvent.putText("aladdin_words", aweme.desc)
        clickEvent.setPosition(position)
        clickEvent.setIndex(i)
        clickEvent.putString("list_item_id", aweme.aid)
        clickEvent.putParam("search_result_id", getSearchResultId())
        clickEvent.send()
        SearchEventReporter2.reportClick(view, "general_search", aweme, searchParams.keyword, position, getSearchResultId(), aweme.aid, "aladdin_card", false, null)
    }

    fun getSpotDelegate(): SpotDelegate {
        return spotDelegateLazy.value
    }

    /**
     * Empty string when there is no spot or no docId.
     */
    fun getSearchResultId(): String {
        return spot?.docId ?: ""
    }

    fun openAwemeDetail(context: Context, view: View?, aweme: Aweme, list: List<Aweme>) {
        val searchParams: SearchParams = getSpotDelegate().searchParams
        // Known search types are passed through, anything else counts as a plain search result
        var fromPage = "general_search"
        // Example: searchType visual_search fails this check and matches the next one, leaving
        // visual_search; a null or unknown type falls through to search_result.
        if (!TextUtils.equals(searchParams.searchType, "general_search")) {
            fromPage = "visual_search"
            if (!TextUtils.equals(searchParams.searchType, "visual_search")) {
                fromPage = "smart_search_title"
                if (!TextUtils.equals(searchParams.searchType, "smart_search_title")) {
                    fromPage = "search_result"
                }
            }
        }
        val bundle = Bundle()
        ViewUtils5.putString("id", aweme.aid, bundle)
        ViewUtils5.putString("video_from", "from_search_ad_no_request", bundle)
        bundle.putInt("search_detail", SpeedFeatureGate.getSecondaryValue())
        ViewUtils5.putString("enter_from", fromPage, bundle)
        ViewUtils5.putString("search_keyword", searchParams.keyword, bundle)
        bundle.putInt("com.ss.android.ugc.aweme.intent.extra.FEED_TYPE", 70)
        ViewUtils5.putString("search_id", searchParams.searchId, bundle)
        ViewUtils5.putString("key_search_type", searchParams.searchKeyType, bundle)
        ViewUtils5.putString("list_item_id", aweme.aid, bundle)
        var animationBundle: Bundle? = null
        // This bundle's search_result_id carries the author uid, while the logged events use the
        // spot's docId under the same name.
        ViewUtils5.putString("search_result_id", getAuthorUid(aweme), bundle)
        val transitionOptions: ActivityTransitionOptions? =
            view?.let { ActivityTransitionOptions.create(it, it.width, it.height) }
        // Both shared holders are filled before route.open runs.
        CurrentFragmentHolder.pendingList = list
        val baseAwemeModel = SearchAwemeModel()
        baseAwemeModel.setAwemes(list)
        baseAwemeModel.feedSource = SearchFeedUtils2.feedSource(aweme)
        FeedViewModelHolder.awemeModel = baseAwemeModel
        val route = SmartRoute(context)
        route.withParam(bundle)
        // Without a source view no animation bundle is built and null is passed to the route.
        if (transitionOptions != null) {
            animationBundle = transitionOptions.getAnimationBundle()
        }
        route.withBundleAnimation(animationBundle)
        route.withParam("activity_has_activity_options", true)
        route.withUrl("//aweme/detail")
        route.open()
        AwemeReporter.report(aweme)
        // Only spots with searchSpotInfo get a play-complete callback; the lambda reads spot when
        // it runs, so it sees any spot set later.
        if (spot?.searchSpotInfo != null) {
            callback.onPlayComplete = { spot?.searchSpotInfo }
            PlayCallbackStore.cache(callback)
            // With no current item the call is skipped.
            getController().currentItem?.markReady()
        }
    }
}
