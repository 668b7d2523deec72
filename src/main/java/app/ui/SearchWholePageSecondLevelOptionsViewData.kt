package app.ui

import com.ss.android.ugc.aweme.search.pages.result.common.feelgoodsurvey.core.model.FeelgoodOptionData

/**
 * Search whole page second level options view data
 *
 */
data class SearchWholePageSecondLevelOptionsViewData(
    val question: String?,
    val isMultiChoice: Boolean,
    val options: List<FeelgoodOptionData>,
    val selectedSecondLevelOptionKeys: List<String> = emptyList(),
    val userInputContent: String? = null,
)
