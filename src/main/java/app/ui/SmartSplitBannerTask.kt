/*
 * Shows a profile banner whose message is a setting-chosen subtitle followed by a clickable link
 * text. After showing it, the task logs a "show" event and writes the show time and an incremented
 * show count to storage.keva. onBannerClick logs a click, opens a web page through SmartRouter and
 * dismisses the shared popupBuilder.
 */
package app.ui

import android.net.Uri
import android.text.SpannableString
import android.text.SpannableStringBuilder
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS381S0200000_22
import kotlin.jvm.internal.AwS584S0100000_22
import lambdas.ClickListenerLambda2

@PopupTaskName("long_to_short_outreach_profile_banner_popup_task")
class SmartSplitBannerTask(
    scene: ProfileBottomPartScene,
    val popupBuilder: PopupNoticeBuilder,
    val storage: LongToShortOutreachStorage,
) : ScenedPopupTask(scene) {

    override fun showWithSource(request: PopupRequest, stateMachine: PopupStateMachine) {
        // Setting values 1, 2 and 3 each pick a string; any other value gives an empty subtitle,
        // so the message starts with just the no-break space.
        val subtitle: String = when (IntSettingHolder4.getIntValue()) {
            1 -> request.context.resources.getString(
                R.string.acj,
            )
            2 -> request.context.resources.getString(
                R.string.aci,
            )
            3 -> request.context.resources.getString(
                R.string.ach,
            )
            else -> {
                ""
            }
        }

        val shortVideo = request.context.resources.getString(
            R.string.acg,
        )

        // The no-break space stops a line break between the subtitle's last word and the link
        // text.
        val text = SpannableStringBuilder(subtitle).append('\u00a0')
        val spannableString = SpannableString(shortVideo)
        val mAction = ActionClickableSpan5(this, request, 1)
        // The span covers the whole link text; if setSpan throws, the text is still appended, only
        // without the span.
        try {
            spannableString.setSpan(
                mAction,
                0,
                spannableString.length,
                0x11,
            )
        } catch (e: Throwable) {
        }
        text.append(spannableString)

        popupBuilder.apply {
            onBind = AwS584S0100000_22(request, 550)

            // The banner stays up on click; onBannerClick dismisses it itself after routing.
            config.dismissOnClick = false
            config.wrapText = true
            config.message = text
            config.gravity = 0

            config.onClick = ClickListenerLambda2(this@SmartSplitBannerTask, 139)
            val onDismissAction = AwS381S0200000_22(this@SmartSplitBannerTask, stateMachine, 156)
            config.onDismiss = onDismissAction
            showNow()
            logBannerEvent("show", "")
            // show_count is read and rewritten with one added, and a missing key counts as 0, so
            // the first show stores 1.
            storage.keva.storeLong("last_show_time", System.currentTimeMillis())
            val keva = storage.keva
            keva.storeInt("show_count", keva.getInt("show_count", 0) + 1)
        }
    }

    fun onBannerClick() {
        logBannerEvent("click", "banner")

        // The target URL is percent-encoded so its own ":" and "/" characters stay inside the url
        // parameter; the remaining parameters follow it.
        val openUrl = "aweme://webview?url=${
            Uri.encode(
                "https://www.studio.example/notifications/try-smart-split",
            )
        }?from=profile_banner&use_spark=1&hide_nav_bar=1&container_bg_color=000000&loading_bg_color=000000&&status_bar_color=000000"

        val context = AppContextHolder6.get().applicationContext
        SmartRouter.buildRoute(context, openUrl).open()
        popupBuilder.dismiss()
    }

    override fun getPriority(): Int = 16

    companion object {
        @JvmStatic
        fun logBannerEvent(actionType: String, buttonName: String) {
            val fields = ParamsBuilder().apply {
                putSanitized("action_type", actionType)
                // The "show" call passes "", so button_name is sent only for clicks.
                if (StringUtils13.isNotEmpty(buttonName)) {
                    putString("button_name", buttonName)
                }
            }
            EventLogger13.trackEventAll("smart_split_profile_banner_show_click", fields.params)
        }
    }
}
