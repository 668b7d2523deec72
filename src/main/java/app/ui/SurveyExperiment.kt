/*
 * Exposes the survey button experiment as an integer type and offers a per-post check of whether a
 * survey may be shown.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.service.IECommerceAnchorService
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.isAdTraffic
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

object SurveyExperiment {

    private val experimentLazy = LazyFactory.createLazy(
        key = ExperimentKeys.COMMON_SURVEY_BUTTON,
        defValue = 0
    )

    fun experimentType() = experimentLazy.value.toInt()

    fun canShowSurvey(aweme: Aweme): Boolean {
        // Ads and story posts never qualify. Any other post qualifies unless the anchor service
        // reports its anchor hidden, and it qualifies outright when that service is unavailable.
        if (!aweme.isAdTraffic() && !StoryFeedHelper.isStoryAweme(aweme)) {
            return !(pluggableSpi(IECommerceAnchorService::class.java)?.isAnchorHidden(aweme)
                ?: return true)
        }
        return false
    }
}
