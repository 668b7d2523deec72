/*
 * State for the tab: tag and review lists, two load-more descriptors, visibility and
 * selection-mode flags, and two parameter maps.
 */
package app.ui

data class SearchProsConsTabState(
    val voidTagLoadMoreMeta: LoadMoreMeta,
    val tagItemList: List<TagPowerItem>,
    val reviewItemList: List<UserContentPowerItem>,
    val currentSelectedTagLoadMoreMeta: LoadMoreMeta,
    val isTabShowing: Boolean,
    val logParams: Map<String, String>,
    val takoMediaParams: Map<String, String>,
    val isSingleSelectionMode: Boolean
): ViewState {
    companion object {
        /**
         * Default instance, supplied through LazyView.nLazy, with empty ids, paths, lists and maps
         * and both flags false. It serves as the starting state before any data arrives.
         */
        @JvmField val lazyState = LazyView.nLazy {
            SearchProsConsTabState(
                LoadMoreMeta("", "", emptyMap()),
                emptyList(),
                emptyList(),
                LoadMoreMeta("", "", emptyMap()),
                false,
                emptyMap(),
                emptyMap(),
                false
            )
        }
    }
}
