/*
 * An immutable banner model that relies on data-class equality for both identity and content
 * checks, so the list diff treats any change in any field as a replacement and never gets a change
 * payload.
 */
package app.ui

import com.ss.android.ugc.aweme.base.model.UrlModel

data class TemplateInboxBannerItem(
    val bannerTemplateId: String,
    val bannerId: String,
    val title: String,
    val avatar: UrlModel? = null,
    val avatarDark: UrlModel? = null,
    val iconModel: TuxIconModel? = null,
    val iconDpSize: Int? = null,
    val content: String? = null,
    val schema: String? = null,
    val highlightInfo: TextContent? = null,
    val button: TextContent? = null,
    val needDelete: Boolean = true,
    val onClick: ((BannerActionEvent) -> Unit)? = null,
    val extra: Map<String, String>? = null,
) : DiffItem {

    override fun getChangePayload(other: DiffItem): Any? {
        return null
    }

    /**
     * Identity and content share the same equality, so an item with even one differing field, such
     * as a new extra map, counts as a different item rather than an update.
     */
    override fun areItemTheSame(other: DiffItem): Boolean {
        return other == this
    }

    override fun areContentsTheSame(other: DiffItem): Boolean {
        return other == this
    }
}
