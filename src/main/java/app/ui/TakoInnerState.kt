/*
 * View state for the loading status of the entry and load-more aweme batches; both start
 * uninitialized.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.detail.operator.BatchDetailList

data class TakoInnerState(
    val enterAwemes: AsyncState<BatchDetailList> = AsyncUninitialized,
    var loadMoreAwemes: AsyncState<BatchDetailList> = AsyncUninitialized,
) : ViewState2
