/*
 * Binds and drives the POI re-tag banner on a video item, choosing between an experiment style and
 * a classic style on each bind. bind finds the views, checks whether re-tagging may be offered,
 * then wires icons, text and click listeners for the chosen style. A banner show is logged once
 * per resume cycle, and only when three flags agree: the page is resumed, a banner has been bound,
 * and no show has been logged yet. onPause and onRelease count an entrance show in PoiReTagStore
 * whenever the root is visible. Clicks lead to openPoiSearchPage, which routes to POI search and
 * logs entry, or to dismissBanner, which raises a close counter.
 */
package app.ui

import Y.ACListenerS28S1300000_22
import Y.ARunnableS13S0400000_5
import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.bytedance.router.SmartRouter
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.feed.model.authorUid
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.poi.PoiMobParam
import com.ss.android.ugc.aweme.poi.PoiReTagInfo
import com.ss.android.ugc.aweme.poi.RecPoiItemModel
import com.ss.android.ugc.aweme.poi.anchor.IPoiAnchorService
import com.ss.android.ugc.aweme.poi_api.experiment.PoiPublishRetagOptimizationExperiment
import com.ss.android.ugc.aweme.poi_api.experiment.PoiReTagEntranceOptExperiment
import com.ss.android.ugc.aweme.poi_api.experiment.PoiReTagUIExperiment
import com.ss.android.ugc.aweme.poi_api.service.IPoiService
import com.ss.android.ugc.feed.platform.cell.IComponentStatus
import com.ss.android.ugc.tiktok.lite.R
import java.util.HashMap
import java.util.LinkedHashMap
import kotlin.Pair

/**
 * 视频 item 上的 POI 补标（re-tag）入口 banner：懒绑定视图、展示、点击跳转与埋点。
 */
class SceneHost2 : VideoItemListener2 {

    /**
     * Root whose visibility decides whether onPause and onRelease record an entrance show.
     */
    @JvmField var bannerRoot: ViewGroup? = null
    @JvmField var titleView: TuxTextView? = null
    @JvmField var negativeLayout: FrameLayout? = null
    @JvmField var iconView: TuxIconView? = null
    @JvmField var closeIcon: TuxIconView? = null
    /**
     * Set by onStart and cleared by onPause; gates both show logging and the onRelease record.
     */
    @JvmField var isResumed = false
    /**
     * Set only by bind once a style is chosen and its service is available; never reset here.
     */
    @JvmField var isBannerReady = false
    /**
     * Cleared on each onStart, so every resume can log one show.
     */
    @JvmField var hasLoggedShow = false
    /**
     * The most recent params from bind, read by onStart, daysSincePost and logBannerShow.
     */
    @JvmField var itemParams: VideoItemParams? = null
    @JvmField var bannerLayout: ConstraintLayout? = null
    @JvmField var actionTextView: TuxTextView? = null
    @JvmField var subtitleView: TuxTextView? = null
    @JvmField var positiveLayout: FrameLayout? = null

    /**
     * If the item still qualifies, a show is logged, which only succeeds when bind has already set
     * isBannerReady; otherwise the root is hidden.
     */
    override fun onStart() {
        isResumed = true
        hasLoggedShow = false
        if (PoiRetagHelper.canShowReTag(itemParams?.aweme)) {
            logBannerShow(itemParams?.aweme)
        } else {
            bannerRoot?.let { ViewUtils5.setVisibility(View.GONE, it) }
        }
    }

