/*
 * Holds one button card's layout, action, styling, tracking values and button model as an
 * immutable ActionSheetCard for a diffing list. id and key come from itemId and sectionId, and
 * equals and hashCode cover the same set of properties. The diff hooks compare contents by that
 * equality and never return a change payload. Unlike in the banner and widget items, the section
 * tracking map here is not a constructor argument but a private field fixed at null.
 */
package app.ui

import com.bytedance.pipo.stellar.base.model.BackgroundDO
import com.bytedance.pipo.stellar.base.model.ButtonDO
import com.bytedance.pipo.stellar.base.model.MarginDO
import com.bytedance.pipo.stellar.base.model.prop.StellarActionDO

class StellarButtonItem(
    val itemId: String,
    val sectionId: String?,
    override val type: String,
    override val height: String,
    override val width: String,
    override val margin: MarginDO?,
    override val padding: MarginDO?,
    override val action: StellarActionDO?,
    override val background: BackgroundDO?,
    override val theme: CardTheme,
    override val trackingConfig: TrackingConfig,
    val buttonDO: ButtonDO?
) : ActionSheetCard {

    /**
     * This field is never assigned anything but null. So extraParams is always null, the field
     * adds 0 to hashCode, and it never makes two button items unequal.
     */
    private val sectionTrackingParams: Map<String, Any>? = null

    override val id: String
        get() = itemId

    override val key: String?
        get() = sectionId

    /**
     * Combines the properties as result = 31 * result + hash, using 0 for each null. For instance,
     * with itemId hashing to 2 and sectionId hashing to 3, the value after the second step is 65.
     * Keep the property list identical to the one in equals.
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
        result = 31 * result + (buttonDO?.hashCode() ?: 0)
        return result
    }

    override val extraParams: Map<String, Any>?
        get() = sectionTrackingParams

    override fun areItemTheSame(seu: DiffItem2): Boolean {
        return WidgetIds.sameId(this, seu)
    }

    /**
     * Evaluates seu.equals(this). For another StellarButtonItem, that compares every property
     * listed in equals.
     */
    override fun areContentsTheSame(seu: DiffItem2): Boolean {
        return seu == this
    }

    /**
     * No payload is produced for any pair of items.
     */
    override fun getChangePayload(seu: DiffItem2): Any? {
        return null
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StellarButtonItem) return false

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
        if (buttonDO != other.buttonDO) return false
        return true
    }

    override fun toString(): String {
        return "StellarButtonDO(" +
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
                "buttonDO=$buttonDO)"
    }
}
