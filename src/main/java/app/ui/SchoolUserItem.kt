/*
 * A school-user list row. Both diff checks use data-class equality over all five fields, so a
 * change to any field counts as a different item, and no change payload is given.
 */
package app.ui

import com.ss.android.ugc.aweme.profile.model.User

data class SchoolUserItem(
    val nickname: String,
    val user: User,
    val isConnectionFilterSelected: Boolean?,
    val isInSearchPage: Boolean?,
    val initialRelationStatus: Int?
) : SchoolUser {
    override fun areContentsTheSame(item: DiffItem2): Boolean = item == this
    override fun areItemTheSame(item: DiffItem2): Boolean = item == this
    override fun getChangePayload(item: DiffItem2): Any? = null
}
