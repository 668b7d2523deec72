/*
 * Prepares a Tako session opened from search: it shows the chat full screen, stamps the begin
 * time, attaches the search carry-in state and adds a search chat collector. Both helpers receive
 * their query fields from this object.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.tako.model.TakoEventTracker
import com.ss.android.ugc.aweme.tako.model.TakoSearchCarryInItem

class SearchTakoEventLambda(
    val beginTime: Long,
    val searchKey: String,
    val keyword: String,
    val eventTracker: TakoEventTracker,
    val carryinSchemaParams: TakoSearchCarryInItem,
    val sessionId: String,
    val sessionChatResults: List<Aweme>,
    val initQuery: String,
    val tabName: String,
    val enterFrom: String,
    val startCategoryId: String
) : Function1<TakoSessionBase, Unit> {
    override fun invoke(it: TakoSessionBase) {
        it.updateChatContainer(EntranceScreenType.FULL_SCREEN) {}
        it.createTime = beginTime

        // The carry-in setter takes the previous results and the session id, while the collector
        // gets only entry and category fields.
        it.editCarriedUp(
            AnswerCarryInSetter(
                searchKey,
                keyword,
                eventTracker,
                carryinSchemaParams,
                sessionId,
                sessionChatResults,
                initQuery,
                tabName
            )
        )
        it.addCollector(
            SearchChatMobCollector(
                searchKey,
                enterFrom,
                keyword,
                startCategoryId,
                initQuery,
                tabName
            )
        )
    }
}
