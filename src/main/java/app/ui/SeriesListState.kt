package app.ui

import com.ss.android.ugc.aweme.paidcontent.viewmodel.SeriesItem

/**
 * List state of the series list.
 */
data class SeriesListState(
    override val listState: ListState5<SeriesItem> = ListState5(),
    val selectedItem: AsyncState<SeriesItem> = AsyncUninitialized,
    val hasSelectedItem: Boolean = false,
    val collectionDetailResponse: AsyncState<SeriesItem> = AsyncUninitialized,
    val collectionCnt: Int = 0,
    val enterFrom: String = "",
    val entryPoint: String = "",
    val isNewCollection: Boolean = false,
) : ListViewModelState<SeriesListState, SeriesItem>
