/*
 * Builds and sends the in-app push that shows search coin-task progress, and logs when that push
 * is shown or tapped. sendCoinTaskPush reads the task detail and the page-3 banner through
 * IncentiveTaskFacade. It then picks text, style, label and target URL by coupon type and
 * completion state, and can add a face-value badge. The result goes to an AlveVexRequest.
 * buildPushBanner and buildTaskSchemaUrl give the non-periodic content and the target URL.
 * buildTaskSchemaUrl reads IncentiveBannerUtils.hasTaskProgress for COUPON_V2.
 */
package app.ui

import android.content.Context
import android.graphics.Color
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.alvevex.api.model.AlveVexConfig
import com.ss.android.ugc.aweme.alvevex.api.model.AlveVexMessage
import com.ss.android.ugc.aweme.alvevex.api.model.AlveVexUITemplate
import com.ss.android.ugc.aweme.search.incentivetask.config.SearchIncentivePendantTaskConfig
import com.ss.android.ugc.aweme.search.incentivetask.model.IncentiveBannerInfo
import com.ss.android.ugc.tiktok.lite.R
import java.util.Collections

object SearchIncentivePushHandler : EmptyAlveVexListener() {
    /**
     * Nothing is sent when either the task detail or the page-3 banner is missing.
     */
    fun sendCoinTaskPush(context: Context, isCounted: Boolean, word: String?) {
        val detail = IncentiveTaskFacade.getDetailInfo() ?: return
        val bannerInfo = IncentiveTaskFacade.getBannerInfo(3) ?: return

        // The periodic (v2) path needs both gates and a detail of type "periodic_task"; otherwise
        // completion means finishedCount reached totalCount.
        val useV2 = ABTestGate.isEnabled() && SearchAutoPlayGate.isEnabled() &&
            detail.taskType == "periodic_task"
        val isPeriodicCompleted = if (useV2) {
            IncentiveTaskUtils.getFinishState(detail)?.allFinished == true
        } else {
            detail.finishedCount >= detail.totalCount
        }
        // A dedicated finished-task URL is looked up only for a completed periodic task; every
        // other case leaves it null, so the banner's own schema is used.
        val taskFinishedSchemaUrl =
            if (useV2 && isPeriodicCompleted) {
                IncentiveTaskRepository.getCachedResponse(IncentiveTaskType.COUPON_V2)
                    ?.taskPageTitle?.taskFinishedSchema
            } else null

        // Three cases: a coupon type other than COUPON_V2 and COUPON_V2 without the v2 path both
        // use buildPushBanner; only COUPON_V2 on the v2 path builds day-based content.
        var pushData = if (IncentiveTaskFacade.getCouponType() != IncentiveTaskType.COUPON_V2) {
            buildPushBanner(
                context,
                isCoupon = detail.finishedCount >= detail.totalCount,
                taskFinishedSchema = taskFinishedSchemaUrl,
                bannerInfo = bannerInfo,
                isCounted = isCounted,
                word = word
            )
        } else if (useV2) {
            // On this path useV2 is true, and the non-null assertion expects getFinishState to
            // return a state for the periodic detail.
            val finishState = IncentiveTaskUtils.getFinishState(detail)!!
            if (finishState.dayFinished) {
                val allFinished = finishState.allFinished
                val totalDay = detail.totalDay ?: 0
                val finishDay = detail.finishDay ?: 0
                // Text falls back in order of specificity through firstNonEmpty, so a missing
                // variant uses the next one listed, and "" when all are empty.
                val finishText = when {
                    allFinished -> firstNonEmpty(
                        bannerInfo.taskFinishedAllIconText,
                        bannerInfo.taskFinishedIconText,
                        bannerInfo.taskInProcessIconText
                    )
                    // Example: totalDay 7 and finishDay 6 pick the one-day-away text; a totalDay
                    // of 0 skips this case.
                    totalDay > 0 && finishDay == totalDay - 1 -> firstNonEmpty(
                        bannerInfo.taskFinishedOneDayAwayIconText,
                        bannerInfo.taskFinishedIconText,
                        bannerInfo.taskInProcessIconText
                    )
                    else -> firstNonEmpty(
                        bannerInfo.taskFinishedIconText,
                        bannerInfo.taskInProcessIconText
                    )
                }
                // Only a fully completed periodic task gets style 3, the label and a rebuilt URL;
                // finishing just today's part keeps style 0 and the plain banner URL.
                if (isPeriodicCompleted) {
                    IncentivePushData(
                        imgUrl = bannerInfo.imgUrl,
                        text = SearchHighlightUtils.highlightKeyword(context, finishText),
                        style = 3,
                        label = context.getString(R.string.rqb),
                        schemaUrl = buildTaskSchemaUrl(
                            if (taskFinishedSchemaUrl == null || !SchemaUrlValidator.isValid(taskFinishedSchemaUrl)) {
                                bannerInfo.schemaUrl
                            } else {
                                taskFinishedSchemaUrl
                            },
                            word,
                            isCounted
                        )
                    )
                } else {
                    IncentivePushData(
                        imgUrl = bannerInfo.imgUrl,
                        text = SearchHighlightUtils.highlightKeyword(context, finishText),
                        style = 0,
                        label = null,
                        schemaUrl = bannerInfo.schemaUrl
                    )
                }
            } else {
                // Today's part not yet finished: always the in-process text.
                IncentivePushData(
                    imgUrl = bannerInfo.imgUrl,
                    text = SearchHighlightUtils.highlightKeyword(
                        context,
                        bannerInfo.taskInProcessIconText
                    ),
                    style = 0,
                    label = null,
                    schemaUrl = bannerInfo.schemaUrl
                )
            }
        } else {
            buildPushBanner(
                context,
                isCoupon = detail.finishedCount >= detail.totalCount,
                taskFinishedSchema = taskFinishedSchemaUrl,
                bannerInfo = bannerInfo,
                isCounted = isCounted,
                word = word
            )
        }

        // 面额角标仅在周期任务模式下展示
        val rewardVoucher = if (useV2) detail.rewardVoucher else null
        // The badge is created only for a face value made entirely of digits; an empty or
        // non-digit value gives no badge.
        val badge: TuxTextView? = rewardVoucher?.faceValue?.takeIf { str ->
            if (str.isEmpty()) return@takeIf false
            for (c in str) {
                if (!c.isDigit()) return@takeIf false
            }
            true
        }?.let { faceValue ->
            TuxTextView(context).apply {
                gravity = android.view.Gravity.CENTER
                setTuxFont(72)
                val textColor = ThemeAttrResolver.resolveInteger(R.attr.e5, context) ?: Color.WHITE
                setTextColor(textColor)
                textSize = 10f
                setIncludeFontPadding(false)
                setLetterSpacing(-0.01f)
                // 优先使用资源中的行高，读取失败时回退到当前行高
                val lineHeightPx = runCatching {
                    context.resources.getDimensionPixelSize(R.dimen.ae6)
                }.getOrDefault(lineHeight)
                if (lineHeightPx > 0) {
                    TextViewUtils.setLineHeight(this, lineHeightPx)
                }
                val textStrokeColor = ThemeAttrResolver.resolveInteger(R.attr.yl, context) ?: Color.TRANSPARENT
                setShadowLayer(0.413f, 0f, 0.413f, textStrokeColor)
                // The literal dollar sign is placed before the value, e.g. "5" shows as "$5".
                text = "$$faceValue"
            }
        }

        // When the pendant config is missing, the toast duration falls back to 3.
        val pushToastTime = SearchIncentivePendantTaskConfig.getConfigData()?.taskToastDurationTime ?: 3
        val pushConfig = AlveVexConfig(0L, null, 0, null, pushToastTime)

        val avatarUrl = Collections.singletonList(pushData.imgUrl)
        // With a badge, the same padding value 32 is passed in both badge padding slots; without
        // one both are 0.
        val badgePadding = if (badge != null) 32 else 0
        val model = AlveVexUITemplate(
            0, null, 0, 0, 0, 0, null, avatarUrl, null, null, null, null,
            null, null, null, 32, 32, 0.0f, 0.0f, null, 20, 20, null, false, -3, 3, badge, badgePadding, badgePadding,
            0, false, 0, 0, 0, 0,
            0, null, null, null, pushData.text, 2, null, pushData.style, pushData.label, null, 36, 48, 4, 0, null,
            null, 0.5f, null, true, 0,
            null, null, pushData.schemaUrl, 12, null, null, null, null, null, 0
        )

        val event = "click_push_search_coin_task"
        val tags = mapOf(Pair("business_tag", "search"))

        // The event key and the search business tag go with the request, and the listener
        // callbacks below log the matching show and click events.
        AlveVexRequest(
            uiTemplateType = 1003,
            eventKey = event,
            config = pushConfig,
            model = model,
            tags = tags
        ).send()
    }

