/*
 * Binds a BaseToggleItemModel to the shared cell layout using an AccessoryBuilder accessory. That
 * accessory shows either a small spinner or the item's loading state. Both the accessory's onClick
 * and its click listener forward to the cell's own click, so one handler serves either tap. Items
 * of any other type are left untouched.
 */
package app.ui

import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import com.bytedance.tux.status.loading.TuxSpinner
import com.ss.android.ugc.tiktok.lite.R

class SpinnerCellRenderer : LayoutItemDelegate(R.layout.bfe) {
    override fun bind(item: BaseSheetItem, holder: ItemViewHolder) {
        if (item is BaseToggleItemModel) {
            val data: BaseToggleItemModel = (item as? BaseToggleItemModel) ?: return
            val cellView = holder.itemView.findViewById<CellView>(R.id.km4)
            cellView.setIcon(data.icon?.let {
                IconDrawableBuilder().apply {
                    iconRes = it
                    tintAttr = R.attr.a0z
                }
            })
            cellView.setTitle(data.title)
            cellView.setSubtitle(data.subtitle)
            // A recycled cell keeps its existing AccessoryBuilder; a new one is created only when
            // the accessory is something else.
            if (cellView.getAccessory() !is AccessoryBuilder) {
                cellView.setAccessory(AccessoryBuilder(cellView.context, null))
            }

            (cellView.getAccessory() as? AccessoryBuilder)?.apply {
                description = data.description
                // The destructive variant is applied only when destructive is exactly true; null
                // counts as false.
                if (data.destructive == true) cellView.setVariant(ButtonVariant2.DESTRUCTIVE)
                // When spinning, a new spinner is shown and loading is forced off. Otherwise the
                // spinner is removed and loading follows the item.
                if (data.spinning) {
                    val spinner = TuxSpinner(cellView.context, null, 6, 0)
                    spinner.LIZJ(R.raw.icon_spinner_thin, R.attr.a0u)

                    // 12 dp is converted to pixels and rounded, then used for both width and
                    // height.
                    val size = 12
                    val params = FrameLayout.LayoutParams(
                        PxRounding.roundToInt(DpConverter.toPx(size)),
                        PxRounding.roundToInt(DpConverter.toPx(size))
                    ).apply {
                        gravity = Gravity.CENTER or Gravity.CENTER_VERTICAL
                    }
                    LayoutParamsHelper.setLayoutParams(spinner, params)

                    setSpinner(spinner)
                    setLoading(false)
                } else {
                    setSpinner(null)
                    setLoading(data.loading)
                }
                onClick = { cellView.performClick() }
                onAccessoryClick = View.OnClickListener {
                    cellView.performClick()
                }
            }

            cellView.setCellEnabled(data.enabled)
            cellView.applyStyle(data.styleA, data.styleB)
        }
    }
}
