/*
 * Adapts a showcase anchor to the anchor item callbacks. bindAnchor stores the page context,
 * video, session and showcase content, fills the shared tracking parameters and picks the single
 * or multi anchor page type. The lifecycle, exposure, position and click callbacks then log view
 * and click events with that page type or with the photo detail page type. createView asks the
 * anchor dependency service to build the item view, passing callbacks bound to this item. The
 * getters fall back to empty strings or an all-null content when nothing has been bound.
 */
package app.ui

import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import com.ss.android.ugc.aweme.ecommerce.dependency.anchor.AnchorDependencyService
import com.ss.android.ugc.aweme.ecommerce.model.ShowcaseContent
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.anchor.IAnchorDependencyService
import com.ss.android.ugc.aweme.feed.model.AnchorCommonStruct
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.isPhotoMode
import kotlin.jvm.internal.AwS137S1100000_29
import kotlin.jvm.internal.AwS556S0100000_29
import app.ecommerce.clicks.AjS491S0200000_29

/**
 * All fields stay null until bindAnchor runs, so callbacks made before it report with null values.
 */
class ShowcaseAnchorItem : AnchorViewCallback {
    var aweme: Aweme? = null

    var pageContext: MusicPageContext? = null

    var sessionId: String? = null

    var content: ShowcaseContent? = null

    /**
     * This default holds until bindAnchor replaces it based on whether the video is single-anchor.
     */
    var pageType: String = "video_shop_showwindow_single_anchor"

    /**
     * Logs the view and entrance-show pair, using whatever page type is current when it runs.
     */
    override fun onCreate() {
        EventLogger.logEvent(
            "tiktok_video_anchor_view",
            AwS137S1100000_29(null, this.pageType, 8)
        )
        EventLogger.logEvent(
            "tiktokec_shop_entrance_show",
            AwS137S1100000_29(null, this.pageType, 10)
        )
    }

    override fun onDismiss() {
    }

    override fun onReset() {
    }

    /**
     * Exposure logs only the view event and passes the given log params.
     */
    override fun onExpose(logPb: EventParams3) {
        EventLogger.logEvent(
            "tiktok_video_anchor_view",
            AwS137S1100000_29(logPb, this.pageType, 8)
        )
    }

    override fun getViewType(): Int {
        return 1
    }

    /**
     * Reports the click with the bound state, then logs the click and entrance-click events for
     * the current page type.
     */
    override fun onClick(logPb: EventParams3) {
        ShowcaseHelper.reportAnchorClick(pageContext?.params, content, aweme, sessionId, false)
        EventLogger.logEvent("tiktok_video_anchor_click", AwS137S1100000_29(logPb, pageType, 7))
        EventLogger.logEvent("tiktokec_shop_entrance_click", AwS137S1100000_29(logPb, pageType, 9))
    }

    override fun onStart() {
    }

    /**
     * Never returns null. Without bound content it returns an instance with every field null.
     */
    override fun getShowcaseContent(): ShowcaseContent {
        return this.content
            ?: ShowcaseContent(
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null
            )
    }

    override fun bindAnchor(pageContext: MusicPageContext, struct: AnchorCommonStruct?) {
        this.pageContext = pageContext
        this.aweme = pageContext.aweme
        this.sessionId = pageContext.sessionId
        val showcaseContent = ShowcaseHelper.getShowcaseContent(struct)
        this.content = showcaseContent
        // This map belongs to the reporter, not to this item, so values written here remain for
        // later readers and overwrite earlier ones.
        val trackParams = ShowcaseEntranceReporter.trackParams
        val aweme = pageContext.aweme
        val baseParams = mutableMapOf<String, Any>()
        baseParams["EVENT_ORIGIN_FEATURE"] = "TEMAI"
        if (aweme != null) {
            baseParams.putAll(AnchorTrackHelper.getAnchorCommonTraceParam(aweme))
            // Photo-mode videos are tagged 150 and all others 0.
            baseParams["aweme_type"] = when {
                isPhotoMode(aweme) -> 150
                else -> 0
            }
            baseParams.putAll(AnchorTrackHelper.getAnchorToggleCommonParam(aweme))
        }
        // Shop fields are added only when content exists. A missing seller id becomes an empty
        // shop_id, and parsed daInfo entries can overwrite shop_id and is_ecom.
        if (showcaseContent != null) {
            val shopParams = mutableMapOf<String, Any>()
            shopParams["shop_id"] = showcaseContent.sellerId ?: ""
            shopParams["is_ecom"] = 1
            shopParams.putAll(LaneParamsJson.parseJsonToMap(showcaseContent.daInfo))
            baseParams.putAll(shopParams)
        }
        baseParams["is_single_anchor"] = if (ShowcaseHelper.isSingleAnchor(aweme)) "yes" else "no"
        // Base params go in first, so the entry keys set next win over any same-named key. Both
        // entry keys take the session id or an empty string.
        trackParams.putAll(baseParams)
        trackParams["enter_from"] = pageContext.sessionId ?: ""
        trackParams["source_previous_page"] = pageContext.sessionId ?: ""
        // anchor_tag is written only when the content carries a tag. Otherwise any earlier value
        // in the shared map stays.
        showcaseContent?.ecAnchorInfo?.daAnchorTag?.let {
            trackParams["anchor_tag"] = it
        }
        this.pageType = when {
            ShowcaseHelper.isSingleAnchor(this.aweme) -> "video_shop_showwindow_single_anchor"
            else -> "video_shop_showwindow_multi_anchor"
        }
    }

