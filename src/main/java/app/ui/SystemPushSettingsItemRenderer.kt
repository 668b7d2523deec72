/*
 * Draws the system push row as a settings cell whose tap opens the system notification settings;
 * nothing is drawn when visibility is false.
 */
package app.ui

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.ss.android.ugc.aweme.setting.serverpush.compose.login.PushSettingsLoginVM

@Composable
fun SystemPushSettingsItemCell(
    context: Context,
    item: SystemPushSettingsItem,
    loginVm: PushSettingsLoginVM,
) {
    if (!item.visibility) return

    // Only context is a key, since the action never reads the item.
    val onClick = remember(context) {
        { openSystemNotificationSettings(context) }
    }

    ComposeUtils.SettingCell(
        title = item.title, //主标题文案
        subtitle = item.subTitle ?: "", //副标题文案
        enabled = item.enable,
        onClick = onClick,
        trailing = { PushItemAccessory(item) },
    )
}
