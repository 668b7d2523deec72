/*
 * Searchable menu entry used as a diff item. Item identity compares key, name and group, while
 * content equality also compares type, priority and keyword.
 */
package app.ui

import android.content.Context
import android.view.View
import com.ss.android.ugc.profile.platform.base.data.EventParams

data class SearchableMenuData(
    var type: SearchableMenuType = SearchableMenuType.ITEM,
    val key: String,
    val name: String,
    val icon: Any?,
    val action: ThreeArgCallback<Context, View, String, Unit>? = null,
    val group: String? = null,
    val priority: Int = 0,
    val sourceKey: String? = null,
    var keyword: String? = null,
    val eventParams: List<EventParams>? = null
) : DiffItem2<SearchableMenuData?> {

    override fun getChangePayload(other: DiffItem2<*>?): Any? = null

    /**
     * The hash uses only key, name and group, so entries that are equal by contents always share a
     * hash.
     */
    override fun hashCode(): Int {
        return key.hashCode() + name.hashCode() + (group?.hashCode() ?: 0)
    }

    /**
     * Equality delegates to the content check, so icon, action, sourceKey and eventParams are
     * ignored.
     */
    override fun equals(other: Any?): Boolean = areContentsTheSame(other as SearchableMenuData?)

    override fun areContentsTheSame(other: DiffItem2<*>?): Boolean {
        return (other as? SearchableMenuData)?.let {
            type == it.type &&
                key == it.key &&
                name == it.name &&
                group == it.group &&
                priority == it.priority &&
                keyword == it.keyword
        } ?: false
    }

    /**
     * Entries count as the same item when key, name and group match, even if type or keyword
     * differ.
     */
    override fun areItemTheSame(other: DiffItem2<*>?): Boolean {
        return (other as? SearchableMenuData)?.let {
            key == it.key &&
                name == it.name &&
                group == it.group
        } ?: false
    }
}
