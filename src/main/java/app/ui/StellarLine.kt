/*
 * Holds one line card as an immutable value, with extraParams passed in like every other field, so
 * the generated equals, hashCode and copy all cover it. Items count as the same element when
 * WidgetIds.sameId says so, and as unchanged only when data-class equality holds; no change
 * payload is ever given.
 */
package app.ui

import com.bytedance.pipo.stellar.base.model.BackgroundDO
import com.bytedance.pipo.stellar.base.model.ContainerCardDO
import com.bytedance.pipo.stellar.base.model.MarginDO
import com.bytedance.pipo.stellar.base.model.prop.StellarActionDO

data class StellarLine(
    override val id: String,
    override val key: String?,
    override val extraParams: Map<String, Any>?,
    override val type: String,
    override val height: String,
    override val width: String,
    override val margin: MarginDO?,
    override val padding: MarginDO?,
    override val action: StellarActionDO?,
    override val background: BackgroundDO?,
    override val theme: CardTheme,
    override val trackingConfig: TrackingConfig,
    val containerData: ContainerCardDO?
) : ActionSheetCard {

    override fun areItemTheSame(item: DiffItem): Boolean {
        return WidgetIds.sameId(this, item)
    }

    override fun areContentsTheSame(item: DiffItem): Boolean {
        // Compares every constructor property, so a change in containerData or extraParams counts
        // as changed content.
        return item == this
    }

    override fun getChangePayload(item: DiffItem): Any? {
        return null
    }

    override fun toString(): String {
        // Prints key under sectionId and extraParams under sectionTrackingParams, with the type
        // named StellarLineDO.
        return "StellarLineDO(id=$id, sectionId=$key, sectionTrackingParams=${extraParams}, type=$type, height=$height, width=$width, margin=$margin, padding=$padding, action=$action, background=$background, theme=$theme, trackingConfig=$trackingConfig, containerData=$containerData)"
    }


}
