/*
 * Opens the smart reply disclaimer page and returns whether it was opened. Internal disclaimer
 * routes go straight to the router. Other URLs choose a page URL, build JSON init data from the
 * chat session and every query parameter of the given URL, and launch it as a Spark page on an
 * activity. An empty input, no activity or a blank page URL gives false.
 */
package app.ui

import android.content.Context
import android.net.Uri
import com.bytedance.hybrid.spark.SparkContext
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo
import org.json.JSONObject

internal object SmartReplyDisclaimerOpener {
    fun openSmartReplyDisclaimer(
        host: Context?,
        source: String,
        smartReplyDisclaimerUrl: String,
        sessionInfo: SessionInfo?,
        enterMethod: String,
        callback: (() -> Unit)? = null,
    ): Boolean {
        if (smartReplyDisclaimerUrl.isEmpty()) {
            return false
        }

        if (smartReplyDisclaimerUrl.startsWith("aweme://im/smart_reply_disclaimer")) {
            SmartRouter.buildRoute(host, smartReplyDisclaimerUrl).open()
            return true
        }

        val uri = UriProtector.parse(smartReplyDisclaimerUrl)
        val providedUrl = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "url")
        // The page URL is the given URL itself for source "smart_reply_disclaimer"; otherwise it
        // is the decoded url query parameter, or a configured default when that parameter is
        // missing or empty.
        val rawUrl = if (source == "smart_reply_disclaimer") {
            smartReplyDisclaimerUrl
        } else if (providedUrl.isNullOrEmpty()) {
            // This setting may come back empty, which later makes the method return false.
            SettingsManager2.getPrimaryProvider().getString(
                31744, "im_b2c_chat_disclaimer_page_url_v3", "", true
            )
        } else {
            Uri.decode(providedUrl)
        }

        val params = UrlParams.parseQuery(smartReplyDisclaimerUrl)
        val json = JSONObject()
        json.put("enter_from", "chat")
        json.put("enter_method", enterMethod)
        json.put("conversation_id", sessionInfo?.conversationId ?: "")
        json.put("to_user_id", sessionInfo?.singleChatFromUserId ?: "")

        // Query parameters are put after the fixed fields, so a parameter with the same name, such
        // as enter_method, replaces the fixed value.
        for ((key, value) in params) {
            json.put(key, value)
        }

        val data = ViewUtils5.toJsonString(json)
        // The activity comes from the host context or else the current host fragment; with
        // neither, nothing opens and false is returned before the URL is checked.
        val activity = host?.resolveActivity() ?: ActivityStack2.getCurrentHost()?.fragment?.activity ?: return false

        if (rawUrl.isNotBlank()) {
            val request = SparkContext().also {
                it.initData = data
                it.setUrl(rawUrl)
                if (callback != null) {
                    // The callback is only attached when given, wrapped together with the code 3.
                    it.addCallback(PopupCallbackDispatcher(callback, 3))
                }
            }
            SparkLauncher2(activity, request).open()
        } else {
            return false
        }

        return true
    }
}
