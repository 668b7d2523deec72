/*
 * Drives a bottom sheet's state from a boolean flow: true expands the sheet and false collapses
 * it, as long as the sheet still has a layout. Collection suspends until the flow completes or the
 * coroutine is cancelled.
 */
package app.ui

import android.widget.LinearLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ss.android.ugc.aweme.ui.sheet.ChatCustomizeBottomSheet
import kotlinx.coroutines.flow.FlowCollector

internal class SetupBottomSheetCoroutine(
    private val sheet: ChatCustomizeBottomSheet,
    private val behavior: BottomSheetBehavior<LinearLayout>
) {
    suspend operator fun invoke() {
        MethodTrace.begin("ChatCustomizeBottomSheet@89ee.setupBottomSheet\$1\$6")
        try {
            sheet.customizeScreenViewModel4.stateFlow.collect(
                SheetStateCollector(sheet, behavior)
            )
        } finally {
            MethodTrace.end("ChatCustomizeBottomSheet@89ee.setupBottomSheet\$1\$6")
        }
    }

    private class SheetStateCollector(
        private val sheet: ChatCustomizeBottomSheet,
        private val behavior: BottomSheetBehavior<LinearLayout>
    ) : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            // Values that arrive after the sheet's layout is gone are ignored.
            if (sheet.sheetLayout == null) return
            behavior.state = if (value) {
                BottomSheetBehavior.STATE_EXPANDED
            } else {
                BottomSheetBehavior.STATE_COLLAPSED
            }
        }
    }
}