    /**
     * isCoupon selects finished content (style 3, label, rebuilt URL) versus in-progress content
     * (style 0, raw banner URL). COUPON_V2 uses the icon-text variants, other types the plain
     * text.
     */
    fun buildPushBanner(
        context: Context, isCoupon: Boolean,
        taskFinishedSchema: String?,
        bannerInfo: IncentiveBannerInfo,
        isCounted: Boolean,
        word: String?
    ): IncentivePushData {
        return if (isCoupon) {
            val finalSchema = buildTaskSchemaUrl(
                if (taskFinishedSchema == null || !SchemaUrlValidator.isValid(taskFinishedSchema)) {
                    bannerInfo.schemaUrl
                } else {
                    taskFinishedSchema
                },
                word,
                isCounted
            )

            IncentivePushData(
                imgUrl = bannerInfo.imgUrl,
                text = SearchHighlightUtils.highlightKeyword(
                    context,
                    if(IncentiveTaskFacade.getCouponType() == IncentiveTaskType.COUPON_V2) {
                        bannerInfo.taskFinishedIconText
                    }else {
                        bannerInfo.taskFinishedText
                    }
                ),
                style = 3,
                label = context.getString(R.string.rqb),
                schemaUrl = finalSchema
            )
        } else {
            IncentivePushData(
                imgUrl = bannerInfo.imgUrl,
                text = SearchHighlightUtils.highlightKeyword(
                    context,
                    if(IncentiveTaskFacade.getCouponType() == IncentiveTaskType.COUPON_V2) {
                        bannerInfo.taskInProcessIconText
                    }else {
                        bannerInfo.taskInProcessText
                    }
                ),
                style = 0,
                label = null,
                schemaUrl = bannerInfo.schemaUrl
            )
        }
    }

