/*
 * Wraps a Myna widget's view data together with its card's layout, action, styling and tracking
 * values as an immutable ActionSheetCard for a diffing list. id comes from itemId and key from
 * sectionId. extraParams hands out the section tracking map given at construction. Content
 * comparison is plain equality over all thirteen constructor properties, hashCode mixes the same
 * thirteen, and getChangePayload never supplies a payload.
 */
package app.ui

import com.bytedance.pipo.stellar.base.card.MynaViewData
import com.bytedance.pipo.stellar.base.model.BackgroundDO
import com.bytedance.pipo.stellar.base.model.MarginDO
import com.bytedance.pipo.stellar.base.model.prop.StellarActionDO

class StellarMynaWidgetItem(
    val itemId: String,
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
    val mynaViewData: MynaViewData?
) : ActionSheetCard {

    override val id: String
        get() = itemId

    override val key: String?
        get() = sectionId

    /**
     * Each step computes 31 * result + hash of the next property, substituting 0 when the property
     * is null. So two items that differ only in mynaViewData, one of them null, hash differently
     * whenever the other's data hash is nonzero.
     */
    override fun hashCode(): Int {
        var result = itemId.hashCode()
        result = 31 * result + (sectionId?.hashCode() ?: 0)
        result = 31 * result + (sectionTrackingParams?.hashCode() ?: 0)
        result = 31 * result + type.hashCode()
        result = 31 * result + height.hashCode()
        result = 31 * result + width.hashCode()
        result = 31 * result + (margin?.hashCode() ?: 0)
        result = 31 * result + (padding?.hashCode() ?: 0)
        result = 31 * result + (action?.hashCode() ?: 0)
        result = 31 * result + (background?.hashCode() ?: 0)
        result = 31 * result + theme.hashCode()
        result = 31 * result + trackingConfig.hashCode()
        result = 31 * result + (mynaViewData?.hashCode() ?: 0)
        return result
    }

    override val extraParams: Map<String, Any>?
        get() = sectionTrackingParams

    /**
     * Calls seu's equals with this item as the argument. For two StellarMynaWidgetItem instances,
     * it is true only if every property matches, including mynaViewData.
     */
    override fun areContentsTheSame(seu: DiffItem2): Boolean {
        return seu == this
    }

    /**
     * Identity is left to WidgetIds.sameId, which is separate from the full-property equality used
     * for contents.
     */
    override fun areItemTheSame(seu: DiffItem2): Boolean {
        return WidgetIds.sameId(this, seu)
    }

    override fun getChangePayload(seu: DiffItem2): Any? {
        return null
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // A different card type never equals this item, even when it shares itemId and sectionId.
        if (other !is StellarMynaWidgetItem) return false

        if (itemId != other.itemId) return false
        if (sectionId != other.sectionId) return false
        if (sectionTrackingParams != other.sectionTrackingParams) return false
        if (type != other.type) return false
        if (height != other.height) return false
        if (width != other.width) return false
        if (margin != other.margin) return false
        if (padding != other.padding) return false
        if (action != other.action) return false
        if (background != other.background) return false
        if (theme != other.theme) return false
        if (trackingConfig != other.trackingConfig) return false
        if (mynaViewData != other.mynaViewData) return false

        return true
    }

    override fun toString(): String {
        return "StellarMynaWidgetDO(" +
                "id=$itemId, " +
                "sectionId=$sectionId, " +
                "sectionTrackingParams=$sectionTrackingParams, " +
                "type=$type, " +
                "height=$height, " +
                "width=$width, " +
                "margin=$margin, " +
                "padding=$padding, " +
                "action=$action, " +
                "background=$background, " +
                "theme=$theme, " +
                "trackingConfig=$trackingConfig, " +
                "mynaViewData=$mynaViewData)"
    }
}
