/*
 * Collects search tracking helpers. One builds and tracks the parameter map of a video item, while
 * others add card extras, multi-card type and feed-type tags to a caller's map. The rest either
 * bind visibility callbacks to views or send named search events. Each send method fills a fresh
 * ParamsBuilder with the search parameters, then any custom parameters and fixed keys, and passes
 * it to EventTracker43.trackEventAll under a fixed event name. The visibility helpers share
 * mutable boxes between setup code and the callback objects they bind, so values found later still
 * reach the callbacks.
 */
package app.ui

import android.view.View
import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.search.pages.result.common.reflist.search.model.RefSource
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeed
import kotlin.jvm.internal.AwS19S1400000_9
import kotlin.jvm.internal.AwS50S0500000_5
import kotlin.jvm.internal.AwS571S0100000_9

object SearchTrackEventHelper {
    
    fun buildTrackParams(view: View?, aweme: Aweme, isPage: String?, multiCardTestGroup: String?, currentTitleKeyword: String? = null, listResultType: String?, itemRank: Int?, eventName: String?, isFirstScreen: String? = null, showStatus: String? = null): Map<String, Any?> {
        // LinkedHashMap keeps keys in the order they are added below.
        val params = linkedMapOf<String, Any?>()
        // author_id and group_id are written only when present.
        val authorId = aweme.getAuthor()?.getUid()
        if (authorId != null) {
            params["author_id"] = authorId
        }
        val groupId = aweme.getGroupId()
        groupId?.let {
            params["group_id"] = it
        }
        multiCardTestGroup?.let {
            params["multi_card_type"] = it
        }
        currentTitleKeyword?.let {
            params["current_title_keyword"] = it
        }
        // list_item_id and item_rank are added only together with list_result_type. A missing aid
        // becomes "" and a null rank becomes "0"; rank 3 gives "3".
        listResultType?.let {
            params["list_result_type"] = it
            val listItemId = aweme.getAid() ?: ""
            params["list_item_id"] = listItemId
            
            val rank = if (itemRank == null) "0" else itemRank.toString()
            params["item_rank"] = rank
        }
        aweme.getVideo()?.let {
            params["search_video_duration"] = it.getDuration().toString()
        }
        // Written even when isPage is null, so this key is always present.
        params["is_page"] = isPage
        
        SearchIdProvider.getCachedSearchId()?.let {
            params["end_to_end_search_session_id"] = it
        }
        
        // Item tracking is skipped when "is_first_screen" was already present
        if (view != null) {
            // Nothing is tracked without a view. With a view, is_first_screen is written first
            // when it is given.
            if (isFirstScreen == null || params.put("is_first_screen", isFirstScreen) == null) {
                ItemTracker.track(view, eventName, aweme.getAid(), params)
            }
        }
        
        // show_status is written after the tracking call.
        showStatus?.let {
            params["show_status"] = it
        }
        return params
    }

    fun fillCardExtras(params: MutableMap<String, Any?>, refSourceList: List<RefSource?>?, annotationIndexList: List<CharSequence?>?, cornerMark: Map<String, Any?>?) {
        // The whole method does nothing unless the flag holds true.
        if (!(CopyEnabledFlag.enabled.value as Boolean)) return
        if (refSourceList != null && annotationIndexList != null) {
            val resultString = try {
                val indexList = ArrayList<Int>()
                // Annotation indices are 1-based
                for (charSeq in annotationIndexList) {
                    val id = CastIntegerProtector.parseInt(charSeq.toString()) - 1
                    // Indices outside the reference list are dropped, and the set below collapses
                    // repeats. With 3 sources and annotations "2", "5", "2", only source index 1
                    // is kept.
                    if (id in 0 until refSourceList.size) {
                        indexList.add(id)
                    }
                }
                val indexSet = indexList.toSet()
                val source = refSourceList.filterIndexed { index, _ ->
                    index in indexSet
                }
                // No key is written when no annotation hits a source. A type-2 source anywhere
                // among the hits makes the result web_source.
                if (source.isEmpty()) {
                    null
                } else if (source.any { it?.type == 2 }) "web_source" else "user_posts"
            } catch (e: Exception) {
                null
            }
            if (resultString != null) params["words_source_type"] = resultString
        }

        if (cornerMark != null) {
            // Corner-mark values are stored as their toString text, and missing keys leave the map
            // untouched.
            cornerMark["title"]?.let {
                params["corner_mark_url"] = it.toString()
            }
            cornerMark["sup_order"]?.let {
                params["corner_mark_rank"] = it.toString()
            }
        }
    }

    fun fillMultiCardType(multiCardTestGroup: String?, params: MutableMap<String, Any?>, isPage: Boolean) {
        if (multiCardTestGroup != null) {
            params["multi_card_type"] = multiCardTestGroup
        }
        // Always overwrites is_page with "1" or "0". multi_card_type is left as it is when the
        // group is null.
        params["is_page"] = if (isPage) "1" else "0"
    }

    fun getFeedTypeTag(searchMixFeed: SearchMixFeed?): String? {
        if (searchMixFeed == null) return null
        // Doc type 105 gets no tag. Otherwise feed type 204 maps to "2" and every other type maps
        // to "1".
        if (searchMixFeed.docType == 105) return null
        return if (searchMixFeed.getFeedType() == 204) "2" else "1"
    }

    fun observeCellVisibility(view: View, cell: PowerCell, observer: () -> Unit) {
        var cellTag: SearchTreeEntry? = null
        // The cell tag is looked up only while the flag is on, and a tag that is not a
        // SearchTreeEntry is treated as absent.
        if (CellTagFlag.getFlagEnabled()) {
            val dialog = CellTagHelper.getCellTag(cell)
            cellTag = dialog as? SearchTreeEntry
        }
        observeViewVisibility(view, cellTag, observer)
    }

