/*
 * Helps open the in-app FAQ and management web pages and handles the switch-status JSON kept on a
 * conversation. Status strings are parsed into maps and written back with Gson, and null, empty or
 * malformed input becomes an empty map or an empty string. The key "2" in that map holds the
 * boolean that getSettingStatus reads and updateSetting overwrites. Web pages open through
 * SmartRouter on a webview route whose query carries the page URL, a themed color as RRGGBBAA hex
 * and each entry of the given params. Analytics calls forward enter_from, enter_method and
 * process_id, with empty strings as defaults.
 */
package app.ui

import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.text.SpannableStringBuilder
import android.text.Spanned
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.tako.botpage.vm.ability.IMessageAbility
import com.ss.android.ugc.aweme.tako.model.TakoEnterParams
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS546S0100000_19
import kotlin.jvm.internal.AwS581S0100000_19
import unnamed.MessageConfig

object TakoWebHelper {

    /**
     * Built once and shared; TakoMemoryGuideTask uses its typeface for the clickable highlight
     * spans.
     */
    val typefacePaint = TypefaceBuilder().apply {
        applyTextStyle(112)
    }

    /**
     * Fixed https scheme and in-app host; only the path varies between pages.
     */
    fun buildWebUrl(path: String): String {
        return Uri.Builder()
            .scheme("https")
            .authority("inapp.tiktokv.com")
            .path(path)
            .build()
            .toString()
    }

    /**
     * Null, empty or malformed JSON all give an empty map instead of throwing.
     */
    fun parseParams(paramsJsonObj: String?): Map<String, Any?> {
        return try {
            paramsJsonObj?.takeIf { it.isNotEmpty() }?.let {
                JsonConverter.gson().fromJson<Map<String, Any?>>(it, BooleanMapTypeToken().type)
            } ?: emptyMap()
        } catch (e: Exception) {
            emptyMap()
        }
    }

    /**
     * Reverse of parseParams: a null or empty map becomes an empty string, which parseParams turns
     * back into an empty map.
     */
    fun toJsonString(paramsJsonObj: Map<String, Any?>?): String {
        return paramsJsonObj?.takeIf { it.isNotEmpty() }?.let {
            GsonProtectorUtils.toJson(JsonConverter.gson(), it)
        } ?: ""
    }

    /**
     * Missing params become empty strings before the FAQ opens, and the learn-more click is
     * reported afterwards.
     */
    fun openLearnMore(context: Context?, enterParams: TakoEnterParams?) {
        openFaq(
            context, mapOf<String, Any?>(
                "enter_from" to (enterParams?.enterFrom ?: ""),
                "enter_method" to (enterParams?.enterMethod ?: ""),
                "process_id" to (enterParams?.processId ?: "")
            )
        )
        reportMemoryEvent(enterParams, "click_learn_more")
    }

    fun openFaq(context: Context?, params: Map<String, Any?>?) {
        // The background color comes from a theme attribute and is 0 when it does not resolve,
        // which openWebView encodes as 00000000.
        openWebView(
            ThemeAttrResolver.resolve(R.attr.yz, context) ?: 0,
            context,
            buildWebUrl("/web-inapp/search-web-inapp/tako-faq"),
            params
        )
    }

    fun openManagement(context: Context?, params: Map<String, Any?>?) {
        openWebView(
            ThemeAttrResolver.resolve(R.attr.yz, context) ?: 0,
            context,
            buildWebUrl("/web-inapp/search-web-inapp/tako-management"),
            params
        )
    }

    /**
     * Reads key "2" from the cached conversation's switch status: true gives "1", false gives "0",
     * and a missing entity, status or key gives null.
     */
    fun getSettingStatus(dataType: Int?, processId: Long?): String? {
        val entity = TakoConversationManager.getTakoCache(dataType, processId)
        val memoryOn = MapValueReader.read("2", parseParams(entity?.switchStatus)) as Boolean?
        if (memoryOn != null) {
            return if (!memoryOn) "0" else "1"
        }
        return null
    }

    fun reportMemoryEvent(enterParams: TakoEnterParams?, action: String?) {
        TakoRouter.sendPanelResponseEvent(
            enterFrom = enterParams?.enterFrom ?: "",
            enterMethod = enterParams?.enterMethod ?: "",
            processId = enterParams?.processId ?: "",
            panelName = "memory_mode_available",
            option = action
        )
    }