    override fun onStop() {
    }

    override fun getAnchorId(): String {
        return content?.groupId ?: ""
    }

    override fun getTitle(): String {
        return content?.shopShowcaseTitle ?: ""
    }

    override fun getIconRes(): Int {
        return ShowcaseHelper.getIconResIdForType(AnchorSettings.getAnchorType(this.aweme))
    }

    override fun getRawTitle(): String? {
        return this.content?.shopShowcaseTitle
    }

    override fun setPosition(index: Int) {
        // Rank is one-based, so position 0 is stored as "1".
        val index2 = index + 1
        ShowcaseEntranceReporter.trackParams.also { map ->
            map.put("rank", index2.toString())
        }
        // Showing at a position always logs with the photo detail page type, not the bound page
        // type.
        EventLogger.logEvent(
            "tiktok_video_anchor_view",
            AwS137S1100000_29(null, "video_shop_showwindow_photo_detail_single_anchor", 8)
        )
        EventLogger.logEvent(
            "tiktokec_shop_entrance_show",
            AwS137S1100000_29(null, "video_shop_showwindow_photo_detail_single_anchor", 10)
        )
    }

    override fun onPhotoDetailClick() {
        ShowcaseHelper.reportAnchorClick(
            pageContext?.params,
            this.content,
            this.aweme,
            this.sessionId,
            false
        )
        // The click event uses the photo detail page type, while the entrance-click event below
        // uses the bound page type.
        EventLogger.logEvent(
            "tiktok_video_anchor_click",
            AwS137S1100000_29(null, "video_shop_showwindow_photo_detail_single_anchor", 7)
        )
        EventLogger.logEvent(
            "tiktokec_shop_entrance_click",
            AwS137S1100000_29(null, this.pageType, 9)
        )
    }

    override fun createView(parent: ViewGroup): View? {
        // Resolve the anchor dependency service, through the monster plugin when it is enabled
        val anchorHostService: IECommerceHostService?
        if (MonsterPluginConfig.isEnabled()) {
            ECommerceHostContext.ensureInitialized()
            val elapsedRealtime = SystemClock.elapsedRealtime()
            anchorHostService = AnchorDependencyService.createIAnchorDependencyServicebyMonsterPlugin(false)
            ServiceLoadMonitor.report(
                elapsedRealtime,
                1,
                IAnchorDependencyService::class.java.name,
                anchorHostService?.javaClass?.name,
                anchorHostService != null
            )
        } else {
            ECommerceHostContext.ensureInitialized()
            anchorHostService = ECommerceHostContext.serviceProvider.getService(IAnchorDependencyService::class.java)
        }
        // The two callbacks wrap this item with selectors 0 and 1. If the service returns no item
        // view, this method returns null.
        val itemView = (anchorHostService as IAnchorDependencyService)
            .commonAnchorItemProduceOne(parent, AwS556S0100000_29(this, 0), AwS556S0100000_29(this, 1))
        if (itemView != null) {
            // The action runs once the item view is attached, with both the view and this item.
            ViewUtils5.runWhenAttached(AjS491S0200000_29(itemView, this, 0), itemView)
            return itemView
        }
        return null
    }

    override fun getTypeName(): String {
        return AnchorType4.ANCHOR_SHOWCASE.TYPENAME
    }
}
