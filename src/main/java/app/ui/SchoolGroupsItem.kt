/*
 * Wraps one campus group as a diffable list row.
 */
package app.ui

import com.ss.android.ugc.profile.business.ur.school.datasource.CampusGroup

data class SchoolGroupsItem(
    val group: CampusGroup
) : ListItemState {


    /**
     * Both checks use full data class equality on the group. An edited group is therefore treated
     * as a new item, not as changed content.
     */
    override fun areContentsTheSame(item: DiffableItem?): Boolean {
        return item == this
    }

    override fun areItemTheSame(item: DiffableItem?): Boolean {
        return item == this
    }

    /**
     * No payload is given, so a changed row is fully rebound.
     */
    override fun getChangePayload(item: DiffableItem?): Any? {
        return null
    }
}
