/*
 * Immutable state for one category's template results: a fetched extras-and-assets pair or an
 * error state, the preview triple, and optional ConsumeOnce-wrapped player-control and
 * inner-scroll-select values.
 */
package app.ui

import com.ss.android.ugc.aweme.tools.mvtemplate.core.TemplateCategoryData

data class TemplateSearchResultStates(
    val diContainer: DiContainer,
    val categoryData: TemplateCategoryData,
    val templateListFetchResult: Pair<TemplateTabFetchTemplateResultExtra, List<MixAsset2>>? = null,
    val templateListFetchErrorResult: TemplateErrorStateInfo? = null,
    val previewState: ValueTriple<Boolean, MixAsset2?, Float?>,
    val playerControl: ConsumeOnce<Boolean>? = null,
    val innerScrollSelectEvent: ConsumeOnce<Int>? = null,
)
