/*
 * Text card model implementing ActionSheetCard, compared through the same three diff callbacks as
 * the financial card models.
 */
package app.ui

import com.bytedance.pipo.stellar.base.model.BackgroundDO
import com.bytedance.pipo.stellar.base.model.MarginDO
import com.bytedance.pipo.stellar.base.model.TextDO
import com.bytedance.pipo.stellar.base.model.prop.StellarActionDO

/**
 * Unlike the other fields, data is no override and sectionTrackingParams defaults to null; both
 * still count in equality.
 */
data class StellarTextDO(
    override val id: String,
    override val sectionId: String?,
    override val sectionTrackingParams: Map<String, Any>? = null,
    override val type: String,
    override val height: String,
    override val width: String,
    override val margin: MarginDO?,
    override val padding: MarginDO?,
    override val action: StellarActionDO?,
    override val background: BackgroundDO?,
    override val theme: CardTheme,
    override val trackingConfig: TrackingConfig,
    val data: TextDO?
) : ActionSheetCard {
    /**
     * Calls other's equals; against another StellarTextDO every constructor property must match.
     */
    override fun areContentsTheSame(other: DiffItem<*>): Boolean {
        return other == this
    }

    override fun areItemTheSame(other: DiffItem<*>): Boolean {
        return WidgetIds.sameId(this, other)
    }

    /**
     * No payload is ever returned.
     */
    override fun getChangePayload(other: DiffItem<*>): Any? {
        return null
    }
}
