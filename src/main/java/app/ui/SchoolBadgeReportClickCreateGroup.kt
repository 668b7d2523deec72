/*
 * Reports a create group click from the school badge page, with fixed entry values, the current
 * user's tags, and the tab name, number and menu flag given at construction.
 */
package app.ui

/**
 * 学校标页，点击创群事件上报
 */
class SchoolBadgeReportClickCreateGroup(
    private val tabName: String,
    private val tabNum: Int,
    private val hasMenu: Boolean
) {
    suspend fun reportClickCreateGroup() {
            val schoolBadgeEventParams = ParamsBuilder()
            schoolBadgeEventParams.putSanitized("enter_from","school_group_page")
            schoolBadgeEventParams.putSanitized("enter_method","click_profile_school")
            schoolBadgeEventParams.putSanitized("group_owner_account_type","${fetchUserTags(getCurrentUid())}")
            schoolBadgeEventParams.putSanitized("tab_name",tabName)
            // putInt takes the value first and the key second, the reverse of putSanitized.
            schoolBadgeEventParams.putInt(tabNum,"tab_num")
            // 0：没有菜单，1：有菜单
            schoolBadgeEventParams.putInt(if (hasMenu) 1 else 0,"has_menu")
            EventTracker43.trackEventAll("click_create_group", schoolBadgeEventParams.params)
    }
}
