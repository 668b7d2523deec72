/*
 * Handles the step panel's action. It puts the panel's first LoadingButton into loading state and
 * stores it as the fragment's statusPanel. It then starts a DMStatusUpdateTask in the view model
 * scope and reports a "got_it" event for the verify-choose page. StepEntranceObserver reports
 * "close" only while statusPanel is null, so setting it here changes what that observer does.
 */
package app.ui

import androidx.lifecycle.viewModelScope
import android.view.ViewGroup
import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.onboarding.fragment.PcsOnboardingStatefulStepFragment
import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.onboarding.fragment.PcsOnboardingStepFragment
import com.bytedance.tux.sheet.intro.TuxPanel
import kotlinx.coroutines.launch

class StepPanelInitAction(
    fragment: PcsOnboardingStatefulStepFragment,
    private val panelRef: ValueBox<TuxPanel?>
) : Function2<Any?, Any?, Unit> {

    private val fragment: PcsOnboardingStepFragment<*> = fragment

    /**
     * Both arguments are ignored.
     */
    override fun invoke(p1: Any?, p2: Any?) {
        // Find the first button in the panel and set loading
        val rootView = panelRef.element?.getView()
        // This stays null when the root is not a ViewGroup or holds no LoadingButton, in which
        // case statusPanel is set to null.
        var firstButton: LoadingButton? = null
        if (rootView is ViewGroup) {
            val buttonList = ArrayList<LoadingButton>()
            ViewGroupUtils.collectViews(rootView, LoadingButton::class.java, buttonList)
            firstButton = buttonList.firstOrNull()
            firstButton?.let {
                it.setLoading(true)
            }
        }
        // Store reference to the loading button
        fragment.statusPanel = firstButton

        // Launch the update task in the view model scope
        val vm = fragment.getVm()
        // launch does not wait, so the analytics report below runs before the task necessarily
        // finishes.
        vm.viewModelScope.launch(block = DMStatusUpdateTask(vm, null))

        // Report verify choose page
        val pageParams = vm.getPageParams()
        val showEntrance = pageParams.showEntrance
        val hasInferredIndustry = if (BoolUtils.isTrue(OnboardingDataUtils.hasInferredIndustry(vm.getResponseData()))) 1 else 0
        val onboardingType = vm.getOnboardingType()
        val hasSubmittedIndustry = if (BoolUtils.isTrue(OnboardingDataUtils.hasSubmittedIndustry(vm.getResponseData()))) 1 else 0
        val defaultTab = vm.defaultTab
        val pageName = if (defaultTab == "recommended") "showcase_selection_page" else "multisku_selection_page"
        val hasCompletedVerification = if (BoolUtils.isTrue(OnboardingDataUtils.hasCompletedVerification(vm.getResponseData()))) 1 else 0

        OnboardingAnalytics.reportVerifyChoosePage(
            hasInferredIndustry,
            showEntrance,
            hasSubmittedIndustry,
            onboardingType,
            pageName,
            hasCompletedVerification,
            "got_it"
        )
    }
}
