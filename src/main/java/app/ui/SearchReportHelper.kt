/*
 * Fills a report builder with search context fields read from the ability's current state. It adds
 * rank fields that differ between recommendation-guide and normal items, plus the cached session
 * id and the aweme id when present.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.search.source.neo.ISearchContextAbility

object SearchReportHelper {

    @JvmStatic
    fun <T : ReportBuilder<T>> fillSearchReportParams(
        builder: ReportBuilder<T>,
        view: View?,
        aweme: Aweme?,
        sourceAbility: ISearchContextAbility?,
        isRecGuide: Boolean
    ) {
        // Without an ability nothing is written, not even the aweme id.
        if (sourceAbility == null)
            return
        // Both casts throw if the current state values are not these types.
        val searchContext = sourceAbility.searchContextState().currentValue() as SearchContext
        val itemInfo = sourceAbility.itemInfoState().currentValue() as SearchItemInfo
        builder.setEnterFrom(itemInfo.enterFrom)
        builder.setSearchId(searchContext.searchId)
        builder.setKeyword(searchContext.keyword)
        builder.setSearchType(searchContext.searchType)
        builder.appendParam("is_fullscreen", if (isRecGuide == true) "1" else "0")
        builder.setImprId(itemInfo.imprId)

        // Guide items take their ranks from the aweme, using empty strings when it or rank_inner
        // is missing; other items take item params from the view and the universal rank from the
        // item info.
        if (isRecGuide) {
            builder.putParam(
                "universal_rank",
                if (aweme != null) SearchFeedUtils2.getUniversalRank(aweme) else ""
            )
            builder.putParam(
                "rank_inner",
                aweme?.mobParams?.let { it["rank_inner"] } ?: ""
            )
        } else {
            ItemTracker.appendItemParams(builder, view, aweme?.aid, null)
            builder.putParam(
                "universal_rank",
                itemInfo.universalRank.toString()
            )
        }

        val sessionId = SearchIdProvider.getCachedSearchId()
        if (sessionId != null) {
            builder.putParam(
                "end_to_end_search_session_id",
                sessionId
            )
        }

        aweme?.aid?.let {
            builder.putParam("list_item_id", it)
        }
    }
}
