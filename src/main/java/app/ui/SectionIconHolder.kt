/*
 * On tablets, enlarges the row's icon and reworks the margins when the holder is created; on other
 * devices the row keeps its inflated layout.
 */
package app.ui

import android.view.View
import android.widget.LinearLayout
import androidx.core.view.marginEnd
import androidx.core.view.marginStart
import androidx.core.view.marginTop
import androidx.recyclerview.widget.RecyclerView

/**
 * 带图标的列表行；[isTablet] 为 true 时把图标设为 18dp，并调整图标与整行的边距。
 */
class SectionIconHolder(view: View, isTablet: Boolean) : RecyclerView.ViewHolder(view) {
    /**
     * The lazy returns the row view itself, so iconView and view are the same object.
     */
    val iconLazy = LazyFactory2.create(LazyMode.NONE) { view }
    val iconView: View
        get() = iconLazy.value

    init {
        if (isTablet) {
            (iconView.layoutParams as? LinearLayout.LayoutParams)?.apply {
                width = 18f.dp.roundToPx()
                height = 18f.dp.roundToPx()
            }
            iconView.setMargins(
                iconView.marginStart, 13f.dp.roundToPx(),
                iconView.marginEnd, 13f.dp.roundToPx(),
            )
            // Because both calls change the same view, it ends with a 13 dp top margin and a 12 dp
            // bottom margin, and start and end stay unchanged.
            view.setMargins(
                view.marginStart, view.marginTop,
                view.marginEnd, 12f.dp.roundToPx(),
            )
        }
    }
}
