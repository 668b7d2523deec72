/*
 * Shows user search results in a RecyclerView, with a status view for the loading, empty and error
 * states, driven through the AwemeDataView callbacks. Each callback that touches the UI returns
 * early once lifecycleOwner's lifecycle is DESTROYED. dataController, keywordPresenter, adapter
 * and lifecycleOwner are lateinit and must be assigned before any callback runs. A result render
 * publishes the keyword and first impression id to the tab callback, the search context model and
 * the event tracker, then fills the adapter and logs a search_user event built from the
 * controller's last response. The list and status view are found by id on first use and cached, or
 * can be injected through the setters.
 */
package app.ui

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.google.gson.Gson
import com.ss.android.ugc.aweme.discover.model.SearchApiResult
import com.ss.android.ugc.aweme.discover.model.SearchUser
import com.ss.android.ugc.aweme.keyword.SearchKeywordPresenter
import com.ss.android.ugc.tiktok.lite.R

class SearchUserListView(context: Context) :
    FrameLayout(context, null, 0),
    AwemeDataView<SearchUser> {

    /**
     * Gates requestLoadIfPending: while false, the retry action on the error state does nothing.
     */
    var shouldRefresh: Boolean = false

    var fragment: Fragment? = null
    lateinit var dataController: SearchDataController
    lateinit var keywordPresenter: SearchKeywordPresenter
    lateinit var adapter: SearchUserAdapter
    lateinit var lifecycleOwner: LifecycleOwner
    var hostActivity: HostActivity? = null
    var searchListView: RecyclerView? = null
    var statusView: StatusView4? = null

    init {
        // Inflates the layout into this FrameLayout, so the list and status view can later be
        // found by id.
        ViewUtils5.inflate(R.layout.cbj, ViewUtils5.getInflater(context), this)
    }

    override fun onPreLoad() {
    }

    override fun showLoading() {
        if (isDestroyed(lifecycleOwner.lifecycle)) {
            return
        }

        ViewUtils5.setViewVisibility(getSearchStatusViewFromXml(), View.VISIBLE)
        getSearchStatusViewFromXml().showLoading()
    }

    override fun renderSearchResults(list: List<SearchUser>?, hasMore: Boolean) {
        if (isDestroyed(lifecycleOwner.lifecycle)) {
            return
        }

        // The list is made visible before the keyword check, so an empty keyword still shows the
        // list but skips the adapter update and all tracking below.
        ViewUtils5.setVisibility(getSearchListFromXml(), View.VISIBLE)

        val value: String? = keywordPresenter.keyword.text
        if (TextUtils.isEmpty(value)) {
            return
        }
        // One callback is kept per lifecycleOwner hash code; the first render creates and
        // registers it, and later renders reuse it.
        var callback: app.ui.SearchTabCallback? = app.ui.SafNavigatorRegistry.find(lifecycleOwner.hashCode())
        if (callback == null) {
            callback = app.ui.SearchTabCallbackImpl()
            app.ui.SafNavigatorRegistry.register(lifecycleOwner.hashCode(), callback)
        }
        val info = app.ui.SearchInfo2()
        // imprId comes from the first user's logPb; an empty or null list leaves it at its
        // default.
        if ((list?.size ?: 0) > 0) {
            info.imprId = list?.let { ListProtector.get(it, 0) }?.logPb?.imprId ?: ""
        }
        info.keyword = keywordPresenter.keyword.text
        callback.setSearchInfo(0, info)

        // A default context with enterFrom discovery is stored only when none is found for the
        // fragment or host activity; the update block below sets enterFrom to find_friends.
        if (app.ui.SearchContextSource.findModel(fragment, hostActivity) == null) {
            app.ui.ModelStoreHelper.put(
                lifecycleOwner,
                app.ui.SearchContextSource(
                    ImmutableSearchData(
                        commonModel = app.ui.SearchCommonModel(
                            enterFrom = "discovery",
                            needLoadMore = true,
                            needSugIcon = true,
                        ),
                    ),
                    MutableFragmentData(
                        app.ui.SearchConfig2(),
                        becauseAwemeFields = app.ui.BlankPageEnterInfo(isFromVideo = -1),
                    ),
                ),
                app.ui.SearchContextSource::class.java,
            )
        }
        // Same first-item impression id as above, left as an empty string when missing, and shared
        // by the context model and the search request.
        var impressionId = ""
        if (list != null && list.size > 0) {
            impressionId = ListProtector.get(list, 0)?.logPb?.imprId ?: ""
        }
        app.ui.SearchContextSource.updateModel(
            f = DetailFragmentFactory.findFragment(this),
            owner = lifecycleOwner,
        ) {
            searchCommonModel.enterFrom = "find_friends"
            searchCommonModel.childTabId = ""
            searchCommonModel.imprId = impressionId
            searchCommonModel.keyword = keywordPresenter.keyword.text
        }
        app.ui.SearchEventTracker.fromView(this)?.updateSearchRequest(
            app.ui.SearchRequest(
                keywordPresenter.keyword.text,
                impressionId,
            ),
        )
        // The footer shows the end-of-list state when hasMore is false, and a reset load-more
        // state otherwise.
        adapter.setShowFooter(true)
        if (!hasMore) {
            adapter.showLoadMoreEmpty()
        } else {
            adapter.resetLoadMoreState()
        }
        ViewUtils5.setViewVisibility(getSearchStatusViewFromXml(), View.GONE)
        adapter.setData(list)
        // The cast expects the controller's last response to hold a SearchApiResult; any other
        // type throws ClassCastException here.
        val apiResult = dataController.lastResponse().data as SearchApiResult
        val params = ParamsBuilder()
        params.putSanitized("enter_from", "find_friends")
        params.putSanitized(
            "search_keyword",
            keywordPresenter.keyword.text
        )
        params.putSanitized("log_pb", GsonProtectorUtils.toJson(Gson(), apiResult.logPb))
        EventTracker43.trackText2ImageJson("search_user", AwemeIdUtils.toJsonObject(params.params))
    }

    override fun appendLoadMoreResults(list: List<SearchUser>?, hasMore: Boolean) {
        if (isDestroyed(lifecycleOwner.lifecycle)) {
            return
        }
        // The footer state comes from dataController.hasMore(), not from the hasMore argument.
        if (!dataController.hasMore()) {
            adapter.showLoadMoreEmpty()
        } else {
            adapter.resetLoadMoreState()
        }
        adapter.setDataAfterLoadMore(list)
    }

    override fun showLoadMoreLoading() {
        if (isDestroyed(lifecycleOwner.lifecycle)) {
            return
        }
        adapter.showLoadMoreLoading()
    }

    override fun onDataAppended(list: List<SearchUser>?, hasMore: Boolean) {
    }

    override fun onLoadMoreFailed(e: Exception) {
        if (isDestroyed(lifecycleOwner.lifecycle)) {
            return
        }
        adapter.showLoadMoreError()
    }

    override fun onRefreshFailed(e: Exception) {
    }

    override fun showEmptyState() {
        if (isDestroyed(lifecycleOwner.lifecycle)) {
            return
        }
        ViewUtils5.setViewVisibility(getSearchStatusViewFromXml(), View.VISIBLE)
        val status = StatusConfig()
        StatusBuilder.setEmptyStatus(status)
        getSearchStatusViewFromXml().setStatus(status)
    }

    override fun showErrorState(throwable: Exception?) {
        if (isDestroyed(lifecycleOwner.lifecycle)) {
            return
        }
        ViewUtils5.setViewVisibility(getSearchStatusViewFromXml(), View.VISIBLE)
        ViewUtils5.setVisibility(getSearchListFromXml(), View.GONE)
        val status = StatusConfig()
        // The error status's retry action calls requestLoadIfPending, which reloads only when
        // shouldRefresh is true.
        StatusBuilder.setErrorStatus(status) {
            requestLoadIfPending()
        }
        getSearchStatusViewFromXml().setStatus(status)
    }

    companion object {
        /**
         * Compares by identity with the DESTROYED enum constant, so every earlier state counts as
         * alive.
         */
        fun isDestroyed(lifecycle: Lifecycle): Boolean {
            return lifecycle.getCurrentState() === Lifecycle.State.DESTROYED
        }
    }

    override fun showRetry() {
        throw NullPointerException()
    }

    override fun onDetachedHook() {
    }

    fun requestLoadIfPending() {
        if (!shouldRefresh) {
            return
        }
        // Re-triggers the search with the current keyword text.
        dataController.trigger(
            1, keywordPresenter.keyword.text, 1
        )
    }

    fun getSearchListFromXml(): RecyclerView {
        // Looks the view up by id once and caches it; a view set through the setter is returned
        // without any lookup.
        return searchListView ?: findViewById<RecyclerView>(R.id.tnu).also { searchListView = it }
    }

    fun getSearchStatusViewFromXml(): StatusView4 {
        return statusView ?: findViewById<StatusView4>(R.id.tqp).also { statusView = it }
    }

    fun setSearchStatusViewFromXml(g: StatusView4) {
        statusView = g
    }

    fun setSearchListFromXml(recyclerView: RecyclerView) {
        searchListView = recyclerView
    }
}
