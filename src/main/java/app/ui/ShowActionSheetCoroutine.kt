/*
 * Casts the state to ShowActionSheetAction and emits its converted sheet on actionFlow; any other
 * state throws ClassCastException.
 */
package app.ui

import com.bytedance.pipo.stellar.base.fragment.StellarViewModel

/** @suppress */
class ShowActionSheetCoroutine(
    private val model: StellarViewModel,
    private val state: BaseSheetState,
) {
  suspend operator fun invoke() {
    model.actionFlow.emit(
        (state as ShowActionSheetAction).sheetContent.toActionSheet(),
    )
  }
}