    /**
     * A missing map or missing keys fall back to empty strings, as in reportMemoryEvent.
     */
    fun reportSettingsEvent(action: String?, params: Map<String, Any?>?) {
        TakoRouter.sendSubPageResponseEvent(
            enterFrom = (params?.get("enter_from") as String?) ?: "",
            enterMethod = (params?.get("enter_method") as String?) ?: "",
            processId = (params?.get("process_id") as String?) ?: "",
            pageName = "settings",
            option = action
        )
    }

    /**
     * Copies the parsed status into a LinkedHashMap so other keys survive and only "2" changes,
     * then logs both the full and the changed status. Example: {"1":true} with status false
     * becomes {"1":true,"2":false} and is logged with {"2":false}. A null conversation changes and
     * logs nothing.
     */
    fun updateSetting(status: Boolean, conversation: MessageConfig?, callback: IMessageAbility) {
        conversation?.run {
            val params = LinkedHashMap(parseParams(switchStatus)).apply {
                this["2"] = status
            }
            switchStatus = toJsonString(params)
            callback.logEvent(
                3,
                1, switchStatus,
                toJsonString(mapOf("2" to status))
            )
        }
    }

    fun appendInfoIcon(spannableStringBuilder: SpannableStringBuilder, context: Context?, function0: () -> Unit) {
        // Placeholder character that the drawable span below draws over; if setSpan throws, the
        // star stays as plain text.
        spannableStringBuilder.append("*")
        val drawable = IconDrawableBuilder().apply {
            iconRes = R.raw.icon_info_circle
            tintAttr = R.attr.a0u
            // A 16 dp square icon whose bounds match its own size, so the span can measure it.
            width = NumberUtils.round(DisplayUnits.dpToPx(16))
            height = NumberUtils.round(DisplayUnits.dpToPx(16))
        }.build(context).apply {
            setBounds(0, 0, getIconWidth(), getIconHeight())
        }

        val span = DrawableSpan(drawable, 2)
        span.updatePadding(LayoutUtils.getStartPadding(context), NumberUtils.round(DisplayUnits.dpToPx(4)))
        // The span covers only the appended character: for 'Text' plus '*' that is 4 to 5.
        val start = spannableStringBuilder.length - 1
        val end = spannableStringBuilder.length
        // 设置失败时忽略图标
        try {
            spannableStringBuilder.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        } catch (e: Throwable) {
        }

        // Both branches make the same last character clickable and run function0; the flag only
        // picks which helper and wrapper do it.
        if (FeatureFlags.isEnabled()) {
            ViewUtils.setClickableSpan(spannableStringBuilder, spannableStringBuilder.length - 1, spannableStringBuilder.length,
                null, null, AwS581S0100000_19(function0, 38))
        } else {
            ViewUtils.setClickableSpanCallback(spannableStringBuilder, spannableStringBuilder.length - 1, spannableStringBuilder.length,
                null, null, AwS546S0100000_19(function0, 24))
        }
    }

    /**
     * paramsJsonObj must be non-null and every value must be a String or null; each entry becomes
     * a query parameter after the fixed ones.
     */
    fun openWebView(color: Int, context: Context?, url: String, paramsJsonObj: Map<String, Any?>?) {
        // 颜色按 RRGGBBAA 格式传递
        val hex = SafeCalls.format(
            "%02X%02X%02X%02X",
            arrayOf<Any?>(Color.red(color), Color.green(color), Color.blue(color), Color.alpha(color))
        )
        SmartRouter.buildRoute(
            context,
            UriProtector.parse("aweme://webview/").buildUpon().apply {
                appendQueryParameter("url", url)
                appendQueryParameter("hide_nav_bar", "1")
                appendQueryParameter("use_spark", "1")
                appendQueryParameter("trans_status_bar", "0")
                appendQueryParameter("status_bar_bg_color", hex)
                appendQueryParameter("loading_bg_color", hex)
                paramsJsonObj!!.forEach { (t, u) -> appendQueryParameter(t, u as String?) }
            }.build().toString()
        ).open()
    }
}
