/*
 * A function object that, when invoked, copies fixed panel display settings into a ConfigBuilder
 * and then registers the given cell through a wrapper.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.ui.BaseStickerPanelCell
import kotlin.jvm.internal.AwS606S0100000_10

class StickerPanelStateUpdater(
    private val showTitle: Boolean,
    private val showDivider: Boolean,
    private val ratio: Float,
    private val tabIndex: Int,
    private val style: LayoutMode10,
    private val viewFilter: (View) -> Boolean,
    private val ratioProvider: () -> Float,
    private val cell: BaseStickerPanelCell<DiffItem2>
) : (ConfigBuilder) -> Unit {
    /**
     * Each field is overwritten with the constructor values, so repeated calls leave these fields
     * the same.
     */
    override fun invoke(builder: ConfigBuilder) {
        builder.show = showTitle
        builder.showDivider = showDivider
        builder.ratio = ratio
        builder.index = tabIndex
        builder.style = style
        builder.viewFilter = viewFilter
        builder.ratioProvider = ratioProvider
        // A new wrapper around the cell is created on every call.
        builder.cell(AwS606S0100000_10(cell, 67))
    }
}
