/*
 * Builds searchable menu entries for the CENTER source by walking the content_section component
 * tree. List items pass their describe text to their children as a group name. Base and rich cells
 * become entries whose action forwards clicks to the component source. Nothing is produced while
 * the fragment has no attached view.
 */
package app.ui

import androidx.fragment.app.Fragment
import com.ss.android.ugc.profile.platform.base.data.ProfileComponents

class SearchableMenuProvider(
    private val fragment: Fragment,
    private val componentSource: ProfileComponentSource
) : MenuDataSource {

    override fun getKey(): String {
        return "CENTER"
    }

    override fun getSearchableMenus(): List<SearchableMenuData> {
        val searchableMenus = mutableListOf<SearchableMenuData>()
        // Icon lookup calls requireContext, which throws when the fragment is not attached, so the
        // walk runs only when the fragment is added and has a view.
        if (!fragment.isAdded || fragment.isDetached || fragment.view == null) {
            LoggerDelegate.i(
                "ProfileMenuViewModel",
                "getSearchableMenus, the fragment is not added, source:${getKey()}"
            )
            return searchableMenus
        }
        // Only the first component named content_section is walked. A null list or a missing
        // section gives an empty result.
        componentSource.components
            ?.firstOrNull { it.componentName == "content_section" }
            ?.components?.forEach { addSearchableMenu(it, searchableMenus) }
        return searchableMenus
    }

    private fun addSearchableMenu(
        components: ProfileComponents,
        group: MutableList<SearchableMenuData>,
        groupName: String? = null
    ) {
        // Other component ids are ignored, and so are their children.
        when (components.componentId) {
            "content_section_cell_list_base_item" -> {
                var name = ""
                ComponentDataUtils.getDataFromComponent(components)?.describe?.text?.let {
                    name = it
                }
                // Children get this item's text as their group, or an empty string when it has
                // none.
                components.components?.forEach { addSearchableMenu(it, group, name) }
            }
            "content_section_cell_base_item",
            "content_section_cell_rich_base_item" -> {
                val cell = ComponentDataUtils.getDataFromComponent(components)
                // The menu key is the component name without the cell prefix
                val key = components.componentName
                    ?.run {
                        // A name equal to the prefix alone is kept whole. For example,
                        // content_section_cell_drafts becomes drafts, and a null name gives an
                        // empty key.
                        if (startsWith("content_section_cell_") &&
                            length > "content_section_cell_".length
                        ) {
                            substring("content_section_cell_".length)
                        } else {
                            this
                        }
                    } ?: ""
                var name = ""
                // An icon of 0 means no resource, used when the cell data or its icon is missing.
                var icon = 0
                cell?.let {
                    name = it.describe?.text ?: ""
                    icon = ComponentDataUtils.getIconResId(
                        it, fragment.requireContext(), components.componentId
                    ) ?: 0
                }
                val menu = SearchableMenuData(
                    key = key,
                    name = name,
                    icon = icon,
                    group = groupName,
                    action = { context, view, from ->
                        componentSource.onComponentClick(components, context, view, from)
                    },
                    priority = MenuSource.CENTER.priority,
                    sourceKey = getKey(),
                    eventParams = components.eventParams
                )
                group += menu
            }
        }
    }
}
