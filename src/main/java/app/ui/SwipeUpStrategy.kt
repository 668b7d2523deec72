/*
 * Journey ability for the first swipe-up page that links it to the cached NujSwipeUpStrategy,
 * creates its step via SwipeUpPageFactory and computes a local run decision in isPrivate. Reading
 * isPrivate has side effects: in age-gate regions it may enter the journey or start a task queue.
 */
package app.ui

import com.ss.android.ugc.aweme.configuration.filters.base.FilterAbilityModel
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.journey.INewUserMainModuleService

/**
 * NUJSwipeUp：首次上滑页
 */
class SwipeUpStrategy(
    private val journeyContext: JourneyContext, 
    private val filterList: List<FilterAbilityModel>
) : AbstractFilterAbility<ComponentArgs>(
    filters = filterList, 
    id = FragmentType.JOURNEY_SWIPE_UP_ID,
    displayName = "swipe_up"
) {
    override fun getPageStrategy(): PageStrategy? {
        return PageStrategyManager.getStrategy(NujSwipeUpStrategy::class.java)
    }

    /**
     * 创建上滑页步骤实例
     *
     * @param context 旅程上下文
     * @param controller 流程控制器
     * @return 上滑页步骤
     */
    override fun createStep(context: JourneyContext, controller: NujFlowController): FlowStep<ComponentArgs> {
        return SwipeUpPageFactory(context, controller)
    }

    override val isPrivate: Boolean?
        get() {
            // This if has no braces, so it guards only the next if; the checks from JourneyGuard
            // onward run in every case.
            if (AgeRegionChecker.isAgeGateRegion() || AgeRegionChecker.isAgeGateSubregion() || AgeRegionChecker.isAgeGateSpecial())
                if (FeatureFlags127.isEnabled() && (AgeRegionChecker.isAgeGateRegion() && AgeGateFlags.ageGateEnabled || AgeRegionChecker.isAgeGateSubregion() && AgeGateFlags.ageGateShown && AgeGateFlags.ageGateBlocked || AgeRegionChecker.isAgeGateSpecial() && AgeGateFlags.ageGateShown)) {
                    // A forced new user enters the journey directly; otherwise a task from the
                    // new-user service, if one is created, runs in a new queue.
                    if (NewUserDebugGate.isNewUserForced()) {
                        JourneyActivityManager.getInstance().enterJourney()
                    } else {
                        val newUserMainService = pluggableSpi(INewUserMainModuleService::class.java)
                        newUserMainService?.let {
                            it.createTask(1, 5)?.let {
                                val taskQueue = ABSettingsTaskQueue().apply { add(it) }
                                taskQueue.start()
                            }
                        }
                    }
                }
            // Precedence: JourneyGuard.shown gives true, a detail URI with onboarding mode 1 gives
            // false, else the active strategy decides, or null without one.
            if (JourneyGuard.shown) {
                return true
            }
            val data =
                journeyContext.config.getLaunch().pageConfig?.intent?.data
            if (UriRouteChecker.isDetailUri(data) && OnboardingModeProvider.getMode() == 1) {
                return false
            }
            return ActiveStrategyHolder.current()?.resolve()
        }

    override val filters: List<FilterAbilityModel>
        get() = filterList
}
