/*
 * Shows the back button in a given container from a coroutine, making the container visible first.
 * Config, launch params, current page params and tab event params go to the back button service.
 * The close callback reports promotion popup close events tagged with the routeConfigC read at the
 * start. That field is cleared afterwards even when the service is missing.
 */
package app.ui

import android.view.ViewGroup
import com.ss.android.ugc.aweme.ecommerce.ug.backbutton.BackButtonConfig
import com.ss.android.ugc.aweme.ecommerce.ug.backbutton.service.IEcUgBackButtonServiceOfficial
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

class ShowBackBtnLambda(
    private val group: ViewGroup,
    private val config: BackButtonConfig,
    private val launchParams: MallLaunchParams,
    private val mallTabState: MallTabState,
    private val pageTag: String,
    private val routeOpenState: RouteOpenState,
) {
    suspend operator fun invoke() {
        TraceSection.begin("EcMixMallDiversionAction@fdbe.showBackBtn\$1")
        // 0 is View.VISIBLE, so a hidden or gone container is made visible before the button is
        // added to it.
        if (this.group.getVisibility() != 0) {
            ViewUtils2.setViewVisibility(0, this.group)
        }
        // With no service the container is still made visible but gets no button.
        val backButtonService = pluggableSpi(IEcUgBackButtonServiceOfficial::class.java)
        if (backButtonService != null) {
            val routeConfigC = this.routeOpenState.routeConfigC
            backButtonService.showBackBtn(
                this.group,
                BackButtonRequest(
                    this.config,
                    this.launchParams.mallExtraInfo,
                    this.launchParams.previousPage,
                    MallEventTracker.getCurrentPageParams(),
                    this.mallTabState.getEventParams()
                ),
                this.pageTag,
                { closeReason ->
                    EcMallTracker.trackPromotionPopupCloseEvent(
                        routeConfigC,
                        closeReason,
                        null,
                        null,
                        null,
                        null
                    )
                },
                this.routeOpenState.pendingCallbacks
            )
        }
        // The close callback uses the routeConfigC value taken when it was built, so clearing the
        // field here does not affect a close reported later.
        this.routeOpenState.routeConfigC = null
        TraceSection.end("EcMixMallDiversionAction@fdbe.showBackBtn\$1")
    }
}
