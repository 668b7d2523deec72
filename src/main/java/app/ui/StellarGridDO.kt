/*
 * Models a grid container card for diffable lists, keyed by its nullable section id, with the
 * section tracking parameters as extra parameters. It keeps the generated data-class equality, so
 * every constructor field counts toward content sameness, including padding, the section fields
 * and containerData.
 */
package app.ui

import com.bytedance.pipo.stellar.base.model.BackgroundDO
import com.bytedance.pipo.stellar.base.model.ContainerCardDO
import com.bytedance.pipo.stellar.base.model.MarginDO
import com.bytedance.pipo.stellar.base.model.prop.StellarActionDO

data class StellarGridDO(
    override val id: String,
    val sectionId: String?,
    val sectionTrackingParams: Map<String,Any>?,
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
    override val key: String?
        get() = sectionId
    override val extraParams: Map<String, Any>? get() = sectionTrackingParams
    /**
     * Delegates to the other item's equals; for another StellarGridDO this means all constructor
     * fields must match.
     */
    override fun areContentsTheSame(other: DiffItem): Boolean {
        return other == this
    }

    override fun areItemTheSame(other: DiffItem): Boolean = WidgetIds.sameId(this, other)
}
