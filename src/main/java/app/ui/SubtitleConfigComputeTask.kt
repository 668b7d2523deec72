/*
 * Waits until the caption strategy state emits true, pauses 500 ms, then asks for the aweme's
 * subtitle language, all inside one trace section.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme

class SubtitleConfigComputeTask(private val aweme: Aweme){
    suspend fun computeAsync(){
        MethodTrace.beginSection("PlaySubtitleConfigController@5709.computeAsync\$1")
        // Suspend until the strategy state flow emits a matching value
        CaptionStrategyServiceProxy.INSTANCE.getStrategyState().firstMatching { it }
        delay(500)
        CaptionStateProvider.getSubtitleLanguage(aweme)
        MethodTrace.endSection("PlaySubtitleConfigController@5709.computeAsync\$1")
    }
}
