/*
 * Computes story eligibility from the edit model and login state and caches it; isEnabled only
 * reads that cache, so it returns false until evaluateEligibility has stored true and the effect
 * recommend switch is on.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel

/**
 * Story eligibility detection.
 */
object StoryEligibility {
    var cachedEligible: Boolean? = null

    fun isEnabled(): Boolean {
        return StudioEnableEffectRecommend.isEnabled() && cachedEligible == true
    }

    fun evaluateEligibility(
        edit: VideoPublishEditModel,
        storyFlag: Boolean?
    ): Boolean {
        val eligible = !edit.isMvThemeVideoType() &&
            !edit.isCutSameVideoType() &&
            !PublishEditHelper3.isPhotoMvOrCanvas(edit) &&
            !PublishEditHelper3.isTextCreation(edit) &&
            edit.enterFrom != "effect_qr_scan" &&
            ServiceLocator30.current().accountService.isLogin()
        cachedEligible = eligible
        // A true storyFlag overrides the result and caches false.
        if (storyFlag == true) {
            cachedEligible = false
            return false
        }
        return eligible
    }
}
