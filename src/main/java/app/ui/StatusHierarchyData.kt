/*
 * HierarchyData whose fields all have defaults; hideShoot and userType default to 0, not null.
 */
package app.ui

data class StatusHierarchyData(
    val type: StatusType? = null,
    val challengeID: String? = null,
    val hideShoot: Int? = 0,
    val userType: Int? = 0,
    val enterFrom: String = ""
) : HierarchyData
