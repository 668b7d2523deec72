/*
 * Holds one column container card as an immutable value, with sizes, margin, padding, action,
 * background, theme, tracking config and nested container data, served through the ActionSheetCard
 * contract. The diff methods match items through WidgetIds.sameId, compare contents by data-class
 * equality and give no change payload. Unlike in StellarLine and StellarList, extraParams is fixed
 * in the body instead of passed in.
 */
package app.ui

import com.bytedance.pipo.stellar.base.model.BackgroundDO
import com.bytedance.pipo.stellar.base.model.ContainerCardDO
import com.bytedance.pipo.stellar.base.model.MarginDO
import com.bytedance.pipo.stellar.base.model.prop.StellarActionDO

data class StellarColumnContainer(
    override val id: String,
    override val key: String?,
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
    /**
     * As a body property it is left out of the generated equals and copy, and it is always null,
     * so two instances never differ by it.
     */
    override val extraParams: Map<String, Any>? = null

    override fun areItemTheSame(item: DiffItem): Boolean {
        return WidgetIds.sameId(this, item)
    }

    override fun areContentsTheSame(item: DiffItem): Boolean {
        return item == this
    }

    override fun getChangePayload(item: DiffItem): Any? {
        return null
    }

    // extraParams takes its place in the hash right after key, as in the sibling cards
    override fun hashCode(): Int {
        // Each step multiplies by 31 and adds the next field's hash, or 0 for null; with an id
        // hash of 1 and a null key this gives 31, then the always-null extraParams gives 961.
        var result = id.hashCode()
        result = result * 31 + (key?.hashCode() ?: 0)
        result = result * 31 + (extraParams?.hashCode() ?: 0)
        result = result * 31 + type.hashCode()
        result = result * 31 + height.hashCode()
        result = result * 31 + width.hashCode()
        result = result * 31 + (margin?.hashCode() ?: 0)
        result = result * 31 + (padding?.hashCode() ?: 0)
        result = result * 31 + (action?.hashCode() ?: 0)
        result = result * 31 + (background?.hashCode() ?: 0)
        result = result * 31 + theme.hashCode()
        result = result * 31 + trackingConfig.hashCode()
        result = result * 31 + (containerData?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // Prints key under the label sectionId and extraParams under sectionTrackingParams, and
        // names the type StellarColumnContainerDO.
        return "StellarColumnContainerDO(id=$id, sectionId=$key, sectionTrackingParams=${extraParams}, type=$type, height=$height, width=$width, margin=$margin, padding=$padding, action=$action, background=$background, theme=$theme, trackingConfig=$trackingConfig, containerData=$containerData)"
    }


}
