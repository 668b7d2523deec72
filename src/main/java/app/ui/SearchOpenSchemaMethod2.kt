/*
 * Bridge handler that opens the word feedback sheet from the params passed in. It needs a bridge
 * view whose context wrapper has a base context and does nothing without one. It rebuilds an
 * ItemMobParam and a Word from the params, takes the raw query from the search store, and calls
 * showWordsFeedbackSheet with no dismiss callback, label or search source.
 */
package app.ui

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
import com.ss.android.ugc.aweme.discover.model.suggest.Word
import com.ss.android.ugc.aweme.search.source.neo.ISearchContextAbility

class SearchOpenSchemaMethod : ShowRecommendReportPanelMethod() {
    override fun handle(
        params: RecommendReportParams,
        callback: CompletionBlock<XIDLBridgeResultModel>,
        type: XBridgePlatformType,
    ) {
        try {
            IBridgeSdkContext?.view
                .takeIf { it != null && it.getContextWrapper()?.baseContext != null }
                ?.also { view ->
                    val ability: ISearchContextAbility = SearchContextAbilityHelper.getAbility()
                    RecommendWordsFeedback.showWordsFeedbackSheet(
                        view = view,
                        context = view.context,
                        itemMobParam = ItemMobParam().also { param ->
                            param.rawQuery = (ability.getSearchStore().getState() as SearchContextState).rawQuery
                            param.imprId = params.imprId
                            param.enterGroupId = params.enterGroupId
                            param.searchPosition = params.searchPosition
                        },
                        word = Word().also { word ->
                            word.wordPosition = params.wordsPosition.toInt()
                            word.id = params.groupId
                            word.word = params.wordsContent
                        },
                        wordsSource = params.wordsSource,
                        onDismiss = null,
                        reportType = ReportSession.values().first { it.reportType == (params.reportType ?: ReportSession.CS.reportType) },
                        wordsLabel = null,
                        searchSource = null
                    )
                }
        } catch (exception: Exception) {
            // Any exception, including a failing wordsPosition conversion or the lookup above, is
            // reported through callback.fail with code 0 and the exception's message, or a default
            // text if it has none.
            val message = exception.message ?: "search open schema fail"
            callback.fail(
                0,
                message
            )
        }
    }
}
