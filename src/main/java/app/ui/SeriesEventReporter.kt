/*
 * Builds analytics parameter maps for mini-drama series screens and sends them as V3 events
 * through the inject-service singleton. Each report method creates a fresh ParamsBuilder, fills it
 * through EventParamHelper and the put* methods here, then passes its params to onEventV3; when
 * the singleton is null the event is dropped. Instance methods read optional services that are
 * looked up lazily on first use, so a missing service only changes a field to its default.
 * Companion reporters need no instance and use only the inject service and EventParamHelper.
 */
package app.ui

import android.util.LruCache
import com.ss.android.ugc.aweme.feed.model.SeriesCategory
import com.ss.android.ugc.aweme.minidrama.common.component.service.ISeriesLimitedFreeService
import com.ss.android.ugc.aweme.model.CollectionDetailModel
import com.ss.android.ugc.aweme.service.ISeriesAdsETService
import com.ss.android.ugc.aweme.service.ISeriesCommonETService
import com.ss.android.ugc.aweme.service.MiniDramaETInjectService
import com.ss.android.ugc.aweme.service.MiniDramaTouchPointService

/** Builds and sends mini-drama series events through [MiniDramaETInjectService]. */
open class SeriesEventReporter : EventParamHelper() {

    /**
     * Each service is looked up once, on the first read of value, and the result is cached. The
     * result may be null, which is why every use goes through ?.
     */
    val adsService: Lazy<ISeriesAdsETService?> = lazy { ServiceManager.get()!!.getService(ISeriesAdsETService::class.java) }
    val limitedFreeService: Lazy<ISeriesLimitedFreeService?> = lazy { ServiceManager.get()!!.getService(ISeriesLimitedFreeService::class.java) }
    val commonService: Lazy<ISeriesCommonETService?> = lazy { ServiceManager.get()!!.getService(ISeriesCommonETService::class.java) }
    val touchPointService: Lazy<MiniDramaTouchPointService?> = lazy { ServiceManager.get()!!.getService(MiniDramaTouchPointService::class.java) }
    /**
     * Holds at most 10 entries and evicts the least recently used entry when full.
     */
    val couponCache = LruCache<String, Boolean>(10)

