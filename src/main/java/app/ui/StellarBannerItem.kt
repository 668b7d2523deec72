/*
 * Holds one banner card's layout, action, styling and tracking values as an immutable
 * ActionSheetCard for a diffing list. id and key come from itemId and sectionId. Content
 * comparison rests on equals, which checks all thirteen constructor properties, and on hashCode,
 * which mixes the same thirteen so equal items always hash alike. The diff hooks compare contents
 * by that equality and never produce a change payload, so any difference shows up only as unequal
 * contents.
 */
package app.ui

import com.bytedance.pipo.stellar.base.model.BackgroundDO
import com.bytedance.pipo.stellar.base.model.BannerDO
import com.bytedance.pipo.stellar.base.model.MarginDO
import com.bytedance.pipo.stellar.base.model.prop.StellarActionDO

class StellarBannerItem(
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
    val bannerDO: BannerDO?
) : ActionSheetCard {

    override val id: String
        get() = itemId

    override val key: String?
        get() = sectionId

    /**
     * Folds each property in declaration order as result = 31 * result + hash, and a null property
     * adds 0. For example, an itemId hashing to 5 and a null sectionId give 155 after the second
     * step. Any property added to equals must be added here too.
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
        result = 31 * result + (bannerDO?.hashCode() ?: 0)
        return result
    }

    override val extraParams: Map<String, Any>?
        get() = sectionTrackingParams

    /**
     * The == runs seu's own equals with this item as the argument. For another StellarBannerItem,
     * that is the field-by-field check in equals.
     */
    override fun areContentsTheSame(seu: DiffItem2): Boolean {
        return seu == this
    }

    override fun areItemTheSame(seu: DiffItem2): Boolean {
        return WidgetIds.sameId(this, seu)
    }

    /**
     * Returns no payload for any pair, so callers get no partial-change data.
     */
    override fun getChangePayload(seu: DiffItem2): Any? {
        return null
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // An item of any other card type is never equal to a banner, even with matching ids.
        if (other !is StellarBannerItem) return false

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
        if (bannerDO != other.bannerDO) return false
        return true
    }

    override fun toString(): String {
        return "StellarBannerDO(" +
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
                "bannerDO=$bannerDO)"
    }
}