    override fun bind(view: View, params: VideoItemParams) {
        // Each view is looked up only while its field is null, so the first lookup result is kept
        // on later binds.
        bannerRoot = bannerRoot ?: view.findViewById(R.id.qmn)
        titleView = titleView ?: view.findViewById(R.id.qmo)
        negativeLayout = negativeLayout ?: view.findViewById(R.id.qml)
        iconView = iconView ?: view.findViewById(R.id.qmm)
        closeIcon = closeIcon ?: view.findViewById(R.id.qmk)
        bannerLayout = bannerLayout ?: view.findViewById(R.id.qf9)
        actionTextView = actionTextView ?: view.findViewById(R.id.qf_)
        subtitleView = subtitleView ?: view.findViewById(R.id.qf8)
        positiveLayout = positiveLayout ?: view.findViewById(R.id.qf7)

        // Stored before the eligibility check, so later logging and day counts use this item even
        // when the banner is hidden.
        itemParams = params
        if (!PoiRetagHelper.canShowReTag(params.aweme)) {
            bannerRoot?.let { ViewUtils5.setVisibility(View.GONE, it) }
            return
        }

        val poiReTagInfo: PoiReTagInfo? = params.aweme.poiReTagInfo
        // The experiment style needs non-null info, showPoiReTagBanner() true and a non-null,
        // non-empty recommendation list; for example, an empty list falls back to the classic
        // style.
        val showExpStyle = if (poiReTagInfo != null) {
            val shouldShowBanner = poiReTagInfo.showPoiReTagBanner()
            val recPoiList: List<RecPoiItemModel>? = poiReTagInfo.poiReTagRecPoiList
            val hasRecPoiList = recPoiList != null && !recPoiList.isEmpty()
            // The string returned by release is discarded here.
            StringBuilderPool.release(StringBuilderPool.obtain().append("needShowExpStyleBanner aid:").append(params.aweme.aid)
                .append(",shouldShowBanner:").append(shouldShowBanner).append(",hasRecPoiList:").append(hasRecPoiList))
            shouldShowBanner && hasRecPoiList
        } else {
            false
        }

        if (showExpStyle) {
            // 实验样式 banner
            StringBuilderPool.release(StringBuilderPool.obtain().append("tryShowExpStyle aid:").append(params.aweme.aid))
            // Without the anchor service, bind returns before isBannerReady is set and before any
            // view is changed.
            val service = pluggableSpi(IPoiService::class.java) as IPoiAnchorService?
            if (service == null) {
                return
            }
            // Set before logBannerShow below, so the show is logged at once if the page is already
            // resumed.
            isBannerReady = true
            // The root stays invisible here; setTextWithSpan is what makes it visible.
            bannerRoot?.let { ViewUtils5.changeVisibility(View.INVISIBLE, it) }
            ViewVisibilityUtils.show(bannerLayout)
            ViewVisibilityUtils.hide(titleView)
            val firstPoiName = params.aweme.poiReTagInfo?.firstPoiName ?: ""

            // Both layouts are registered with their click status only when the IComponentStatus
            // service exists.
            val status = pluggableSpi(IComponentStatus::class.java)
            if (status != null) {
                negativeLayout?.let { status.setComponentClickStatusExperimental(it, ClickStatus.NEGATIVE) }
                positiveLayout?.let { status.setComponentClickStatusExperimental(it, ClickStatus.POSITIVE) }
            }
            iconView?.let {
                val builder = IconDrawableBuilder()
                builder.iconRes = service.getIconResByABExp(true)
                builder.tintColorRes = R.attr.e5
                it.setTuxIcon(builder)
            }
            // The aweme is passed so the first POI id and collect info are included in the show
            // event.
            logBannerShow(params.aweme)

            val aweme = params.aweme
            val eventType = params.mEventType
            negativeLayout?.let { ViewUtils5.bindClick(ClickListenerSpan(this, aweme, eventType), it) }

            val themedContext = TuxThemeContext(AppContextHolder.context, R.style.y5)
            subtitleView?.let {
                val color = ThemeAttrUtils.resolveColor(R.attr.a0x, themedContext)
                it.setTextColor(color ?: R.attr.a0x)
            }

            val bannerAweme = params.aweme
            val bannerPoiReTagInfo = params.aweme.poiReTagInfo
            // Falls back to "" when there is no first POI name.
            var poiName = ""
            params.aweme.poiReTagInfo?.firstPoiName?.let { poiName = it }
            positiveLayout?.let {
                ViewVisibilityUtils.show(it)
                ViewUtils5.bindClick(PoiReTagBannerClickListener(params, bannerAweme, this, bannerPoiReTagInfo, poiName, it), it)
            }

            // The display text is the formatted template plus the suffix, while the highlight is
            // the formatted part alone. Both go to the layout listener together with the POI name.
            actionTextView?.let { textView ->
                val context: Context? = bannerRoot?.context
                val template = context?.resources?.getString(R.string.m5d)
                val suffix = context?.resources?.getString(R.string.m5f)
                val formatted = ResStringFormatter.format(template, firstPoiName)
                val pair = Pair(StringBuilderPool.release(StringBuilderPool.obtain().append(formatted).append(suffix)), formatted.toString())
                val displayText = pair.first
                val highlightText = pair.second
                textView.text = displayText
                val layoutListener = BannerTextLayoutListener(textView, displayText, firstPoiName, this, highlightText)
                ViewUtils5.addGlobalLayoutListener(textView.viewTreeObserver, layoutListener)
            }
            // The early return keeps the classic branch below from also running.
            return
        }

        // 传统样式 banner
        isBannerReady = true
        logBannerShow(null)
        // Unlike the experiment style, the root is made visible at once.
        bannerRoot?.let { ViewUtils5.setVisibility(View.VISIBLE, it) }
        ViewVisibilityUtils.hide(bannerLayout)
        ViewVisibilityUtils.show(titleView)

        val aweme = params.aweme
        val eventType = params.mEventType

        val titleRef = ValueBox<String>()
        // Falls back to "" when the root, its context or resources are missing.
        titleRef.element = bannerRoot?.context?.resources?.getString(R.string.q5u) ?: ""
        val textRef = ValueBox<String>()
        var bannerText = ""
        val poiReTagText = aweme.poiReTagText
        // Server-provided text wins; otherwise the resource is chosen by the experiment flag,
        // where null counts as false.
        if (!poiReTagText.isNullOrEmpty()) {
            bannerText = aweme.poiReTagText
        } else {
            val resId = if (PoiPublishRetagOptimizationExperiment.config.retagProfileBannerNewText == true)
                R.string.q3t else R.string.q5z
            bannerRoot?.context?.resources?.getString(resId)?.let { bannerText = it }
        }
        textRef.element = bannerText

        iconView?.let {
            val builder = IconDrawableBuilder()
            builder.iconRes = (ServiceManager.get().getService(IPoiService::class.java) as IPoiAnchorService)
                .getIconResByABExp(true)
            builder.tintColorRes = R.attr.e5
            it.setTuxIcon(builder)
        }
        closeIcon?.let {
            val builder = IconDrawableBuilder()
            builder.iconRes = R.raw.icon_x_mark
            builder.tintColorRes = R.attr.e5
            it.setTuxIcon(builder)
        }

        // A trailing space is appended before the text reaches the pre-draw runnable.
        textRef.element = textRef.element + " "
        // Runs once the title view is about to draw, when its size is known.
        titleView?.let { ViewPreDrawUtils.runOnPreDraw(it, ARunnableS13S0400000_5(titleRef, it, textRef, it, 4)) }

        // 状态登记
        val svc = ServiceManager.get().getService(IComponentStatus::class.java)
        negativeLayout?.let { svc.setComponentClickStatusExperimental(it, ClickStatus.NEGATIVE) }
        // In the classic style the whole root counts as the positive area, not positiveLayout.
        bannerRoot?.let { svc.setComponentClickStatusExperimental(it, ClickStatus.POSITIVE) }

        negativeLayout?.let { ViewUtils5.bindClick(ClickListenerSpan(this, aweme, eventType), it) }
        bannerRoot?.let { ViewUtils5.setClickListener(it, ACListenerS28S1300000_22(this, params, aweme, eventType, 2)) }
    }

