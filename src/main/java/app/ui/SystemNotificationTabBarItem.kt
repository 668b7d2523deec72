/*
 * Describes one system-notification tab for list diffing. Tabs match by group and compare contents
 * by data-class equality, and the change payload records whether the name or the selection
 * changed.
 */
package app.ui

import com.ss.android.ugc.aweme.notice.repo.list.bean.NoticeChannelInfo

data class SystemNotificationTabBarItem(
    val group: Int,
    val channelInfo: NoticeChannelInfo,
    val tabName: String,
    val isSelected: Boolean,
    val showWrapper: (String, () -> Unit) -> Unit,
) : DiffItem {
    override fun areItemTheSame(other: DiffItem) = other is SystemNotificationTabBarItem && group == other.group

    /**
     * showWrapper is a function value, and equality on a lambda is by reference. A newly created
     * lambda therefore makes the contents compare as different.
     */
    override fun areContentsTheSame(other: DiffItem) = other is SystemNotificationTabBarItem && this == other

    override fun getChangePayload(other: DiffItem) = if (other !is SystemNotificationTabBarItem) null else TabNameChangedPayload(
        tabNameChanged = tabName != other.tabName,
        selectChanged = isSelected != other.isSelected
    )
}
