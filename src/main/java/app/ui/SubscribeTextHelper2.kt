/*
 * Builds styled, clickable subscription text, maps package details to a session object, opens the
 * success page and bottom-sheet hybrid pages from assembled URLs, and sorts a subscription error
 * into a scene on a page-status object. Both text builders work the same way: they find a
 * character range, then apply a text style, a click span and a theme-resolved color to it. The
 * page openers fill a URL builder and pass the result, with a context, to an opener.
 * resolveErrorScene tests its conditions in a fixed priority order and stops at the first one that
 * matches.
 */
package app.ui

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import com.bytedance.android.live.browser.IHybridContainerService
import com.bytedance.android.livesdk.comp.impl.pgcsubscription.experiment.PGCRestructurePreCheckSettings
import com.bytedance.android.livesdk.livesetting.broadcast.LiveSubGiftTermsRegionSetting
import com.bytedance.android.livesdk.livesetting.watchlive.LiveSubscribeLynxUrl
import com.ss.android.ugc.tiktok.lite.R
import org.json.JSONObject

object SubscribeTextHelper2 {

    const val DEFAULT_VALUE = 0

    /**
     * Only the first occurrence of token is styled. For example, text "Read terms here" with token
     * "terms" gives start 5 and end 10. linkText is never searched for in text; it is only passed
     * on to the click span.
     */
    @JvmStatic
    fun buildHighlightedText(
        ctx: Context?,
        text: String?,
        token: String?,
        linkText: String?,
        url: String?,
        params: Map<String, String>?
    ): SpannableStringBuilder {
        // If any of text, token or linkText is null or empty, the result is a plain copy of text,
        // and a null text yields an empty builder.
        if (text.isNullOrEmpty() || token.isNullOrEmpty() || linkText.isNullOrEmpty()) {
            return SpannableStringBuilder(text ?: "")
        }
        val start = text.indexOf(token)
        val end = start + token.length
        val span = SpannableStringBuilder(text)
        // Without a context, the text is still returned, just without styling, and the same
        // happens when token is not found and indexOf returns -1.
        if (ctx == null) return span
        if (start >= 0) {
            SpanUtils.applyTextStyle(ctx, span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, 7, 500)
            val clickable = ClickableLinkSpan4(ctx, url, linkText, params)
            // Span failures are caught and dropped, so the builder is always returned even if one
            // span could not be attached.
            try {
                span.setSpan(clickable, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            } catch (e: Throwable) {
            }
            val colorRes = ThemeAttrResolver2.resolveColor(R.attr.esf, ctx)
            val colorSpan = if (colorRes != null) ForegroundColorSpan(colorRes) else null
            try {
                span.setSpan(colorSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            } catch (e: Throwable) {
            }
        }
        return span
    }

    /**
     * The terms range is worked out from the end of the formatted sentence, not by searching for
     * it, so it depends on the terms string being the last thing in the format.
     */
    @JvmStatic
    fun buildGiftTermsText(
        contextProvider: Context?,
        contextClick: Context?,
        onClick: (() -> Unit)?
    ): SpannableStringBuilder {
        val regionValue = LiveSubGiftTermsRegionSetting.getValue()
        // Region values other than 0 and 1, including 2, all use the same terms string.
        val termsKey = when (regionValue) {
            0 -> R.string.ptz
            1 -> R.string.pu0
            2 -> R.string.pty
            else -> R.string.pty
        }
        val termsText = DisplayUtils3.getStringResource(termsKey)
        val fullText = DisplayUtils3.getStringFormatted(R.string.pu1, termsText)
        val span = SpannableStringBuilder(fullText)
        // With neither context there is nothing to style or click, so the unstyled sentence is
        // returned.
        if (contextClick == null && contextProvider == null) return span
        // The terms text closes the sentence, preceded by one separator character
        val termsStart = (fullText?.length ?: 0) - ((termsText?.length ?: 0) + 1)
        val termsEnd = fullText?.length ?: 0
        // The provider context is preferred, and the non-null assertion on contextClick cannot
        // fail here because the earlier check returned when both contexts were null.
        SpanUtils.applyTextStyle(contextProvider ?: contextClick!!, span, termsStart, termsEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, 8, 500)
        try {
            span.setSpan(
                ContextTermsSpanB(contextClick),
                termsStart,
                termsEnd,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        } catch (e: Throwable) {
        }
        // The color is only resolved through contextProvider, so a call with just contextClick
        // gets style and click but no color.
        val colorRes = contextProvider?.let { ThemeAttrResolver2.resolveColor(R.attr.esf, it) }
        val colorSpan = if (colorRes != null) ForegroundColorSpan(colorRes) else null
        try {
            span.setSpan(colorSpan, termsStart, termsEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        } catch (e: Throwable) {
        }
        if (onClick != null) {
            // The action span ends at termsStart - 1, so with termsStart 29 it covers indices 0 to
            // 27, leaving index 28 and the terms range outside it.
            val actionSpan = ActionClickSpanAlt(onClick)
            try {
                span.setSpan(
                    actionSpan,
                    0,
                    termsStart - 1,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            } catch (e: Throwable) {
            }
        }
        return span
    }

    @JvmStatic
    fun toPgcSession(source: PackageDetail?, pgcFlag: Boolean?): PgcSession? {
        if (source == null) return null
        return PgcSession(
            source.anchorUid,
            pgcFlag ?: source.isPgc,
            source.subscriptionScene,
            source.subscriptionSource,
            source.liveSubOnlyLiveTier,
            source.liveSubOnlyLiveMonth,
            false,
            null,
            source.pgcPackageId,
            null,
            EmptySubscribeCallback(),
            null,
            source.hasLiveSubOnlyPackageTier,
            false,
            source.entranceScene,
            source.showScene
        )
    }

    @JvmStatic
    fun openSubscribeSuccessPage(source: PackageDetail?, useHomeSuccess: Boolean?, context: Context?) {
        source ?: return
        val event = JSONObject()
        EventSender2.dispatchEvent("user_subscribe_success", event, System.currentTimeMillis(), false)
        val showPage = (source.successPageMode > 0) || useHomeSuccess == true
        if (!showPage) return
        // Example: successPageMode 1 with useHomeSuccess null picks the five-split URL, while mode
        // 2 or useHomeSuccess true picks the scheme URL, which falls back to the built-in scheme
        // when it is empty.
        val baseUrl = if (source.successPageMode != 2 && useHomeSuccess != true) {
            LiveSubscribeLynxUrl.getValue().getUser_subscribe_state_five_split()
        } else {
            LiveSubscribeLynxUrl.getValue().getUserSubscribeStateScheme().ifEmpty {
                "sslocal://webcast_lynxview?" +
                    "url=https%3A%2F%2Fcdn.example%2Flive%2Fsubscription%2Fpages%2Fuser%2Fsubscribe%2Fstate.js&" +
                    "should_full_screen=1&hide_nav_bar=1&hide_status_bar=0&hide_loading=1&trans_status_bar=0&use_spark=1&bd_hybrid_monitor_bid=example_bid%2Fsubscription"
            }
        }
        val builder = UrlBuilder8(baseUrl)
        builder.addStringParam("anchor_id", source.anchorUid)
        builder.addStringParam("log_anchor_id", source.anchorUid)
        builder.addStringParam("sec_anchor_id", source.anchorUid)
        builder.addStringParam("subscribe_state", SubscribeState2.SUBSCRIBED_NOT_EXPIRED.state)
        builder.addStringParam("show_entrance", "subscription_succeed")
        builder.addStringParam("enter_type", if (useHomeSuccess == true) "homepage" else "")
        builder.addStringParam("previous_page", "live_subscription_user_template")
        // The long and int variants take the value before the key, the reverse of addStringParam.
        builder.addLongParam(System.currentTimeMillis(), "click_time")
        builder.addStringParam("room_id", source.roomId)
        builder.addStringParam("show_entrance", source.showScene)
        builder.addStringParam("privilege_show_type", source.privilegeShowType)
        builder.addStringParam("privilege_page", source.privilegePage)
        builder.addStringParam("show_entrance", source.showScene)
        builder.addStringParam("from_sub_enter", source.fromSubEnter)
        builder.addStringParam("current_page", "user_template")
        // The flag is 1 only when subChangeScene equals the price-email string exactly, and 0
        // otherwise, including when it is null.
        builder.addIntParam(
            if (source.subChangeScene == "sub_change_price_email") 1 else 0,
            "is_price_change"
        )
        val finalUrl = builder.build()
        // The context goes through the resolver before the scheme is opened, rather than being
        // passed straight through.
        val hostContext = TouchHelper2.resolveContextOrWrapper(context, true)
        DebugTimeHelper.openScheme(hostContext, finalUrl, null)
    }

    @JvmStatic
    fun openBottomSheet(context: Context?, url: String, isSchema: Boolean, height: Int?) {
        context ?: return
        val builder = if (isSchema) {
            BuilderHelper22.forSchemaUrl(url)
        } else {
            BuilderHelper22.forUrl(url)
        }
        builder.setMode("bottom")
        builder.setSize(8, SizeUnit.DP)
        builder.setGravity("bottom")
        builder.params["show_mask"] = "1"
        builder.params["mask_bg_color"] = "0000007F"
        // height is in pixels and is turned into dp for the top margin. A null or negative height
        // leaves the margin unset.
        if (height != null && height >= 0) {
            val heightDp = DisplayUtils3.px2dp(height).toInt()
            builder.setTopMargin(heightDp, SizeUnit.DP)
        }
        val finalUrl = builder.build().toString()
        val service = ServiceLocator26.get(IHybridContainerService::class.java)
        HybridOpener.openUrl(service, context, finalUrl)
    }

    @JvmStatic
    fun resolveErrorScene(
        errorCode: Int?,
        packageCount: Int,
        pageStatus: PackagePageStatus?,
        rsp: PgcExtraCallbackData?
    ) {
        val statusCode = rsp?.statusCode
        val preCheck = rsp?.preCheckResult
        val status = pageStatus ?: PackagePageStatus(0)
        if (errorCode != null && errorCode == 4025009) {
            status.scene = SpecialScene.LATE_CALLBACK_SCENE
            status.pageStatus = "late_callback"
            status.errorStatus = "late_callback_error"
            return
        }
        // Status 5 only counts when packages exist: with zero packages it falls through to the
        // later checks. Status 6 applies whatever the package count.
        if (statusCode != null) {
            if (statusCode == 5 && packageCount > 0) {
                status.scene = SpecialScene.AUTO_RENEWAL_CANCEL_SCENE
                status.pageStatus = "renewal_cancel"
                status.errorStatus = "renewal_cancel_error"
                return
            }
            if (statusCode == 6) {
                status.scene = SpecialScene.ONHOLD_SCENE
                status.pageStatus = "on_hold"
                status.errorStatus = "on_hold_error"
                return
            }
        }
        // A null preCheck also differs from ELIGIBLE, so when the setting is enabled it lands in
        // the else branch and gives INCORRECT_PRECHECK_UNKNOWN.
        if (preCheck != PreCheckStatus.PRE_CHECK_STATUS_ELIGIBLE &&
            PGCRestructurePreCheckSettings.isEnabled()
        ) {
            val preScene = when (preCheck) {
                PreCheckStatus.PRE_CHECK_STATUS_INCORRECT_APP_STORE_ACCOUNT ->
                    SpecialScene.INCORRECT_GP_ACCOUNT
                PreCheckStatus.PRE_CHECK_STATUS_INCORRECT_ACCOUNT ->
                    SpecialScene.INCORRECT_TIKTOK_OR_GP_ACCOUNT
                PreCheckStatus.PRE_CHECK_STATUS_INCORRECT_PAYMENT_CHANNEL ->
                    SpecialScene.INCORRECT_PAYMENT_CHANNEL
                else -> SpecialScene.INCORRECT_PRECHECK_UNKNOWN
            }
            status.scene = preScene
            status.pageStatus = "multi_account"
            status.errorStatus = "multi_account_error"
            return
        }
        if (packageCount > 0) {
            status.scene = SpecialScene.NOT_SPECIAL_SCENE
            status.pageStatus = "available"
            status.errorStatus = "available"
            return
        }
        // No packages available: report where the failure came from
        val errorStatus = when {
            rsp != null && rsp.hasTemplateError -> "tpl_error"
            rsp != null && rsp.hasIapError -> "iap_error"
            else -> "unknown"
        }
        // On this final path only errorStatus changes, and scene and pageStatus keep whatever
        // values they already held.
        status.errorStatus = errorStatus
    }
}
