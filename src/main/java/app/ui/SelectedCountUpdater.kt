/*
 * Refreshes the item count, the button-enabled flag and the count label from an order-submit
 * state. It then pushes them into the bottom view model's state through setState.
 */
package app.ui

import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.bottom.OspBottomViewModel
import kotlin.jvm.internal.AwS229S0300000_18

class SelectedCountUpdater(
    val countRef: app.ui.IntRef,
    val enabledRef: app.ui.BooleanRef,
    val presenter: OrderSubmitActionPresenter,
    val labelRef: app.ui.ObjectRef<kotlin.String>
) : Lambda(1), Function1<OrderSubmitState, Unit> {
    override fun invoke(state: OrderSubmitState) {
        // Throws if the value is null or not a Number, and fractional values truncate, so 2.9
        // gives 2.
        countRef.element = (state.totalItems.value as Number).toInt()
          // The view model's alwaysEnabled overrides a false or null buttonEnabled.
          enabledRef.element = state.buttonEnabled == true || (presenter.getViewModel() as OspBottomViewModel).alwaysEnabled
          // At zero or below, labelRef keeps whatever text it held before.
          if (countRef.element > 0) {
            val count = countRef.element
            labelRef.element = (presenter.getViewModel() as OspBottomViewModel).buildItemCountText(count).toString()
          }
          (presenter.getViewModel() as AssemViewModel<OspBottomState>).setState(AwS229S0300000_18(enabledRef, state, labelRef, 62))

      }

}