    /**
     * These reporters are static because they touch none of the instance services, apart from
     * appendCoinTimerState, which is handed an instance.
     */
    companion object {
        /** Appends coin-timer touch-point visibility state; 0 when the service is unavailable. */
        fun appendCoinTimerState(cc: SeriesEventReporter, f: ParamsBuilder) {
            // The touch-point check is always made for the DETAIL entry type, whichever screen
            // reports the event.
            val dr = SeriesEntryType.DETAIL
            // putObject takes the value before the key, unlike putString. With no service the
            // field is the integer 0; otherwise it is the flag string for the shown state, so the
            // value's type depends on whether the service exists.
            f.putObject(
                cc.touchPointService.value?.let { EventParamHelper.toFlagString(it.isTouchPointShown(dr)) } ?: 0,
                "is_coin_timer_show")
        }

        /** Adds has_intro_video state derived from the inject service and the collection id. */
        fun putIntroVideoState(f: ParamsBuilder, model: CollectionDetailModel) {
            // has_intro_video is written as the string "1" or "0". A missing inject service counts
            // as no intro video.
            val service = MiniDramaETInjectService.getInstance()
            f.putString("has_intro_video", if (service != null && service.hasIntroVideo(model.collectionId)) "1" else "0")
        }

        /** Adds has_preview_video state derived from the inject service and the collection id. */
        fun putPreviewVideoState(f: ParamsBuilder, model: CollectionDetailModel) {
            val service = MiniDramaETInjectService.getInstance()
            // Unlike has_intro_video, this field is an Int, 1 or 0, written with value-first
            // putInt.
            f.putInt(if (service != null && service.isPreviewEnabled(model.collectionId)) 1 else 0, "has_preview_video")
        }

        // The tab position is written as an Int and the filter dictionary as an already-formatted
        // string.
        fun reportSeriesCategoryClick(
            position: Int,
            enterFrom: String,
            seriesSessionId: String,
            tabName: String,
            centerFilterDict: String
        ) {
            val f = ParamsBuilder()
            EventParamHelper.putPageInfo(f, enterFrom, false)
            f.putString("series_session_id", seriesSessionId)
            f.putString("tab_name", tabName)
            f.putInt(position, "tab_position")
            f.putString("series_center_filter_dict", centerFilterDict)
            // Sent only when the inject service singleton exists; otherwise the built params are
            // discarded without error.
            MiniDramaETInjectService.getInstance()?.onEventV3("series_category_click", f.params)
        }

        fun reportSeriesCenterPageShow(
            previousPage: String,
            sessionId: String,
            showCategory: String,
            selectCategory: String,
            filterDict: String
        ) {
            val f = ParamsBuilder()
            EventParamHelper.putPageInfo(f, "series_center", false)
            // enter_from is also set explicitly to "series_center", next to the page info written
            // for the same page.
            f.putString("enter_from", "series_center")
            f.putString("previous_page", previousPage)
            f.putString("series_session_id", sessionId)
            f.putString("show_category", showCategory)
            f.putString("select_category", selectCategory)
            f.putString("series_center_filter_dict", filterDict)
            MiniDramaETInjectService.getInstance()?.onEventV3("series_center_page_show", f.params)
        }

        fun reportSeriesTabCardClick(
            clickCollectionId: String,
            clickContent: String,
            previousPage: String,
            cardName: String,
            seriesSessionId: String
        ) {
            val f = ParamsBuilder()
            EventParamHelper.putPageInfo(f, "homepage_series", false)
            f.putString("click_collection_id", clickCollectionId)
            f.putString("click_content", clickContent)
            f.putString("previous_page", previousPage)
            f.putString("card_name", cardName)
            f.putString("series_session_id", seriesSessionId)
            MiniDramaETInjectService.getInstance()?.onEventV3("series_tab_card_click", f.params)
        }

        fun reportSeriesTabWindowShow(previousPage: String, seriesSessionId: String, showType: String) {
            val f = ParamsBuilder()
            EventParamHelper.putPageInfo(f, "homepage_series", false)
            f.putString("previous_page", previousPage)
            f.putString("series_session_id", seriesSessionId)
            f.putString("show_type", showType)
            MiniDramaETInjectService.getInstance()?.onEventV3("series_tab_window_show", f.params)
        }

        fun reportSeriesUpgradePopupShow(enterFrom: String) {
            val f = ParamsBuilder()
            EventParamHelper.putPageInfo(f, enterFrom, false)
            MiniDramaETInjectService.getInstance()?.onEventV3("series_upgrade_popup_show", f.params)
        }
    }

    /**
     * Missing price or discounted-price info becomes an empty string, so putAdsInfo always gets
     * non-null strings.
     */
    fun putPriceInfo(f: ParamsBuilder, model: CollectionDetailModel, isAdInsertInfoEnable: Boolean) {
        val collectionId = model.collectionId.toString()
        val priceInUsd = model.priceInfo?.priceInUsd ?: ""
        val discountPriceAmountUsd = model.discountedPriceInfo?.priceInUsd ?: ""
        putAdsInfo(f, collectionId, priceInUsd, discountPriceAmountUsd, isAdInsertInfoEnable)
    }

    fun putAdsInfo(
        f: ParamsBuilder,
        collectionId: String,
        priceInUsd: String,
        discountPriceAmountUsd: String,
        isAdInsertInfoEnable: Boolean
    ) {
        // When ad insert info is disabled, nothing is written: no ad params, no user_id, no
        // prices.
        if (!isAdInsertInfoEnable) return
        val adsEventParams = adsService.value?.getAdsEventParams(collectionId)
        if (adsEventParams != null) {
            // The ads service supplies arbitrary key/value pairs. Strings go through putString and
            // everything else through value-first putObject. A null map or a missing service adds
            // nothing here, but the three fields below are still written.
            for ((paramKey, paramValue) in adsEventParams) {
                if (paramValue is String) {
                    f.putString(paramKey, paramValue)
                } else {
                    f.putObject(paramValue, paramKey)
                }
            }
        }
        // user_id is null when the ads service is unavailable.
        f.putString("user_id", adsService.value?.getCurrentUserId())
        f.putString("collection_price", priceInUsd)
        f.putString("discount_price", discountPriceAmountUsd)
    }

