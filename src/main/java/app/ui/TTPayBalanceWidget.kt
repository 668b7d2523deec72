/*
 * Immutable action-sheet item holding a wallet balance; key and extraParams forward the section id
 * and section tracking params, and the diff callbacks compare identity through WidgetIds and
 * content through data-class equality.
 */
package app.ui

import com.bytedance.pipo.stellar.base.model.BackgroundDO
import com.bytedance.pipo.stellar.base.model.MarginDO
import com.bytedance.pipo.stellar.base.model.prop.StellarActionDO
import com.bytedance.pipo.ttpay.portal.wallet.BalanceDO

data class TTPayBalanceWidget(
    override val id: String,
    val sectionId: String?,
    val sectionTrackingParams: Map<String, Any>?,
    override val type: String,
    override val height: String,
    override val width: String,
    override val margin: MarginDO?,
    override val padding: MarginDO?,
    override val action: StellarActionDO?,
    override val background: BackgroundDO?,
    override val theme: CardTheme,
    override val trackingConfig: TrackingConfig,
    val balanceDO: BalanceDO?
) : ActionSheetCard {

    override val key: String?
        get() = sectionId

    override val extraParams: Map<String, Any>?
        get() = sectionTrackingParams

    /**
     * Compares every constructor field, balanceDO included, so a new balance makes the contents
     * differ.
     */
    override fun areContentsTheSame(other: DiffItem): Boolean {
        return other == this
    }

    override fun areItemTheSame(other: DiffItem): Boolean {
        return WidgetIds.sameId(this, other)
    }

    /**
     * No payload is offered for changed items.
     */
    override fun getChangePayload(other: DiffItem): Any? {
        return null
    }
}
