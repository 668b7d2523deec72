/*
 * Holds display options for the share contact list, such as avatar and icon sizing, name line
 * limit, check-mark style, badges, aggregation and an optional layout config, each with a default.
 */
package app.ui

data class ShareContactListUIConfig(
    val isUnifyingPanelStyle: Boolean = true,
    val isLargerAvatar: Boolean = false,
    val isSmallerIcon: Boolean = false,
    val maxNameLines: Int = 2,
    val isShowDMIcon: Boolean = false,
    val selectedStyle: CheckMarkStyle = CheckMarkStyle.MASK_WITH_CHECK_MARK,
    val showActiveBadge: Boolean = true,
    val iconStyle: ContactIconStyle = ContactIconStyle.NORMAL,
    val forbidAggregation: Boolean = false,
    val imUIConfig: ShareLayoutConfig? = null,
)
