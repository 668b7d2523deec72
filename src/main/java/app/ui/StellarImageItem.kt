/*
 * Describes one image card as a data class whose generated equality spans every constructor value,
 * the image model included. The section id and tracking map are exposed as key and extraParams,
 * and the diff callbacks lean on that equality and on WidgetIds.
 */
package app.ui

import com.bytedance.pipo.stellar.base.model.BackgroundDO
import com.bytedance.pipo.stellar.base.model.ImageDO
import com.bytedance.pipo.stellar.base.model.MarginDO
import com.bytedance.pipo.stellar.base.model.prop.StellarActionDO

/**
 * Parameter order matches the carousel card, with image last and defaulting to null.
 */
data class StellarImageItem(
    override val id: String,
    val sectionId: String?,
    val sectionTrackingParams: Map<String, Any>? = null,
    override val type: String,
    override val height: String,
    override val width: String,
    override val margin: MarginDO?,
    override val padding: MarginDO?,
    override val action: StellarActionDO?,
    override val background: BackgroundDO?,
    override val theme: CardTheme,
    override val trackingConfig: TrackingConfig,
    val image: ImageDO? = null
) : ActionSheetCard {
    override val key: String?
        get() = sectionId
    override val extraParams: Map<String, Any>?
        get() = sectionTrackingParams
    override fun areItemTheSame(other: DiffItem): Boolean {
        return WidgetIds.sameId(this, other)
    }

    override fun areContentsTheSame(other: DiffItem): Boolean {
        return (other == this)
    }

    /**
     * Returning null means no partial payload accompanies a content change.
     */
    override fun getChangePayload(other: DiffItem): Any? {
        return null
    }

    // String form is labelled with the model name StellarImageDO.
    override fun toString(): String {
        // The image field is printed under the label data, not image.
        return "StellarImageDO(id=$id, sectionId=$sectionId, sectionTrackingParams=$sectionTrackingParams, " +
            "type=$type, height=$height, width=$width, margin=$margin, padding=$padding, action=$action, " +
            "background=$background, theme=$theme, trackingConfig=$trackingConfig, data=$image)"
    }
}