    fun observeViewVisibility(view: View, cellTag: SearchTreeEntry?, observer: () -> Unit) {
        val cellTagProvider = AwS571S0100000_9(cellTag, 560)
        val observerDialog = SearchContextHolder.current().container().getState()
        var visible = ValueBox<String?>()
        // Throws ClassCastException if the current container state is not a SearchContext.
        var key = (observerDialog as SearchContext).currentTabKey
        // The key is the view hash text followed by the tab key; hash 1234 on tab "video" gives
        // "1234video".
        val keyPrefix = view.hashCode().toString() + key
        // visible starts empty and is shared with the bound callback object, which also receives
        // the key, view, observer and cell-tag provider.
        ViewClickUtils.bindClickListener(
            view,
            AwS19S1400000_9(keyPrefix, view, observer, visible, cellTagProvider, 0)
        )
    }

    fun observeAttachedVisibility(view: View, attachCallback: () -> Unit, detachCallback: () -> Unit, visibleCallback: () -> Unit, checkPredictMobVisibility: Boolean) {
        val viewModelBox = ValueBox<PredictMobViewModel?>()
        // Without the check the view-model box stays null. An attached view resolves the model now
        // from its fragment, while a detached one leaves this to an attach listener that shares
        // the same box.
        if (checkPredictMobVisibility) {
            if (view.isAttachedToWindow) {
                val fragment = ViewTagHelper.findFragment(view)
                viewModelBox.element = PredictMobViewModelProvider.getPredictMobViewModel(fragment)
            } else {
                view.addOnAttachStateChangeListener(AttachStateHandler2(view, viewModelBox, 2))
            }
        }
        // The visible, attach and detach callbacks are handed to the bound object together with
        // the box.
        ViewClickUtils.bindClickListener(
            view,
            AwS50S0500000_5(visibleCallback, view, viewModelBox, attachCallback, detachCallback, 2)
        )
    }

    fun sendCardClickEvent(searchParams: Map<String, Any?>, customParams: Map<String, Any?>) {
        val paramsBuilder = ParamsBuilder()
        // searchParams are added before customParams.
        paramsBuilder.putAllMap(searchParams)
        paramsBuilder.putAllMap(customParams)
        EventTracker43.trackEventAll("search_card_click", paramsBuilder.params)
    }

    fun sendResultClickEvent(searchParams: Map<String, Any?>, customParams: Map<String, Any?>) {
        val paramsBuilder = ParamsBuilder()
        paramsBuilder.putAllMap(searchParams)
        paramsBuilder.putAllMap(customParams)
        // Same merge order as the card click event, under a different event name.
        EventTracker43.trackEventAll("search_result_click", paramsBuilder.params)
    }

    fun sendResultElementShowEvent(isPage: Boolean, searchParams: Map<String, Any?>, isDefaultShow: Boolean) {
        val paramsBuilder = ParamsBuilder()
        // These fixed keys are added before searchParams.
        paramsBuilder.putSanitized("is_default_show", if (isDefaultShow) "1" else "0")
        paramsBuilder.putSanitized("is_page", if (isPage) "1" else "0")
        paramsBuilder.putSanitized("element_type", "highlight")
        paramsBuilder.putAllMap(searchParams)
        EventTracker43.trackEventAll("search_result_element_show", paramsBuilder.params)
    }

    fun sendLandingPageShowEvent(searchParams: Map<String, Any?>, customParams: Map<String, Any?>) {
        val paramsBuilder = ParamsBuilder()
        paramsBuilder.putAllMap(searchParams)
        paramsBuilder.putAllMap(customParams)
        // is_page is set to "1" after both maps are merged.
        paramsBuilder.putSanitized("is_page", "1")
        EventTracker43.trackEventAll("search_landing_page_show", paramsBuilder.params)
    }

    fun sendLandingPageFinishEvent(duration: Long, searchParams: Map<String, Any?>, customParams: Map<String, Any?>) {
        val paramsBuilder = ParamsBuilder()
        paramsBuilder.putAllMap(searchParams)
        paramsBuilder.putAllMap(customParams)
        // The duration is added as a long under "duration", after both maps.
        paramsBuilder.putLong(duration, "duration")
        paramsBuilder.putSanitized("is_page", "1")
        EventTracker43.trackEventAll("search_landing_page_finish", paramsBuilder.params)
    }

    fun sendLandingPagePerfEvent(searchParams: Map<String, Any?>, customParams: Map<String, Any?>) {
        val paramsBuilder = ParamsBuilder()
        paramsBuilder.putAllMap(searchParams)
        paramsBuilder.putAllMap(customParams)
        // is_page is set to "1" after both maps are merged.
        paramsBuilder.putSanitized("is_page", "1")
        EventTracker43.trackEventAll("search_landing_page_perf", paramsBuilder.params)
    }

    fun sendResultShowEvent(searchParams: Map<String, Any?>, customParams: Map<String, Any?>) {
        val paramsBuilder = ParamsBuilder()
        paramsBuilder.putAllMap(searchParams)
        paramsBuilder.putAllMap(customParams)
        EventTracker43.trackEventAll("search_result_show", paramsBuilder.params)
    }

    fun sendTop1ClickFailEvent(clickType: String?, params: Map<String, Any?>) {
        val paramsBuilder = ParamsBuilder()
        paramsBuilder.putAllMap(params)
        // click_type is added after the caller's params and may be null.
        paramsBuilder.putSanitized("click_type", clickType)
        EventTracker43.trackEventAll("search_top1_click_fail", paramsBuilder.params)
    }

}
