/*
 * Draws a schedule sub-page row as a settings cell whose tap opens that sub-page; a hidden item
 * draws nothing at all.
 */
package app.ui

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.ss.android.ugc.aweme.setting.serverpush.compose.login.PushSettingsLoginVM

@Composable
fun ScheduleSubPagePushItemCell(
    context: Context,
    item: ScheduleSubPagePushItem,
    loginVm: PushSettingsLoginVM,
) {
    if (!item.visibility) return

    // Keyed on item and context, so the click lambda is rebuilt when either changes and reused
    // otherwise.
    val onClick = remember(item, context) {
        { navigateToScheduleSubPage(context, item) }
    }

    ComposeUtils.SettingCell(
        title = item.title, //主标题文案
        subtitle = item.subTitle ?: "", //副标题文案
        enabled = item.enable,
        onClick = onClick,
        trailing = { PushItemAccessory(item) },
    )
}
