/*
 * Answers bridge load-more calls for three scenes, chosen by the params' scene field. "loadMore"
 * launches LoadMoreAction on the IO dispatcher in the lifecycle owner's scope.
 * "imageAggregationLoadMore" serves slices from the shared VM's cache, or starts a VM load job
 * awaited on the main dispatcher. "horizontalLoadMore" serves slices from the card VM's cached
 * map, or issues a network request whose result goes through the card VM. Every path answers
 * through the completion block, except that an unmatched scene does nothing.
 */
package app.ui

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.lifecycleScope
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel
import com.ss.android.ugc.aweme.search.common.utils.SAFHelper
import com.ss.android.ugc.aweme.search.pages.result.topsearch.reviewaggregation.vm.SearchReviewAggregationCardVM
import com.ss.android.ugc.aweme.search.pages.result.topsearch.reviewaggregation.vm.SearchReviewAggregationDetailVideoVM
import com.ss.android.ugc.aweme.utils.dispatchers.TTDispatchers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SearchLoadMoreMethod : ReviewAggregationShareMethod() {

    /**
     * Volatile makes the value written under the lock visible to the unlocked first read in
     * ttDispatchers.
     */
    @Volatile
    @JvmField
    var dispatchers: TTDispatchers? = null

    // Resolved on first use with double-checked locking.
    private val ttDispatchers: TTDispatchers
        get() {
            // Reading into a local keeps to one volatile read on the fast path.
            var cached = dispatchers
            if (cached == null) {
                synchronized(this) {
                    // The value is re-read inside the lock because another thread may have set it
                    // between the first check and taking the lock.
                    cached = dispatchers
                    if (cached == null) {
                        cached = ServiceProvider.obtain() as TTDispatchers
                        dispatchers = cached
                    }
                }
            }
            // Both branches leave cached non-null, so the assertion holds.
            return cached!!
        }

    override fun handle(
        params: XBaseParamModel,
        callback: CompletionBlock<ReviewAggregationResult>,
        type: BridgePlatformType
    ) {
        // The cast throws if the bridge passes any other param model type.
        val model = params as ReviewAggregationParams
        val offset = model.curListLength.toInt()
        val count = model.count.toInt()
        val view = IBridgeSdkContext?.view
        val activity = IBridgeSdkContext?.activity
        // Without a lifecycle owner, the call fails at once, before any scene is handled.
        val owner = SAFHelper.findLifecycleOwner(view, activity as? HostActivity)
            ?: run {
                callback.onFailure(0, "lifecycleOwner is null")
                return
            }
        val pageContextHashCode = model.pageContextHashCode
        when (model.scene) {
            "loadMore" -> {
                // The detail VM is keyed by pageContextHashCode, so calls with the same hash share
                // it.
                val detailVM = ScopedViewModelLazy(
                    SearchReviewAggregationDetailVideoVM::class,
                    { pageContextHashCode },
                    DefaultViewModelScope(),
                    ViewModelStoreOwners.of(owner),
                    ViewModelFactories.of(owner as? HasDefaultViewModelProviderFactory),
                    { it },
                    null,
                    null,
                    null
                ).value as SearchReviewAggregationDetailVideoVM
                // lifecycleScope cancels this job when the owner's lifecycle is destroyed.
                owner.lifecycleScope.launch(
                    ttDispatchers.ioDispatcher,
                    block = LoadMoreAction(
                        detailVM, model, offset, this, callback
                    )
                )
            }

            "imageAggregationLoadMore" -> {
                // 1. 通过 bridgeContext 拿到 fragment
                val fragment = IBridgeSdkContext?.view.getFragmentOrNull()
                    ?: run {
                        callback.onFailure(0, "fragment is null")
                        return
                    }
                val loadMoreVM = visualInspirationSharedVM(fragment, pageContextHashCode)

                val state = loadMoreVM.state as ImageLoadState
                val cacheList = state.cacheListForLoadMore
                // With the flag on and a non-image state, only a first request (offset 0) is
                // accepted; it sets the loading state and hands a fresh load job to
                // ImageAggregationLoadCoroutine.
                if (VisualInspirationFlag.isEnabled() && !state.isImageState) {
                    if (offset != 0) {
                        callback.onFailure(0, "IndexOutOfBounds $offset != 0")
                        return
                    }
                    loadMoreVM.setLoadingState(
                        LoadingState.copyOf(
                            (loadMoreVM.state as ImageLoadState).loadingState,
                            offset,
                            count,
                            6
                        )
                    )
                    val deferredResult = loadMoreVM.startLoadMoreJob()
                    CoroutineLaunchers.launchIn(
                        CoroutineLaunchers.scopeOf(fragment),
                        Dispatchers.Main,
                        ImageAggregationLoadCoroutine(deferredResult, this, callback, loadMoreVM)
                    )
                    return
                }
                // Cache hit: with 10 cached items, offset 4 and count 4, end and toIndex are 8 and
                // items 4..7 are returned, with cursor 8 and hasMore 1 because 10 > 8. With offset
                // 8 and count 4, end is 12, toIndex is clamped to 10, items 8..9 are returned, and
                // hasMore is 0 unless a load is still pending.
                if (cacheList.size > offset) {

                    val end = offset + count
                    val toIndex = end.let {
                        if (it > cacheList.size) cacheList.size else it
                    }
                    val sliceList = cacheList.subList(offset, toIndex)
                    val data = ResultModelFactory.create(
                        ReviewAggregationResult::class.java,
                        IBridgeSdkContext?.containerID
                    ) as ReviewAggregationResult
                    data.statusCode = 0
                    data.items = sliceList
                    if (VisualInspirationFlag.isEnabled()) {
                        data.cursor = toIndex
                    }
                    // 需要向后端继续请求数据的情况有两种
                    // 1. 本地缓存的数据不够直接展示一份完整的请求数量
                    // 2. 本地是缓存数据但是加载后续数据的请求还没有结束
                    data.hasMore =
                        if (cacheList.size <= end && !loadMoreVM.hasPendingLoad()) 0 else 1
                    callback.onSuccess(data, "")
                    return
                }
                // The cache cannot cover offset, so the loading state is reset with offset 0 and a
                // new load job is awaited by ReviewAggregationShareCoroutine.
                loadMoreVM.setLoadingState(
                    LoadingState.copyOf(
                        (loadMoreVM.state as ImageLoadState).loadingState,
                        0,
                        count,
                        7
                    )
                )
                val deferredResult = loadMoreVM.startLoadMoreJob()
                CoroutineLaunchers.launchIn(
                    CoroutineLaunchers.scopeOf(fragment),
                    Dispatchers.Main,
                    ReviewAggregationShareCoroutine(deferredResult, this, callback, loadMoreVM)
                )
            }

            "horizontalLoadMore" -> {
                val vm = ScopedViewModelLazy(
                    SearchReviewAggregationCardVM::class,
                    { pageContextHashCode },
                    DefaultViewModelScope(),
                    ViewModelStoreOwners.of(owner),
                    ViewModelFactories.of(owner as? HasDefaultViewModelProviderFactory),
                    { it },
                    null,
                    null,
                    null
                )
                val reviewAggregationMap = (vm.value.state as ReviewAggregationCardState).reviewAggregation
                // A null key is looked up as "", which yields an empty list unless the map holds
                // that key.
                val key = ReviewAggregationTypes.buildKey(model.type.toInt())
                val cached = reviewAggregationMap?.get(key ?: "")
                val resultModel = cached as? List<*> ?: emptyList<Any>()
                val toIndex = offset + count
                // Cache hit: a 6-item list with offset 0 and count 6 returns the whole map with
                // hasMore 0, except for type 51 with the flag on. Offset 2 and count 2 returns a
                // copy of the map whose entry for this type holds items 2..3, with hasMore 1.
                if (toIndex <= resultModel.size) {
                    val type = model.type.toInt()
                    val result = ResultModelFactory.create(
                        ReviewAggregationResult::class.java,
                        IBridgeSdkContext?.containerID
                    ) as ReviewAggregationResult
                    result.statusCode = 0
                    if (offset == 0 && count == resultModel.size) {
                        result.reviewAggregation = reviewAggregationMap
                        result.hasMore = if (HorizontalKnowledgeFlag.isEnabled() && type == 51) 1 else 0
                    } else {
                        // subList throws IndexOutOfBoundsException for a negative offset.
                        val subList = resultModel.subList(offset, toIndex)
                        val reviewAggregation = LinkedHashMap<String, Any?>().apply {
                            if (reviewAggregationMap != null) {
                                putAll(reviewAggregationMap)
                            }
                            if (subList.isNotEmpty()) {
                                ReviewAggregationTypes.buildKey(type)?.let {
                                    put(
                                        it,
                                        subList
                                    )
                                }
                            }
                        }
                        result.reviewAggregation = reviewAggregation
                        result.hasMore = 1
                    }
                    callback.onSuccess(result, "")
                    return
                }
                val cardVM = vm.value as SearchReviewAggregationCardVM
                val backtrace = model.backtrace
                val logid = model.logid
                val extraRequest = model.extraRequest
                val request = SearchReviewAggregationHorizontalLoadMoreParam(
                    model.type.toInt(),
                    backtrace,
                    logid,
                    extraRequest
                )
                val onSuccess = SearchReviewAggregationCardCallback(this, callback, model)
                val onError: (Throwable) -> Unit = { throwable ->
                    callback.onFailure(0, throwable.message.toString())
                }
                // Any unfinished earlier horizontal request is disposed, so its result never
                // reaches the callback.
                val previous = cardVM.loadMoreDisposable
                if (previous != null && !previous.isDisposed) {
                    cardVM.loadMoreDisposable?.dispose()
                }
                // The earlier request is already disposed when the network check fails, and this
                // call then reports failure.
                if (!NetworkChecker.isAvailable(AppContextHolder.context())) {
                    onError(Throwable("There is no available network!"))
                    return
                }
                // load more data
                val disposable = ReviewAggregationApi.service
                    .loadMore(backtrace, logid, extraRequest ?: LinkedHashMap())
                    .subscribeOn(WorkSchedulers.io())
                    .observeOn(UiSchedulers.main())
                    .subscribe(
                        { response -> cardVM.onLoadMoreSuccess(response, request, onSuccess, onError) },
                        { throwable -> onError(throwable) }
                    )
                // The disposable is registered for disposal with the VM and kept as
                // loadMoreDisposable, so the next horizontal request can cancel it.
                cardVM.disposeOnClear(disposable)
                cardVM.loadMoreDisposable = disposable
            }
        }
    }
}
