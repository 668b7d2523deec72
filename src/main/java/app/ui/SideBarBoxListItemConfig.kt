package app.ui

import com.ss.android.ugc.aweme.sidebar.model.SideBarComponentAction
import com.ss.android.ugc.aweme.sidebar.model.SideBarComponentEventParams
import com.ss.android.ugc.aweme.sidebar.model.SideBarListItemIcon

/**
 * Sidebar box list item config.
 *
 * Its content type is fixed at 50001.
 */
data class SideBarBoxListItemConfig(
    val icon: SideBarListItemIcon? = null,
    val text: String? = null,
    val action: SideBarComponentAction? = null,
    val eventParams: List<SideBarComponentEventParams>? = null,
    val customInfo: Map<String, Any>? = null
) : IContentTypeResolver {

    /**
     * Not a constructor property, so data-class equals and hashCode ignore it.
     */
    private val contentTypeId: Int = 50001

    /**
     * Returns true if the given resolver equals this instance.
     */
    override fun accepts(resolver: IContentTypeResolver?): Boolean {
        // Data-class equality compares every constructor field, so any config with the same icon,
        // text, action, eventParams and customInfo is accepted, not just this instance.
        return resolver == this
    }

    override fun getContentType(): Int {
        return contentTypeId
    }

    /**
     * Always returns 1 (ignores input).
     */
    override fun getPreferContentType(type: Int): Int {
        return 1
    }
}
