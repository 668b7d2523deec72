/*
 * Data class with value equality describing where a playbook show came from.
 */
package app.ui

data class ShowPlaybookEvent(
    val fromPage: String,            // 来源页面
    val entranceType: EntranceType4  // 入口类型
)
