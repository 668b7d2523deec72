/*
 * Renders a sub-page push-setting cell, including the SMS notification variant. It logs show
 * events once from a LaunchedEffect and click events from the cell's click handler. For SMS cells
 * with no bound phone, a click starts the mobile-binding flow and sets a remembered flag. When the
 * view model later reports CHECK_PHONE and that flag is set, a consent request is built and
 * subscribed only if the phone is now bound. Other clicks open the item's schema. The handled
 * phone action is always followed by ResetPhoneAction.
 */
package app.ui

import android.app.Activity
import android.content.Context
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import com.ss.android.ugc.aweme.setting.serverpush.compose.login.PushSettingsLoginVM
import X.AccountProxy
import X.DebounceController
import X.EventLogger13
import X.EventParams3
import X.NotificationSettingsTracker
import X.PhoneLoginAction
import X.PhoneNumberSourceType
import X.PushSettingCell
import X.PushSettingsLoginState
import X.ResetPhoneAction
import X.SchemaPushCellHelper
import X.SmsConsentErrorConsumer
import X.SmsConsentResultConsumer
import X.SmsConsentUpdateConsumer
import X.SubPageCellEndContent
import X.SubPageCellHolder
import X.UserService
import X._05F1
import X._0srB
import X.collectViewModelState

/**
 * 短信提醒相关的cell
 */
@Composable
fun SmsNotificationSetting(
    context: Context,
    holder: SubPageCellHolder,
    viewModel: PushSettingsLoginVM,
    saveSetting: Boolean = false,
    activity: Activity? = null
) {
    // This value is read on every composition. Both the CHECK_PHONE branch and the click lambda
    // use this snapshot, not a fresh value.
    val phoneBinded = (AccountProxy.userService() as UserService).curUser.isPhoneBinded
    // report the show events of the cell
    LaunchedEffect(Unit) {
        // With a Unit key the effect runs only when the cell first enters composition, using the
        // holder values at that time. It is declared before the visibility return, so it checks
        // visible itself.
        val item = holder.pushItem
        val visible = holder.visible
        if (visible && item.itemId == "sms") {
            val params = EventParams3()
            params.putSanitized("page_name", "notification_setting_page")
            params.putSanitized("exp_name", "sms_notification")
            EventLogger13.trackEventAll("show_sms_notification_setting", params.params)
        }
        // The alert-tone and permission show events are skipped when saveSetting is true.
        if (!saveSetting && visible) {
            if (item.itemId == "im_alert_tones") {
                val params = EventParams3()
                params.putSanitized("enter_from", "settings")
                EventLogger13.trackEventAll("msg_settings_alert_tone_show", params.params)
            }
            if (item.itemId == "im_notification_permissions") {
                val params = EventParams3()
                params.putSanitized("enter_from", "settings")
                EventLogger13.trackEventAll("msg_settings_notif_permission_show", params.params)
            }
        }
    }

    // Returns after the effect is registered but before any remember call, so hidden cells never
    // handle phone actions.
    if (!holder.visible) return

    // set when the phone binding flow is started
    var openPhoneDialog = remember {
        mutableStateOf(false)
    }

    // Only SMS cells react to CHECK_PHONE. Any other cell leaves the action in the state without
    // resetting it.
    if (holder.isSmsNotification &&
        (collectViewModelState(viewModel, null).value as PushSettingsLoginState).phoneAction ==
        PhoneLoginAction.CHECK_PHONE
    ) {
        // The flag is set only by the click path that starts bindMobile. If the phone is still
        // unbound at check time, no request is made.
        if (openPhoneDialog.value) {
            if (phoneBinded) {
                // The request is built here and then chained with three remembered consumers. The
                // update consumer is re-created only when holder or context changes.
                val request = _05F1.LIZ(1).LJJJLIIL(_0srB.LIZIZ())
                val onUpdated = remember(holder, context) {
                    SmsConsentUpdateConsumer(holder, context)
                }
                val observed = request.LJJII(onUpdated)
                val onResult = remember { SmsConsentResultConsumer.INSTANCE }
                val onError = remember { SmsConsentErrorConsumer.INSTANCE }
                observed.LJJLJ(onResult, onError)
            }
            // The flag is cleared whether or not the phone ended up bound, so one bind attempt
            // triggers at most one check.
            openPhoneDialog.value = false
        }
        // clear the login state in the viewmodel
        viewModel.sendIntent(ResetPhoneAction)
    }

    val title = holder.title
    val subtitle = holder.subtitle ?: ""
    val enabled = holder.enabled

    // The lambda is not remembered, so each composition builds a new one that captures the current
    // phoneBinded.
    val onClick: () -> Unit = {
        if (!holder.pushItem.needCheck() ||
            DebounceController.checkClick(context, "click_subpage_with_schema_push_cell")
        ) {
            // SMS cells without a bound phone start binding with the account-management source
            // type. Every other click opens the item's schema with "settings_page".
            if (holder.isSmsNotification && !phoneBinded) {
                openPhoneDialog.value = true
                val bundle = Bundle()
                bundle.putInt(
                    "phone_number_source",
                    PhoneNumberSourceType.DYA_BIND_PHONE_NUMBER_SOURCE_TYPE_ACCOUNT_MANAGEMENT_PHONE_NUMBER.value
                )
                // activity defaults to null and is passed through unchanged.
                AccountProxy.accountService().bindMobile(
                    activity,
                    "manage_my_account",
                    bundle,
                    true,
                    null
                )
                val params = EventParams3()
                params.putSanitized("page_name", "phone_bind_page")
                EventLogger13.trackEventAll("tiktok_sms_notification_tab_click",
                    params.params)
            } else {
                // click to go to sub page with schema
                SchemaPushCellHelper.openSchema(context, holder.pushItem.schema, "settings_page")
                if (holder.isSmsNotification) {
                    val params = EventParams3()
                    params.putSanitized("page_name", "sms_notifications")
                    EventLogger13.trackEventAll("tiktok_sms_notification_tab_click",
                        params.params)
                }
            }
            // report the click event of the cell
            val item = holder.pushItem
            val visible = holder.visible
            // A visible "sms" item logs only the enter event. Other ids, except
            // follow_new_video_push and live_push, go to trackItemClick, for example:
            // "im_alert_tones" with saveSetting false logs trackItemClick and then
            // msg_settings_alert_tone_click.
            if (visible && item.itemId == "sms") {
                val params = EventParams3()
                params.putSanitized("previous_page", "notification_setting_page")
                params.putSanitized("page_name", "sms_setting_page")
                params.putSanitized("exp_name", "sms_notification")
                EventLogger13.trackEventAll("enter_sms_notification_setting", params.params)
            } else if (item.itemId != "follow_new_video_push" && item.itemId != "live_push") {
                NotificationSettingsTracker.trackItemClick(item.itemId, "")
                if (!saveSetting && visible) {
                    if (item.itemId == "im_alert_tones") {
                        val params = EventParams3()
                        params.putSanitized("enter_from", "settings")
                        EventLogger13.trackEventAll("msg_settings_alert_tone_click", params.params)
                    } else if (item.itemId == "im_notification_permissions") {
                        val params = EventParams3()
                        params.putSanitized("enter_from", "settings")
                        EventLogger13.trackEventAll("msg_settings_notif_permission_click", params.params)
                    }
                }
            }
        }
    }

    PushSettingCell(
        title = title,
        subtitle = subtitle,
        enabled = enabled,
        onClick = onClick,
    ) {
        // The trailing content of the cell is derived from the same holder.
        SubPageCellEndContent(holder)
    }
}