    override fun onPushShown(message: AlveVexMessage) {
        SearchIncentiveStatics.logInAppPushShow("search_coin_iap")
    }

    override fun onPushAction(action: Int, message: AlveVexMessage) {
        SearchIncentiveStatics.logInAppPushClick("search_coin_iap")
    }

    /**
     * Returns the first argument that is neither null nor empty, or "" when none is.
     */
    fun firstNonEmpty(vararg values: String?): String {
        for (v in values) {
            if (!v.isNullOrEmpty()) return v
        }
        return ""
    }

    /**
     * COUPON_V2 URLs are not validated; they get terms, version and entry parameters appended.
     * Other URLs are validated and rebuilt, and an invalid one yields "".
     */
    fun buildTaskSchemaUrl(
        schemaUrl: String,
        keyword: String?,
        isKeywordFilled: Boolean
    ): String {
        if (IncentiveTaskFacade.getCouponType() == IncentiveTaskType.COUPON_V2) {
            // The terms flag reflects hasTaskProgress, so a user with progress or accepted terms
            // gets "1".
            val taskAccepted = IncentiveBannerUtils.hasTaskProgress(IncentiveTaskType.COUPON_V2)
            return UriProtector.parse(schemaUrl)
                .buildUpon()
                .appendQueryParameter("has_terms_accepted", if (taskAccepted) "1" else "0")
                .appendQueryParameter("task_version", "v_us_op")
                .appendQueryParameter("enter_from", "general_search")
                .appendQueryParameter("enter_type", "push")
                .build()
                .toString()
        } else {
            if (SchemaUrlValidator.isValid(schemaUrl)) {
                val uri = UriProtector.parse(schemaUrl)
                // The query is cleared and rebuilt name by name, with each name taking the value
                // getQueryParameter returns for it.
                val builder = uri.buildUpon().clearQuery()
                for (key in UriProtector.getQueryParameterNames(uri)) {
                    if (key == "keyword" && isKeywordFilled) {
                        builder.appendQueryParameter(key, keyword)
                    } else {
                        builder.appendQueryParameter(
                            key,
                            UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(
                                uri,
                                key
                            )
                        )
                    }
                }
                // An existing in_single_stack value is kept; the parameter is added only when
                // absent.
                if (!UriProtector.getQueryParameterNames(uri).contains("in_single_stack")) {
                    builder.appendQueryParameter("in_single_stack", "true")
                }
                return builder.build().toString()
            }
            return ""
        }
    }
}
