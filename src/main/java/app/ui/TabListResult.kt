/*
 * Carries the request type, the current tab id and an optional notice-tab list.
 */
package app.ui

import com.ss.android.ugc.aweme.notification.creator.model.response.NoticeTabModel

data class TabListResult(
    val requestType: RequestType8,
    val currentTabId: Int,
    val tabList: List<NoticeTabModel>?
)
