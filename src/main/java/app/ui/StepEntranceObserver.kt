/*
 * Observes an onboarding step fragment and reacts to each emitted value in one of two ways. A null
 * value while the fragment has no statusPanel reports a "close" event for the verify-choose page.
 * That event is built from the view model's page params and response data. In every other case,
 * the first LoadingButton in the panel held by panelRef has its enabled state synced to the view
 * model's ctaEnabled.
 */
package app.ui

import androidx.lifecycle.Observer
import android.view.ViewGroup
import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.onboarding.fragment.PcsOnboardingStatefulStepFragment
import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.onboarding.fragment.PcsOnboardingStepFragment
import com.bytedance.tux.sheet.intro.TuxPanel

class StepEntranceObserver<T>(fragment: PcsOnboardingStatefulStepFragment, private val panelRef: ValueBox<TuxPanel?>) : Observer<Any?> {
    /**
     * The cast to the generic step type is unchecked for T.
     */
    private val fragment: PcsOnboardingStepFragment<T> = fragment as PcsOnboardingStepFragment<T>

    override fun onChanged(obj: Any?) {
        // If obj is null and no status panel exists, report the close action
        if (obj == null && this.fragment.statusPanel == null) {
            val vm = this.fragment.getVm()
            val pageParams = vm.getPageParams()
            val showEntrance = pageParams.showEntrance
            // Each flag becomes 1 when BoolUtils.isTrue holds for the response-data check and 0
            // otherwise.
            val hasInferredIndustry = if (BoolUtils.isTrue(OnboardingDataUtils.hasInferredIndustry(vm.getResponseData()))) 1 else 0
            val onboardingType = vm.getOnboardingType()
            val hasSubmittedIndustry = if (BoolUtils.isTrue(OnboardingDataUtils.hasSubmittedIndustry(vm.getResponseData()))) 1 else 0
            val defaultTab = vm.defaultTab
            // "recommended" maps to the showcase page name, and any other tab value maps to the
            // multisku page.
            val pageName = if (defaultTab == "recommended") "showcase_selection_page" else "multisku_selection_page"
            val hasCompletedVerification = if (BoolUtils.isTrue(OnboardingDataUtils.hasCompletedVerification(vm.getResponseData()))) 1 else 0

            OnboardingAnalytics.reportVerifyChoosePage(
                hasInferredIndustry,
                showEntrance,
                hasSubmittedIndustry,
                onboardingType,
                pageName,
                hasCompletedVerification,
                "close"
            )
        } else {
            // Enable the first button in the panel
            val rootView = this.panelRef.element!!.getView()
            // This branch needs panelRef.element to be non-null, or the !! throws. A root that is
            // not a ViewGroup leaves the button unchanged.
            if (rootView is ViewGroup) {
                val buttonList = ArrayList<LoadingButton>()
                ViewGroupUtils.collectViews(rootView, LoadingButton::class.java, buttonList)
                val buttonItems = buttonList
                val button = buttonItems.firstOrNull()
                if (button != null) {
                    button.setEnabled(fragment.getVm().ctaEnabled)
                }
            }
        }
    }
}