    /**
     * Only a VISIBLE root counts, so an experiment banner still INVISIBLE, or a GONE banner,
     * records nothing.
     */
    override fun onPause() {
        isResumed = false
        bannerRoot?.takeIf { it.visibility == View.VISIBLE }?.let {
            PoiReTagStore.recordEntranceShow()
        }
    }

    /**
     * Returns the passed days as a string, or "" when there is no item or create time.
     */
    fun daysSincePost(): String {
        return itemParams?.aweme?.createTime?.let {
            TimeUtils4.getInstance().passedDaysAfterPost(it).toString()
        } ?: ""
    }

    /**
     * The banner is hidden and the clicked aid saved ("" when null) before routing, so returning
     * to the item finds it already hidden.
     */
    fun openPoiSearchPage(params: VideoItemParams, showRecPoiReTagBanner: Boolean) {
        val aweme = params.aweme
        val eventType = params.mEventType

        bannerRoot?.let { ViewUtils5.setVisibility(View.GONE, it) }
        StringBuilderPool.release(StringBuilderPool.obtain().append("openSearchPoiPage store aid: ").append(aweme.aid))
        PoiReTagStore.saveClickedAid(aweme.aid ?: "")

        val afterPostDays = daysSincePost()
        val context = bannerRoot?.context
        val smartRoute = SmartRouter.buildRoute(context, "//poi/search").apply {
            withParam("page_scene", PoiEnterScene.POI_RE_TAG)
            withParam("aid", aweme.aid)
            withParam("enable_preload", true)

            val extraInfo: HashMap<String, String> = LinkedHashMap()
            extraInfo["retag_enter_method"] = "video"
            extraInfo["post_after_days"] = daysSincePost()
            // Recommended POI ids are sent only for the recommended-banner path and only when the
            // list is non-empty.
            if (showRecPoiReTagBanner) {
                aweme.poiReTagInfo?.recPoiIdList?.let {
                    if (it.isNotEmpty()) extraInfo["rec_poi_id_list"] = it
                }
            }
            withParam("poi_mob_param", PoiMobParam(null, null, null, null, eventType ?: "", aweme.awemeType,
                null, "", false, 0, extraInfo, null, null, null))
            withParam("retag_enter_method", "video")
            withParam("after_post_days", afterPostDays)
            withParam("show_rec_poi_re_tag_banner", showRecPoiReTagBanner)
        }
        smartRoute.open(113)

        val mobParams: HashMap<String, String> = LinkedHashMap()
        mobParams["enter_from"] = eventType ?: ""
        mobParams["enter_method"] = "click_re_tag_entrance"
        val awemeType: Int? = params.aweme.awemeType
        // A null awemeType becomes the string "null" here.
        mobParams["aweme_type"] = awemeType.toString()
        mobParams["retag_enter_method"] = "video"
        val poiService = pluggableSpi(IPoiService::class.java)
        // Common params are merged after the fixed keys and overwrite any shared key; the helper
        // params added last override both.
        val commonParams: Map<String, String> = poiService?.getCommonMobParams() ?: LinkedHashMap()
        mobParams.putAll(commonParams)
        // after_post_days is added only when daysSincePost is non-empty.
        ParamUtils2.putIfNotEmpty(mobParams, "after_post_days", daysSincePost())
        mobParams.putAll(PoiMobParamsHelper.buildParams(null, "enter_poi_search"))
        EventTracker43.trackEvent("enter_poi_search", mobParams)
    }

