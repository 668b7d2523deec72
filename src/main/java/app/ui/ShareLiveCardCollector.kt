/*
 * Collects the assem's live-card flow inside a named trace section.
 */
package app.ui

import Y.ActionBarFlowCollector
import com.ss.android.ugc.aweme.im.messagelist.protocols.ShareLiveCardAssem

class ShareLiveCardCollector(private val assem: ShareLiveCardAssem) {

    suspend fun invokeSuspend() {
        TraceSection.begin("ShareLiveCardAssem@cf68.onViewCreated\$2")
        // Because collect suspends until the flow finishes, end runs only after collection returns
        // normally.
        assem.liveCardVM2.cardFlow.collect(
            ActionBarFlowCollector(assem, 20)
        )
        TraceSection.end("ShareLiveCardAssem@cf68.onViewCreated\$2")
    }
}
