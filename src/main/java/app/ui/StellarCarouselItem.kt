/*
 * Describes one carousel card for a diffed list as a data class, so copies and equality span every
 * constructor value, the carousel model included. The section id and tracking map surface as key
 * and extraParams. Diffing hands identity to WidgetIds and content comparison to the generated
 * equals.
 */
package app.ui

import com.bytedance.pipo.stellar.base.model.BackgroundDO
import com.bytedance.pipo.stellar.base.model.CarouselDO
import com.bytedance.pipo.stellar.base.model.MarginDO
import com.bytedance.pipo.stellar.base.model.prop.StellarActionDO

/**
 * Here action comes before background, and data comes last with a null default, so positional
 * calls must follow this order.
 */
data class StellarCarouselItem(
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
    val data: CarouselDO? = null
) : ActionSheetCard {
    override val key: String?
        get() = sectionId
    override val extraParams: Map<String, Any>?
        get() = sectionTrackingParams
    override fun areItemTheSame(other: DiffItem): Boolean {
        return WidgetIds.sameId(this, other)
    }

    /**
     * Any differing property, the data model or tracking map included, counts as changed content.
     */
    override fun areContentsTheSame(other: DiffItem): Boolean {
        return (other == this)
    }

    override fun getChangePayload(other: DiffItem): Any? {
        return null
    }

    // String form is labelled with the model name StellarCarouselDO.
    override fun toString(): String {
        // Every constructor property appears in declaration order.
        return "StellarCarouselDO(id=$id, sectionId=$sectionId, sectionTrackingParams=$sectionTrackingParams, " +
            "type=$type, height=$height, width=$width, margin=$margin, padding=$padding, action=$action, " +
            "background=$background, theme=$theme, trackingConfig=$trackingConfig, data=$data)"
    }
}
