/*
 * Describes a web view card for one section. Its diff key is the section id, and its extra params
 * are the section tracking parameters. It also provides the hooks a list diff uses to match and
 * compare items.
 */
package app.ui

import com.bytedance.pipo.stellar.base.model.BackgroundDO
import com.bytedance.pipo.stellar.base.model.MarginDO
import com.bytedance.pipo.stellar.base.model.prop.StellarActionDO

data class StellarWebViewWidget(
    override val id: String,
    val sectionId: String?,
    val sectionTrackingParams: Map<String, Any?>?,
    override val type: String,
    override val height: String,
    override val width: String,
    override val margin: MarginDO?,
    override val padding: MarginDO?,
    override val action: StellarActionDO?,
    override val background: BackgroundDO?,
    override val theme: CardTheme,
    override val trackingConfig: TrackingConfig,
    val url: String?,
) : ActionSheetCard {
    override val key: String?
        get() = sectionId

    override val extraParams: Map<String, Any?>?
        get() = sectionTrackingParams

    /**
     * Identity is decided by WidgetIds.sameId, not by equality.
     */
    override fun areItemTheSame(other: DiffItem2): Boolean {
        return WidgetIds.sameId(this, other)
    }

    /**
     * Data class equality, so any changed field, url included, counts as changed content.
     */
    override fun areContentsTheSame(other: DiffItem2): Boolean {
        return other == this
    }

    /**
     * Returning null means no partial payload is given for a change.
     */
    override fun getChangePayload(other: DiffItem2): Any? {
        return null
    }
}
