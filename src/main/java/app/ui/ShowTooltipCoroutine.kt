/*
 * Casts the state to ShowTooltipAction and emits its tooltip, paired with the anchor's view or
 * null, on refreshFlow; any other state throws.
 */
package app.ui

import com.bytedance.pipo.stellar.base.fragment.StellarViewModel

/** @suppress */
class ShowTooltipCoroutine(
    private val model: StellarViewModel,
    private val state: BaseSheetState,
    private val anchor: ActionContext?,
) {
  suspend operator fun invoke() {
    model.refreshFlow.emit(
        ShowTooltipActionWrapper(
          (state as ShowTooltipAction).tooltipContent,
          anchor?.view
        )
    )
  }
}
