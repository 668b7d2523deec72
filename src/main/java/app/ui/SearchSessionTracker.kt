/*
 * A process-wide singleton that records the order of search session ids and captures an end-to-end
 * session id together with its group, entrance and request-page context. The track method fills
 * this shared state and reset clears all of it. Because the fields are global and mutable,
 * whatever calls track sees values left by earlier calls until reset runs.
 */
package app.ui

import com.ss.android.ugc.aweme.search.source.neo.ISearchContextAbility

object SearchSessionTracker {
    val sessionHistory = ArrayList<String>()

    var endToEndSessionId: String? = null
    var groupId: String? = null
    var entranceType: String? = null
    var requestPageId: String? = null

    fun reset() {
        sessionHistory.clear()
        endToEndSessionId = null
        groupId = null
        entranceType = null
        requestPageId = null
    }

    fun track(sessionId: String) {
        // Skips empty ids and any id equal to the latest entry, so a, a, b stores only a, b, while
        // a, b, a keeps all three.
        if (sessionId.isNotEmpty() && (sessionHistory.isEmpty() ||
                    sessionHistory.last() != sessionId)
        ) {
            sessionHistory.add(sessionId)
        }
        // Context is captured once; while the lookup keeps returning null, each call retries and
        // reports another error.
        if (endToEndSessionId == null) {
            this.endToEndSessionId = SearchIdProvider.getSearchIdBySource()
            if (this.endToEndSessionId == null) {
                reportError("endtoendsessionid")
            } else {
                val ability: ISearchContextAbility = SearchContexts.currentAbility()
                groupId = ability.groupStore().value.groupId
                entranceType = ability.entranceStore().value.entranceType
                requestPageId = ability.requestStore().value.pageId
            }
        }
    }
}
