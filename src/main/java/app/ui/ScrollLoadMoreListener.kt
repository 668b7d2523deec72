/*
 * Retries load-more from scrolling only after the last load-more ended in ErrorResult. Once the
 * last visible item is within the final two positions, it calls manualListLoadMore. It does this
 * at most once per listener instance, because nothing shown ever resets loadMoreTriggered.
 */
package app.ui

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.aweme.inbox.skylight.plat.SkylightListViewModel

/**
 * 滚动加载更多监听器：加载更多状态为 [ErrorResult] 且滚动到距末尾 2 个 item 以内时，
 * 触发一次加载更多。
 */
class ScrollLoadMoreListener(
    private val viewModel: SkylightListViewModel,
    containerVH: SkylightContainerVH
) : ScrollListenerBase() {

    private var loadMoreTriggered = false

    init {
        viewModel.observeContainer(containerVH, ::onAdapterRebuild, null, ::onContainerRecycle)
    }

    private fun onAdapterRebuild(container: RecyclerView) {
    }

    private fun onContainerRecycle(container: RecyclerView) {
    }

    override fun onScrolled(
        container: RecyclerView,
        dx: Int,
        dy: Int
    ) {
        if (loadMoreTriggered) return
        if (viewModel.state.loadMoreState !is ErrorResult) return

        val layoutManager = container.layoutManager
        if (layoutManager is LinearLayoutManager) {
            val lastCompletelyVisible = layoutManager.findLastVisibleItemPosition()
            if (lastCompletelyVisible > 0) {
                val total = layoutManager.itemCount
                // With 20 items, positions 18 and 19 qualify (18 >= 20 - 2); position 0 is already
                // excluded by the > 0 check above.
                if (total > 0 && lastCompletelyVisible >= total - 2) {
                    loadMoreTriggered = true
                    viewModel.manualListLoadMore()
                }
            }
        }
    }
}
