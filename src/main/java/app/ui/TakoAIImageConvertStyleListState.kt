/*
 * Holds the style list's paging state plus the current selection, with index -1 and checked false
 * until a selection is written.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.ccl.model.api.ConvertStyleItem

data class TakoAIImageConvertStyleListState(
    override val listState: AssemListState<TakoAIImageConvertStyleItem> = AssemListState(),
    val index: Int = -1,
    val checked: Boolean = false,
    val hasSelected: ConvertStyleItem? = null,
) : ExtendedListContract<TakoAIImageConvertStyleListState, TakoAIImageConvertStyleItem>{
    /**
     * These getters have no backing field, so every read calls the contract helper again instead
     * of caching the result.
     */
    override val listItemState: List<TakoAIImageConvertStyleItem>
        get() = getListItems()
    override val loadLatestState: LoadState<LoadingState>
        get() = loadLatestStateOf()
    override val loadMoreState: LoadState<LoadingState>
        get() = loadMoreStateOf()
    override val refreshState: LoadState<LoadingState>
        get() = refreshStateOf()
}