    fun putHotZoneState(f: ParamsBuilder, isFromHotZoneApi: Boolean?) {
        // Either source marks the event as from the hot zone; a null argument counts as false.
        // Example: isFromHotZoneApi = null and a context flag of true give true.
        val isFromHotZone = isFromHotZoneApi == true ||
            commonService.value?.getCurrentContext()?.commonParams?.isFromHotZone == true
        f.putString("is_from_hot_zone", EventParamHelper.toFlagString(isFromHotZone))
    }

    fun putPlayVideoType(f: ParamsBuilder) {
        val playVideoType = commonService.value?.getPlayVideoType()
        // If the service or the play type is null, the safe call yields null and toString() turns
        // it into the string "null" before sanitizing.
        f.putSanitized("play_video_type", playVideoType?.value.toString())
    }

    fun putSeriesState(f: ParamsBuilder, isLimitFree: Boolean?, collectionId: String?) {
        // With a null or empty collection id, no series_state field is added at all.
        if (collectionId.isNullOrEmpty()) return
        val service = limitedFreeService.value
        // Limited free if either the service or the caller says so. Example: the service returns
        // false and isLimitFree = true gives "limited_free_series"; a null service with null
        // isLimitFree gives "paid_series".
        val seriesState =
            if (service?.isSeriesLimitedFree(collectionId) == true || isLimitFree == true) "limited_free_series" else "paid_series"
        f.putString("series_state", seriesState)
    }

    /** Uses the given source card, or falls back to the one from the current context. */
    fun putSourceCard(f: ParamsBuilder, explicitSourceCard: String?) {
        // An empty explicit card is treated like null and falls through to the context value, and
        // then to "".
        val sourceCard = explicitSourceCard?.takeIf { it.isNotEmpty() }
            ?: commonService.value?.getCurrentContext()?.commonParams?.sourceCard
            ?: ""
        f.putString("source_card", sourceCard)
    }

    fun reportAddToFavorite(
        model: CollectionDetailModel,
        enterFrom: String?,
        isFromAnchor: Boolean?,
        isFromBottomBanner: Boolean?,
        isFromDrama: Boolean?,
        anchorInfo: AnchorInfo?,
        isFromHotZone: Boolean?,
        sourceCard: String?,
        sourceInfo: SourceInfo?,
        groupId: String?
    ) {
        // Helpers run in this order, so a later call that writes the same key may replace an
        // earlier value.
        val f = ParamsBuilder()
        EventParamHelper.putCollectionDetail(f, model)
        EventParamHelper.putCollectionInfo(f, model)
        putIntroVideoState(f, model)
        // This first call passes no limited-free hint, so only the service decides the state.
        putSeriesState(f, null, model.collectionId.toString())
        EventParamHelper.putSeriesCategory(f, model.category)
        EventParamHelper.putPageInfo(f, enterFrom, false)
        EventParamHelper.putIsFromAnchor(f, isFromAnchor == true)
        f.putSanitized("is_from_bottom_banner", EventParamHelper.toFlagString(isFromBottomBanner == true))
        f.putString("is_from_drama_component", isFromDrama?.let { EventParamHelper.toFlagString(it) })
        EventParamHelper.putAnchorInfo(f, anchorInfo)
        val collectionId = model.collectionId.toString()
        // This call adds model.isLimitedFree, so a model flagged limited free reports
        // "limited_free_series" even when the service says otherwise.
        putSeriesState(f, model.isLimitedFree, collectionId)
        putHotZoneState(f, isFromHotZone)
        putSourceCard(f, sourceCard)
        // Passes this so the static helper can read this instance's lazily resolved touch-point
        // service.
        appendCoinTimerState(this, f)
        EventParamHelper.putSourceInfo(f, sourceInfo)
        // group_id is added only when a group id is supplied.
        groupId?.let { f.putSanitized("group_id", it) }
        MiniDramaETInjectService.getInstance()?.onEventV3("click_add_to_favorite", f.params)
    }

