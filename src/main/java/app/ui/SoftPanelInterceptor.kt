/*
 * Decides whether an order-submit action is soft-intercepted to open a panel. When softIntercept
 * is 2, panel data asks to show and add-on info is present, it opens the panel through
 * jumpSoftSip, logs tracking and returns SOFT_INTERCEPT. A missing view or context also yields
 * SOFT_INTERCEPT; every other case returns null.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.ecommerce.base.osp.bottom.OspBottomViewModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel

class SoftPanelInterceptor(
    private val view: View?,
    private val model: OspBottomViewModel,
    private val orderViewModel: OrderSubmitAssemViewModel,
) : IdentityResultFactory {

    override fun create(actionType: String?, actionSource: String?): ActionResult? {
        // This cast runs before the view checks, so a state of any other type throws even when the
        // view is null.
        val orderState = orderViewModel.state as OrderSubmitState
        val view = view ?: return ActionResult.SOFT_INTERCEPT
        val context = view.context ?: return ActionResult.SOFT_INTERCEPT

        // 软拦截
        if (orderState.softIntercept == 2) {
            orderViewModel.withState { CreateOrderState() }
            orderViewModel.stage = 4
            val promotionId = orderViewModel.paramStore.getParam("c7497.d4784", null)
            val showPanelInfo = orderViewModel.showPanelData
            // The null return comes after the state update and stage 4 have been applied, so those
            // changes remain even when no panel opens.
            if (showPanelInfo?.showPanel != true || orderViewModel.addonPanelInfo == null) {
                return null
            }
            orderViewModel.execute({
                it.jumpSoftSip(context, orderState, promotionId)
            }, false)

            PaymentTracker.log(actionType, orderViewModel, actionSource, model)
            return ActionResult.SOFT_INTERCEPT
        }
        return null
    }
}
