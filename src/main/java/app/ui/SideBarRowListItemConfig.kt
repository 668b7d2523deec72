package app.ui

import com.ss.android.ugc.aweme.sidebar.model.SideBarComponentAction
import com.ss.android.ugc.aweme.sidebar.model.SideBarComponentEventParams
import com.ss.android.ugc.aweme.sidebar.model.SideBarListItemIcon

/**
 * Sidebar row list item config.
 *
 * Its content type is fixed at 50000.
 */
data class SideBarRowListItemConfig(
    val id: String? = null,
    val type: String? = null,
    val icon: SideBarListItemIcon? = null,
    val title: String? = null,
    val desc: String? = null,
    val action: SideBarComponentAction? = null,
    val eventParams: List<SideBarComponentEventParams>? = null,
    val customInfo: Map<String, Any>? = null
) : IContentTypeResolver {

    /**
     * Not a constructor property, so data-class equals and hashCode ignore it.
     */
    private val contentTypeId: Int = 50000

    /**
     * Returns true if the given resolver equals this instance.
     */
    override fun accepts(resolver: IContentTypeResolver?): Boolean {
        // Structural equality over all eight constructor fields, so a separately built but equal
        // config is accepted too.
        return resolver == this
    }

    override fun getContentType(): Int {
        return contentTypeId
    }

    /**
     * Returns the requested type unchanged.
     */
    override fun getPreferContentType(type: Int): Int {
        return type
    }
}
