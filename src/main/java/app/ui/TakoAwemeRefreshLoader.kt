/*
 * Supplies list states to the reference component's paging list. Refresh always resumes right away
 * with a fixed status. Load-more falls back to that when no request is set; otherwise it hands the
 * request, offset, continuation and assem to the nimble view model's withState call.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.botpage.components.source.TakoAwemeReferenceAssem
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.jvm.internal.AwS581S0100000_19
import kotlin.jvm.internal.AwS5S0501000_2

/**
 * reference refresh-loader
 */
class TakoAwemeRefreshLoader(
    private val assem : TakoAwemeReferenceAssem,
    config : ListConfig
) : ListStateProvider(config) {

    /**
     * 刷新时执行, 回调状态
     */
    override fun onRefresh(continuation: Continuation<ListState<Int>>) {
        continuation.resume(ListState.create(status = 5))
    }

    /**
     * 加载更多时执行, 回调状态
     * @param offset 加载更多时的偏移量
     */
    override fun onLoadMore(continuation: Continuation<ListState<Int>>, offset: Any?) {
        // The offset must be a Number; a null or any other type throws here.
        val offsetValue = (offset as Number).toInt()
        // Reading the lazy value creates the view model on first use, even when the request turns
        // out to be null.
        val nimbleVM = assem.nimbleVmLazy.value
        // With no load-more request, it resumes at once with the same fixed status as refresh.
        if (assem.loadMoreRequest == null) {
            continuation.resume(ListState.create(status = 5))
            return
        }
        assem.loadMoreRequest?.let { loadMore ->
            nimbleVM.withState(
                AwS5S0501000_2(
                    nimbleVM,
                    LoadType.LOAD_MORE,
                    loadMore,
                    offsetValue,
                    continuation,
                    AwS581S0100000_19(assem, 398),
                    0
                )
            )
        }
    }
}
