/*
 * Maps panel config and a remote flag to a search entry. getSearchIconType returns 2 for a head
 * search entry, and otherwise 1 or 0 depending on enableFavorite. getSearchFilterState builds the
 * entry for a head or tail position.
 */
package app.ui

import com.ss.android.ugc.tiktok.lite.R

fun getSearchIconType(config: EditEffectPanelConfig): Int {

    val icon: FilterState? = config.searchEntranceConfig
    if (icon == null) {
        // With no search entry configured, only the favorite setting decides the result, for
        // example 1 when enableFavorite is true.
        return if (config.enableFavorite) 1 else 0
    }

    return when (icon) {
        is SearchFilterState -> if (icon.funcType == SearchTabType.SEARCH_HEAD.typeVal) {
            2
        } else {
            if (config.enableFavorite) 1 else 0
        }
    }
}

fun getSearchFilterState(isHead: Boolean): SearchFilterState? {
    val searchValue =
        StudioEditorCreationEffectSearchFlag.getStudioEditorProCreationEffectSearchValue()

    var result: SearchFilterState? = null

    // A flag of 0 gives null for both positions, while a tail request gets the tail entry for any
    // nonzero flag.
    if (searchValue != 0) {
        if (!isHead) {
            return SearchFilterState(R.raw.icon_magnifying_glass, R.attr.a0r, (SearchTabType.SEARCH_TAIL.typeVal))
        }

        // For the head position, flag 1 gives a head icon entry, flag 2 a float entry with zero
        // resources, and any other nonzero value gives null.
        if (StudioEditorCreationEffectSearchFlag.getStudioEditorProCreationEffectSearchValue() == 1) {
            result = SearchFilterState(R.raw.icon_magnifying_glass, R.attr.yu, (SearchTabType.SEARCH_HEAD.typeVal))
        } else if (StudioEditorCreationEffectSearchFlag.getStudioEditorProCreationEffectSearchValue() == 2) {
            result = SearchFilterState(0, 0, SearchTabType.SEARCH_FLOAT.typeVal)
        } else {
            result = null
        }
    }

    return result
}
