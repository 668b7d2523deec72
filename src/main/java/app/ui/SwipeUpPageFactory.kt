/*
 * Journey component for the swipe-up page: it clears pending dialogs and finishes the host
 * activity before delegating start, and picks the revamp or video swipe-up fragment by the active
 * strategy's style.
 */
package app.ui

import com.ss.android.ugc.aweme.journey.step.swipeup.BaseSwipeUpComponent
import com.ss.android.ugc.aweme.journey.step.swipeup.NujRevampSwipeUpComponent
import com.ss.android.ugc.aweme.journey.step.swipeup.SwipeUpVideoComponent
import com.ss.android.ugc.aweme.refactor.integration.NUJComponentFragment

/**
 * 上滑页
 */
class SwipeUpPageFactory(context: JourneyContext, controller: NujFlowController) : BaseJourneyComponent<ComponentArgs>(context, controller) {

    override fun start(
        context: JourneyContext, args: ComponentArgs,
        onJourneyFinishedCallback: (FlowError) -> Unit
    ) {
        // Pending dialogs are cleared here at start and again when the component is created.
        scope.getService(PendingDialogHolder::class.java)?.clearPendingDialog()
        scope.getService(PendingDialogHolder::class.java)?.getPendingDialog()

        val safeHostActivity = scope.host
        // finish() is called before the base start, so the base start runs with the host already
        // finishing.
        safeHostActivity.finish()
        super.start(context, args, onJourneyFinishedCallback)
    }

    override fun createComponent(args: ComponentArgs): NUJComponentFragment {
        NujLogger.log("SwipeUpComponent", "Creating Swipe Up component")

        val abTest = ActiveStrategyHolder.current()
        // A null strategy or any style other than "revamp" selects SwipeUpVideoComponent.
        val component: BaseSwipeUpComponent = if (abTest?.getStyle() == "revamp") {
            NujRevampSwipeUpComponent()
        } else {
            SwipeUpVideoComponent()
        }

        scope.getService(PendingDialogHolder::class.java)?.clearPendingDialog()
        scope.getService(PendingDialogHolder::class.java)?.getPendingDialog()
        return component
    }

    override fun type(): FragmentType {
        return FragmentType.JOURNEY_SWIPE_UP_ID
    }
}
