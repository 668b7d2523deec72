/*
 * Holds the onboarding screen's view state; the default instance has no data, is hidden and is not
 * animating.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.ccl.net.TakoOnBoardingResponse

data class TakoOnboardingState(
    val responseData: TakoOnBoardingResponse? = null,
    val listData: List<DiffItem2?>? = null,
    val isVisible: Boolean = false,
    val style: TakoOnboardingStyle? = null,
    val animateStart: Boolean = false
): ViewState
