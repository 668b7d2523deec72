/*
 * Records a survey option's data, whether it was clicked, and where the click happened.
 */
package app.ui

import com.ss.android.ugc.aweme.search.pages.result.common.feelgoodsurvey.core.model.FeelgoodOptionData

data class SearchInnerSurveyClickData(
    val optionData: FeelgoodOptionData,
    val isClicked: Boolean,
    val clickPosition: Int
)
