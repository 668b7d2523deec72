/*
 * Presenter for the search result feed that joins a PageState4 model, held as mModel, with a
 * SearchPresenterImpl, held as mPresenter. The init block sets both and registers a
 * SearchListenerEntry on the model, and unInit removes that entry again. Page events, scroll state
 * and sync calls are passed straight to the model. bindView publishes the fragment's view pager
 * and adapter to PreloadRegistry5. deleteItem records dislike actions in the tab's action store
 * around the base deletion, and insertAwemes splices new items into a list and notifies the
 * model's SearchPresenterImpl listeners.
 */
package app.ui

import com.ss.android.ugc.aweme.common.widget.VerticalViewPager
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.isLive
import com.ss.android.ugc.aweme.utils.ActivityStack
import com.ss.android.ugc.feed.platform.fragment.IFeedFragmentAbility
import com.ss.android.ugc.feed.platform.panel.viewpager.IViewPagerAbility
import java.lang.ref.WeakReference

class SearchFeedPresenter(val feedModel: PageState4) :
    BaseFeedPresenter<PageState4, SearchPresenterImpl>(),
    PreLoadView,
    SearchResultHandler,
    AwemePageChangeListener,
    SearchCardHandler,
    AwemeActionListener2,
    SearchListenerHandler,
    SearchListenerHandler2 {
    /**
     * Each listener's onRequest runs in request, before the base request starts.
     */
    val requestListeners: ArrayList<FeedRequestListener> = ArrayList()
    /**
     * Cleared by the first qualifying firstPageListener call, so at most one AwemeDeleteListener
     * is made per presenter.
     */
    var firstLoad: Boolean = true

    /**
     * Set to null in unInit after it is removed from the model, so it is not registered a second
     * time.
     */
    var notifyListener: SearchListenerEntry? = SearchListenerEntry(this)

    override fun playTimeChangeListener(): PlayTimeChangeListener = mModel

    override fun syncState() {
        mModel.syncState()
    }

    /**
     * mModel is set first because the overrides below all read it, and feedModel is the same
     * object.
     */
    init {
        mModel = feedModel
        feedModel.addNotifyListener(notifyListener)
        mPresenter = SearchPresenterImpl()
    }

    /**
     * The aweme list is read once before updateAweme, so refreshAweme gets the list reference
     * taken before the update.
     */
    override fun syncAweme(aweme: Aweme) {
        val awemeList = mModel.awemeList
        mModel.updateAweme(aweme, CubeList.copyOf(awemeList), CubeList.copyOf(mModel.items))
        mModel.refreshAweme(aweme, CubeList.copyOf(awemeList))
    }

    override fun bindPreLoadView(su: FeedLoadingView?) {
        (mPresenter as BasePresenter4).preLoadView = su
    }

    /**
     * The ability chain can stop at a null view, ability, pager or adapter. In that case
     * PreloadRegistry5 is left as it is.
     */
    override fun bindView(sgt: CardHost) {
        super.bindView(sgt)
        mModel.cardHost = sgt
        val view = sgt.fragment?.view
        val feedAbility: IFeedFragmentAbility? = if (view != null) {
            AbilityUnwrapper.feedFragmentAbility(FragmentAbilityHost.findAbilityHost(view, null))
        } else {
            null
        }
        val viewPagerAbility: IViewPagerAbility? = feedAbility?.viewPagerAbility()
        val viewPager = (viewPagerAbility?.viewPager()) as? VerticalViewPager
        val adapter = viewPagerAbility?.pagerAdapter() as? FeedItemList2
        if (viewPager != null && adapter != null) {
            // A weak reference is replaced only when it points at a different object. Weak
            // references do not keep the pager or adapter alive.
            if (PreloadRegistry5.viewPagerRef?.get() != viewPager) {
                PreloadRegistry5.viewPagerRef = WeakReference(viewPager)
            }
            if (PreloadRegistry5.adapterRef?.get() != adapter) {
                PreloadRegistry5.adapterRef = WeakReference(adapter)
            }
        }
        AwemeHelperBinder.bind(sgt)
    }

    /**
     * Called for one aweme id. It records the dislike, runs the base deletion, then stores keyed
     * actions. The base deletion's result is returned as it is.
     */
    override fun deleteItem(awemeId: String): Boolean {
        val liveAweme: String?
        if (!feedModel.isLoading && feedModel.awemeList.size <= 1) {
            // Runs before the deletion, when no load is in progress and at most one aweme is left,
            // so removing it would leave the page empty.
            ActivityStack.getTopActivity()?.finish()
        }
        // Only the current item counts, and only if its id matches. Otherwise item is null and
        // only the dislike database record is written.
        val item = feedModel.tabState.currentItem()?.takeIf { it.awemeId == awemeId }
        // With the experiment on and a live current aweme, the dislike record is skipped, and
        // after deletion the id goes to deletedLiveIds instead.
        liveAweme = if (DeleteLiveExpConfig.isEnabled() && item != null && item.currentAweme()?.isLive() == true) {
            awemeId
        } else {
            DislikeDataBaseProvider.get().recordDislike(item?.currentAweme(), awemeId)
            null
        }
        val delete = super.deleteItem(awemeId)
        if (liveAweme != null) {
            feedModel.deletedLiveIds.add(liveAweme)
        } else if (item != null) {
            val card = item.card
            card.prepareKey()
            val cardKey = card.key
            val store = item.tabState.actionStore
            val itemId = item.awemeId
            // The record is created on demand. itemActions keys join the item id and the card key,
            // so id "12" with key "ab" gives "12ab". A null itemActions map skips the put.
            val record = store.records[DislikeAction2::class]
                ?: ActionRecord().also { store.records[DislikeAction2::class] = it }
            record.itemActions?.put(itemId + cardKey, DislikeAction2)
            val aweme = item.currentAweme()
            // Ads also get an AdDislikeAction, keyed by the card key alone.
            if (aweme != null && aweme.isAd()) {
                val adCard = item.card
                val adStore = adCard.tabState.actionStore
                adCard.prepareKey()
                val adKey = adCard.key
                val adRecord = adStore.records[AdDislikeAction::class]
                    ?: ActionRecord().also { adStore.records[AdDislikeAction::class] = it }
                adRecord.keyedActions?.put(adKey, AdDislikeAction)
            }
            val tabState = item.tabState
            // In the mix tab the matching node under rootNode is found and marked under its own
            // key.
            if (tabState != null && tabState.isMixTab()) {
                item.tabState.rootNode?.let { root ->
                    SearchItemLookup.find(root) { it.awemeId == awemeId }?.let { target ->
                        val targetStore = target.tabState.actionStore
                        target.prepareKey()
                        val targetKey = target.key
                        val targetRecord = targetStore.records[DislikeAction2::class]
                            ?: ActionRecord().also { targetStore.records[DislikeAction2::class] = it }
                        targetRecord.keyedActions?.put(targetKey, DislikeAction2)
                    }
                }
            }
        }
        return delete
    }

    override fun onPageScrollStateChanged(i: Int) {
        mModel.dispatchScrollStateChanged(i)
    }

    override fun setPreLoad(z: Boolean) {
        (mPresenter as BasePresenter4).isPreLoad = z
    }

    /**
     * Does nothing without a presenter or model, or when a non-empty list cannot be modified. An
     * empty list is replaced by a new ArrayList, so inserting at position 0 still works.
     */
    override fun insertAwemes(wq: InsertRequest2<Aweme?>, list: List<Aweme?>) {
        val presenter = mPresenter
        if (presenter != null) {
            val model = presenter.model
            if (model != null) {
                val insertPosition = wq.position
                val dataWaitInsert = wq.items
                var awemeList = list
                if (awemeList.isEmpty()) {
                    awemeList = ArrayList()
                }
                // Insert in place only when the given list can be modified
                if (awemeList is MutableList<Aweme?>) {
                    // The valid range includes the list size, which appends. With 3 items,
                    // positions 0 to 3 pass and 4 throws.
                    if (insertPosition !in 0..awemeList.size) {
                        throw InsertPositionException(insertPosition, awemeList.size)
                    }
                    awemeList.addAll(insertPosition, dataWaitInsert as Collection<Aweme>)
                    val params = ListParams(wq, awemeList)
                    val notifyListeners = model.mNotifyListeners
                    if (notifyListeners != null && notifyListeners.size != 0) {
                        for (listener in model.mNotifyListeners) {
                            if (listener is SearchPresenterImpl) {
                                // A listener that does not handle the insert itself gets
                                // onItemsInserted with the new index and list.
                                if (!listener.handleInsert(params)) {
                                    listener.onItemsInserted(params.insertIndex, params.newList)
                                }
                            }
                        }
                    }
                    // These are set only after a successful insert.
                    ClickSearchExpConfig.hasInserted = true
                    ClickSearchExpConfig.insertedPosition = insertPosition
                }
            }
        }
    }

    /**
     * Returns a listener only when z is true, this is the first load, the list is non-empty and
     * the setting equals 1. Auto load is turned off at the same time.
     */
    override fun firstPageListener(list: List<Aweme?>?, z: Boolean): AwemeDeleteListener? {
        val wa = feedModel as? StreamNavigator ?: return null
        if (z && firstLoad && list?.isNotEmpty() == true && (TongcaoAfterSoftlanding.setting.value as Number).toInt() == 1) {
            firstLoad = false
            wa.setAutoLoad(false)
            return AwemeDeleteListener(list, wa)
        }
        return null
    }

    override fun shouldHandleItem(i: Int, aweme: Aweme): Boolean {
        return mModel.handleItem(i, aweme)
    }

    override fun onPageSelected(i: Int, i1: Int, aweme: Aweme?) {
        mModel.onPageSelected(i, i1, aweme)
        // Counts every page selection.
        SearchInflowShowEvent.showCount++
    }

    override fun onPageScrolled(i: Int, f: Float, i1: Int, aweme: Aweme?) {
        mModel.dispatchPageScrolled(i, f, i1, aweme)
    }

    override fun request(i: Int, zg: FeedParam, i1: Int, z: Boolean) {
        // For request type 4, the repositories for the current mixId are reset for the mix or
        // video tab before the listeners and the base request run.
        if (i == 4) {
            val mixId = FragmentViewModelProvider.searchContextAbility()?.resultParamState()?.current()?.mixId
            if (mixId != null) {
                if (mModel.tabState.isMixTab()) {
                    SearchMixFeedRepository.forMixTab(mixId).reset()
                }
                if (mModel.tabState.isVideoTab()) {
                    SearchMixFeedRepository.forVideoTab(mixId).reset()
                }
            }
        }
        requestListeners.forEach { it.onRequest() }
        super.request(i, zg, i1, z)
    }

    override fun unInit() {
        super.unInit()
        mModel.clearNotifyListener(notifyListener)
        notifyListener = null
    }

    override fun getPageType(i: Int): Int {
        // Returns 9 for every i.
        return 9
    }

    override fun isDataEmpty(): Boolean {
        return false
    }
}