    /**
     * Sets the text with the font and an optional span, then reveals the root.
     */
    fun setTextWithSpan(view: TuxTextView, text: String, start: Int, end: Int) {
        try {
            StringBuilderPool.release(StringBuilderPool.obtain().append("setTextOnGlobalLayout textToDisplay:").append(text))
            view.setTuxFont(62)
            val spannableString = SpannableString(text)
            // The span is applied only when both start and end are above zero, so a highlight
            // starting at index 0 gets no span.
            if (end > 0 && start > 0) {
                // An out-of-range span is swallowed, and the text still shows without it.
                runCatching {
                    spannableString.setSpan(FontAttrSpan(63, false), start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                }
            }
            view.text = spannableString
            view.requestLayout()
            view.invalidate()
            bannerRoot?.let { ViewVisibilityUtils.show(it) }
        } catch (e: Exception) {
            ViewVisibilityUtils.show(view)
            bannerRoot?.let { ViewVisibilityUtils.show(it) }
        }
    }

    /**
     * Both branches end by hiding the root.
     */
    fun dismissBanner() {
        if (PoiReTagEntranceOptExperiment.isEnabled()) {
            if (PoiReTagEntranceOptExperiment.isEnabled()) {
                // With the entrance experiment on, a per-user close count (starting at 0) grows by
                // one on every dismissal.
                val closeTimes = PoiReTagStore.getKeva().getInt(PoiReTagStore.userKey("key_poi_re_tag_entrance_close_time"), 0)
                PoiReTagStore.getKeva().storeInt(PoiReTagStore.userKey("key_poi_re_tag_entrance_close_time"), closeTimes + 1)
            }
        } else {
            // Otherwise a per-user count map is saved as JSON, and it grows only while below
            // closeMaxTimes (default 2). For example, a count of 1 becomes 2, while a count of 2
            // stays unchanged.
            val map = PoiReTagStore.getCloseCountMap()
            val ct = PoiReTagStore.getCloseCount()
            val config = PoiReTagUIExperiment.config.value
            if (ct < (config?.closeMaxTimes ?: 2)) {
                map[(ServiceLocator31.getUserService() as CurrentUserProvider).curUserId] = ct + 1
                PoiReTagStore.getKeva().storeString("key_poi_re_tag_show_entrance_count",
                    GsonProtectorUtils.toJson(GsonProviderHolder.getInstance().gson, map))
            }
        }
        bannerRoot?.let { ViewUtils5.setVisibility(View.GONE, it) }
    }

    /**
     * Author, aid and type come from itemParams, while the POI fields come from the passed aweme
     * and are used only when its info says to show the banner.
     */
    fun logBannerShow(aweme: Aweme?) {
        if (isResumed && isBannerReady && !hasLoggedShow) {
            val afterPostDays = daysSincePost()
            val show = aweme?.poiReTagInfo?.showPoiReTagBanner() == true
            val enterMethod = itemParams?.mEventType ?: ""
            val authorUid = itemParams?.aweme?.authorUid
            val aid = itemParams?.aweme?.aid
            val awemeType = itemParams?.aweme?.awemeType
            val rawPoiReTagInfo = aweme?.poiReTagInfo
            val effectivePoiReTagInfo = if (show) rawPoiReTagInfo else null
            val firstPoiId = effectivePoiReTagInfo?.firstPoiId
            // When show is false, collect info is logged as "" rather than null.
            val firstCollectInfo = if (show) aweme?.poiReTagInfo?.firstCollectInfo else ""
            val params = PoiReTagEventLogger.buildExtraParams(aweme, null)

            PoiReTagEventLogger.logBannerShow(awemeType, enterMethod, authorUid, aid, afterPostDays,
                "video", firstPoiId, firstCollectInfo, params)

            // Later binds or onStart calls within the same resume no longer log a show.
            hasLoggedShow = true
        }
    }

    /**
     * Because onPause clears isResumed, a release after a pause records nothing, so the entrance
     * is not counted twice.
     */
    override fun onRelease() {
        if (isResumed) {
            bannerRoot?.takeIf { it.visibility == View.VISIBLE }?.let {
                PoiReTagStore.recordEntranceShow()
            }
        }
    }
}
