/*
 * Static helpers for subscription screens. Two build styled SpannableStringBuilder texts with
 * clickable ranges, one turns page data into FetchParams2, and one sends the subscribe-success
 * event and opens a follow-up scheme. One opens a bottom-anchored web page, and one maps pre-check
 * results onto a PackagePageStatus. The helpers share no state, and span placement failures are
 * caught so the text builders still return their text.
 */
package app.ui

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import com.bytedance.android.live.browser.IHybridContainerService
import com.bytedance.android.livesdk.chatroom.api.UpdateTips
import com.bytedance.android.livesdk.livesetting.broadcast.LiveSubGiftTermsRegionSetting
import com.bytedance.android.livesdk.livesetting.watchlive.LiveSubscribeLynxUrl
import com.bytedance.android.livesdk.subscribe.model.PreCheckResult
import com.ss.android.ugc.tiktok.lite.R
import org.json.JSONObject

object SubscribeTextHelper {
    const val DEFAULT_VALUE = 0

    @JvmStatic
    fun buildUpdateTipsText(tips: UpdateTips, context: Context?, trackOnClick: Boolean): SpannableStringBuilder {
        // The text is desc followed by btnText; only the button part gets the click, weight and
        // color spans.
        val span: SpannableStringBuilder = SpannableStringBuilder(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(tips.desc).append(tips.btnText)))
        try {
            val colorSpan: ForegroundColorSpan?
            val actionClickSpan = LearnMoreSpan2(ElapsedTime(), tips, context, trackOnClick)
            // indexOf finds the first match, so if desc contains btnText the earlier copy is
            // styled; with no match the start is -1.
            val startIndex = span.indexOf(tips.btnText, 0, false)
            val endIndex = startIndex + tips.btnText.length
            try {
                // Flag 18 is Spanned.SPAN_INCLUSIVE_INCLUSIVE; an out-of-range index makes setSpan
                // throw, and the empty catch leaves the text without that span.
                span.setSpan(actionClickSpan, startIndex, endIndex, 18)
            } catch (e: Throwable) {
            }
            val fontWeight = if (DisplayUtils3.isRtl()) 700 else 500
            TextStyleHelper.applyTextStyle(context, span, startIndex, endIndex, 33, 7, fontWeight)
            // Without a context or a resolved theme color, no color span is built.
            colorSpan = if (context != null) {
                val color = ThemeAttrResolver2.resolveAttr(R.attr.esf, context)
                if (color != null) ForegroundColorSpan(color) else null
            } else {
                null
            }
            try {
                span.setSpan(colorSpan, startIndex, endIndex, 33)
            } catch (e: Throwable) {
            }
        } catch (e: Exception) {
            // Errors outside the inner catches are reported, and the partly styled text is still
            // returned.
            ErrorReporter18.reportError("build spannable error", e)
            return span
        }
        return span
    }

    @JvmStatic
    fun buildGiftTermsText(innerContext: Context?, outerContext: Context?, callback: (() -> Unit)?): SpannableStringBuilder {
        // Regions 0 and 1 pick their own term string; 2 and any other value share the same one.
        val region = LiveSubGiftTermsRegionSetting.value
        val term: String? = when (region) {
            0 -> DisplayUtils3.getStringResource(R.string.ptz)
            1 -> DisplayUtils3.getStringResource(R.string.pu0)
            2 -> DisplayUtils3.getStringResource(R.string.pty)
            else -> DisplayUtils3.getStringResource(R.string.pty)
        }
        val str2: String? = DisplayUtils3.getFormattedString(R.string.pu1, term)
        val span: SpannableStringBuilder = SpannableStringBuilder(str2)
        // Without either context, the plain formatted text is returned with no spans.
        if (outerContext == null && innerContext == null) {
            return span
        }
        // The term is taken to end the formatted string after one separator character: a
        // 30-character string with a 5-character term gives i = 6 and i2 = 24, so characters 24 to
        // 30 carry the terms styling.
        val strLen = str2?.length ?: 0
        val termLen = term?.length ?: 0
        val i = termLen + 1
        val i2 = strLen - i
        // innerContext is preferred for styling and color, while the terms span always receives
        // outerContext.
        val useContext = if (innerContext == null) outerContext else innerContext
        TextStyleHelper.applyTextStyle(useContext, span, i2, strLen, 33, 8, 500)

        try {
            span.setSpan(ContextTermsSpan(outerContext), i2, strLen, 33)
        } catch (e: Throwable) {
        }
        val color = if (innerContext != null) ThemeAttrResolver2.resolveAttr(R.attr.esf, innerContext) else null
        val fg = if (color != null) ForegroundColorSpan(color) else null

        try {
            span.setSpan(fg, i2, strLen, 33)
        } catch (e: Throwable) {
        }
        if (callback != null) {
            val clickSpan = ActionClickSpan4(callback)
            try {
                // The callback covers the lead text up to i2 - 1, leaving out the separator; with
                // the example above that is 0 to 23.
                span.setSpan(clickSpan, 0, i2 - 1, 33)
            } catch (e: Throwable) {
            }
        }
        return span
    }

    @JvmStatic
    fun buildFetchParams(pageData: SubscribePackagePageData?, useDefaultPackage: Boolean?): FetchParams2? {
        if (pageData != null) {
            val secUid = pageData.secUid
            // A non-null useDefaultPackage overrides pageData.subscribed; a null pageData yields
            // null.
            val subscribed = useDefaultPackage ?: pageData.subscribed
            val subScene = pageData.subScene
            val subSource = pageData.subSource
            val liveTier = pageData.liveSubOnlyLiveTier
            val liveMonth = pageData.liveSubOnlyLiveMonth
            val extra = SubscribeExtra()
            val packageId = pageData.packageId
            val canUseDefaultPackage = pageData.canUseDefaultPackage
            return FetchParams2(secUid, subscribed, subScene, subSource, liveTier, liveMonth, false, null as String?, packageId, null, extra, null, canUseDefaultPackage)
        } else {
            return null
        }
    }

    @JvmStatic
    fun trackSubscribeSuccess(pageData: SubscribePackagePageData?, isAutoStart: Boolean?, context: Context?) {
        // Null page data sends no event and opens nothing.
        val pageData: SubscribePackagePageData = pageData ?: return
        EventSender2.dispatchEvent("user_subscribe_success", JSONObject(), System.currentTimeMillis(), false)
        // The success event is always sent; a page opens only when openBenefitPage is positive or
        // the call came from auto start.
        if (pageData.openBenefitPage > 0 || isAutoStart == true) {
            var buildUrl: String
            // openBenefitPage 2 or auto start uses the state scheme from settings, falling back to
            // the built-in scheme when that setting is empty; other positive values use the
            // five-split URL.
            if (pageData.openBenefitPage == 2 || isAutoStart == true) {
                buildUrl = LiveSubscribeLynxUrl.value.userSubscribeStateScheme
                if (buildUrl.length == 0) {
                    buildUrl = "sslocal://webcast_lynxview?url=https%3A%2F%2Fcdn.example%2Fobj%2Fstatic-source%2Fapp%2Ffe%2Flive%2Flive_revenue_subscription%2Fpages%2Fuser%2Fsubscribe%2Fstate.js&should_full_screen=1&hide_nav_bar=1&hide_status_bar=0&hide_loading=1&trans_status_bar=0&use_spark=1&bd_hybrid_monitor_bid=live_revenue%2Fsubscription"
                }
            } else {
                buildUrl = LiveSubscribeLynxUrl.value.user_subscribe_state_five_split
            }

            val uriBuilder: UrlBuilder8 = UrlBuilder8(buildUrl)
            uriBuilder.addParam("anchor_id", pageData.secUid)
            uriBuilder.addParam("log_anchor_id", pageData.secUid)
            uriBuilder.addParam("sec_anchor_id", pageData.secUid)
            uriBuilder.addParam("subscribe_state", SubscribeState2.SUBSCRIBED_NOT_EXPIRED.state)
            uriBuilder.addParam("show_entrance", "subscription_succeed")
            uriBuilder.addParam("enter_type", if (isAutoStart == true) "homepage" else "")
            uriBuilder.addParam("previous_page", "live_subscription_user_template")
            uriBuilder.addLongParam(System.currentTimeMillis(), "click_time")
            uriBuilder.addParam("room_id", pageData.privilegeRoomId)
            uriBuilder.addParam("show_entrance", pageData.showEntrance)
            uriBuilder.addParam("privilege_show_type", pageData.privilegeShowType)
            uriBuilder.addParam("privilege_page", pageData.privilegePageType)
            uriBuilder.addParam("show_entrance", pageData.showEntrance)
            uriBuilder.addParam("from_sub_enter", pageData.fromSubEnter)
            uriBuilder.addParam("current_page", "user_template")
            // is_price_change is 1 only when subChangeType equals sub_change_price_email.
            uriBuilder.addIntParam(if ("sub_change_price_email" == pageData.subChangeType) 1 else 0, "is_price_change")
            buildUrl = uriBuilder.build()
            buildUrl.toString()
            DebugTimeHelper.openScheme(HostPageUtil.getHostContextOrTop(context, true), buildUrl, null)
        }
    }

    @JvmStatic
    fun openBottomWebPage(context: Context?, url: String?, alt: Boolean, heightOverride: Int?) {
        context ?: return
        // alt picks createAlt over create for the starting builder; the settings below apply to
        // either.
        val builder = if (alt) {
            UriBuilderFactory.createAlt(url)
        } else {
            UriBuilderFactory.create(url)
        }
        builder.setPosition("bottom")
        // Height defaults to 8 dp and is replaced only by a non-negative heightOverride, which is
        // given in pixels and converted to dp.
        builder.setHeight(8, SizeUnit.DP)
        builder.setAlign("bottom")
        (builder.queryParams as HashMap<String, String>).put("show_mask", "1")
        (builder.queryParams as HashMap<String, String>).put("mask_bg_color", "0000007F")
        if (heightOverride != null && heightOverride >= 0) builder.setHeight(DisplayUtils3.px2dp(heightOverride).toInt(), SizeUnit.DP)
        WebViewLoader.open(ServiceLocator26.get(IHybridContainerService::class.java), context, builder.build().toString())
    }

    @JvmStatic
    fun fillPreCheckScene(packageCount: Int?, backupCount: Int, status: PackagePageStatus?, callback: ExtraCallbackData?) {
        // Writes scene, pageStatus and errorStatus into status; checks run in priority order and
        // the first match returns.
        var resultCode: Int? = null
        var preCheckStatus: Int? = null
        if (callback != null) {
            resultCode = callback.resultCode
            val check: PreCheckResult? = callback.preCheckResult
            if (check != null) preCheckStatus = check.status
        }
        val status: PackagePageStatus = status ?: PackagePageStatus()
        // The fixed packageCount value checked here outranks every other input and marks a late
        // callback.
        if (packageCount != null && packageCount == 4025009) {
            status.scene = SpecialScene.LATE_CALLBACK_SCENE
            status.pageStatus = "late_callback"
            status.errorStatus = "late_callback_error"
            return
        }
        if (resultCode != null) {
            // resultCode 5 counts as a renewal cancel only while backupCount is positive;
            // otherwise it falls through to the pre-check checks.
            if (resultCode == 5 && backupCount > 0) {
                status.scene = SpecialScene.AUTO_RENEWAL_CANCEL_SCENE
                status.pageStatus = "renewal_cancel"
                status.errorStatus = "renewal_cancel_error"
                return
            } else if (resultCode == 6) {
                status.scene = SpecialScene.ONHOLD_SCENE
                status.pageStatus = "on_hold"
                status.errorStatus = "on_hold_error"
                return
            }
        }

        if (preCheckStatus != null) {
            val checkStatus = preCheckStatus
            // Status 0 with backups is available. Without backups only errorStatus changes, to
            // tpl_error, iap_error or unknown, with template errors checked first, and scene and
            // pageStatus are left as they were.
            if (checkStatus == 0) {
                if (backupCount > 0) {
                    status.scene = SpecialScene.NOT_SPECIAL_SCENE
                    status.pageStatus = "available"
                    status.errorStatus = "available"
                } else {
                    var message = "unknown"
                    if (callback != null) {
                        if (callback.hasTemplateError) {
                            message = "tpl_error"
                        } else if (callback.hasIapError) {
                            message = "iap_error"
                        }
                    }
                    status.errorStatus = message
                }
                return
            } else if (checkStatus == 2) {
                status.scene = SpecialScene.INCORRECT_GP_ACCOUNT
            } else if (checkStatus == 1) {
                status.scene = SpecialScene.INCORRECT_TIKTOK_OR_GP_ACCOUNT
            }
        }
        // Also reached when there is no pre-check result or its status is another value, in which
        // case the scene stays unchanged.
        status.pageStatus = "multi_account"
        status.errorStatus = "multi_account_error"
    }
}