    /**
     * The page is fixed to "others_homepage", and series_state comes from the service alone
     * because no limited-free hint is passed.
     */
    fun reportPersonalSeriesTabItemClick(collectionId: String, clickVideoId: String, clickContent: String) {
        val f = ParamsBuilder()
        EventParamHelper.putPageInfo(f, "others_homepage", false)
        f.putString("collection_id", collectionId)
        putSeriesState(f, null, collectionId)
        f.putString("click_video_id", clickVideoId)
        f.putString("click_content", clickContent)
        MiniDramaETInjectService.getInstance()?.onEventV3("personal_series_tab_item_click", f.params)
    }

    fun reportSeriesCenterMylistCardClick(
        enterFrom: String,
        previousPage: String,
        seriesSessionId: String,
        collectionId: String,
        showCategory: String,
        selectCategory: String,
        rankNum: Int,
        seriesCategory: SeriesCategory?,
        filterDict: String,
        isLimitedFree: Boolean?
    ) {
        val f = ParamsBuilder()
        EventParamHelper.putPageInfo(f, enterFrom, false)
        // enter_from is written explicitly from the same value given to putPageInfo.
        f.putString("enter_from", enterFrom)
        f.putString("previous_page", previousPage)
        f.putString("series_session_id", seriesSessionId)
        f.putString("show_category", showCategory)
        f.putString("select_category", selectCategory)
        // The rank is written as an Int, with the value before the key.
        f.putInt(rankNum, "rank_num")
        f.putString("collection_id", collectionId)
        // The caller's isLimitedFree is combined with the service check, as in the other
        // reporters.
        putSeriesState(f, isLimitedFree, collectionId)
        EventParamHelper.putSeriesCategory(f, seriesCategory)
        f.putString("series_center_filter_dict", filterDict)
        MiniDramaETInjectService.getInstance()?.onEventV3("series_center_mylist_collection_card_click", f.params)
    }

    fun reportSeriesEpisodePanelClick(
        collectionId: Long,
        collectionUserId: String,
        enterFrom: String,
        isFromBottomBanner: Boolean?,
        isFromAnchor: Boolean?,
        isFromDrama: Boolean?,
        anchorInfo: AnchorInfo?,
        clickContent: String,
        clickPosition: String,
        clickCollectionId: String,
        seriesCategory: SeriesCategory?,
        isSeriesLimitedFree: Boolean?,
        isFromHotZone: Boolean?,
        sourceCard: String?,
        sourceInfo: SourceInfo?,
        groupId: String?
    ) {
        val f = ParamsBuilder()
        // The Long id is turned into its decimal string for both collection_id and the
        // series-state lookup.
        EventParamHelper.putCollectionId(f, collectionId.toString())
        f.putString("collection_user_id", collectionUserId)
        EventParamHelper.putPageInfo(f, enterFrom, false)
        // A null isFromDrama writes a null field, while null bottom-banner and anchor flags below
        // are reported as false.
        f.putString("is_from_drama_component", isFromDrama?.let { EventParamHelper.toFlagString(it) })
        f.putString("is_from_bottom_banner", EventParamHelper.toFlagString(isFromBottomBanner == true))
        f.putString("is_from_anchor", EventParamHelper.toFlagString(isFromAnchor == true))
        EventParamHelper.putAnchorInfo(f, anchorInfo)
        f.putString("click_content", clickContent)
        f.putString("click_position", clickPosition)
        f.putString("click_collection_id", clickCollectionId)
        putHotZoneState(f, isFromHotZone)
        putSourceCard(f, sourceCard)
        putSeriesState(f, isSeriesLimitedFree, collectionId.toString())
        EventParamHelper.putSeriesCategory(f, seriesCategory)
        appendCoinTimerState(this, f)
        EventParamHelper.putSourceInfo(f, sourceInfo)
        // As in reportAddToFavorite, the coin-timer state, source info and optional group id are
        // appended last, just before sending.
        groupId?.let { f.putSanitized("group_id", it) }
        MiniDramaETInjectService.getInstance()?.onEventV3("series_episode_panel_click", f.params)
    }
}
