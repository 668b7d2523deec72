/*
 * Routes attach and index-change callbacks from the header's views into the widget's withState
 * call on its viewModel, so each reaction runs against the current state. Detaching does nothing.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.ecommerce.base.sku.sea.widget.SeaSkuPanelHeaderWidget
import kotlin.jvm.internal.AwS107S0201000_18
import kotlin.jvm.internal.AwS28S0001000_18

class SeaSkuPanelHeaderListener(
    private val widget: SeaSkuPanelHeaderWidget
) : ViewCallback {
    override fun onViewDetached(
        view: View?,
        index: Int
    ) {
    }

    override fun onViewAttached(
        view: View?,
        index: Int,
        data: GiftItemData?
    ) {
        // Passes the index, the widget and the attached view; the data argument is not used.
        widget.withState(
            widget.viewModel,
            AwS107S0201000_18(
                index,
                widget,
                view,
                2
            )
        )
    }

    override fun onIndexChanged(index: Int) {
        // Only the new index is passed on.
        widget.withState(
            widget.viewModel,
            AwS28S0001000_18(index, 6)
        )
    }
}
