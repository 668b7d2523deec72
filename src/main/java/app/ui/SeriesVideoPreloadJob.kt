/*
 * Suspends for a configured delay, then asks the series preload service for a preload intent for
 * the bound video and dispatches it through PluginHolder. Each return path, including skip, a null
 * context and a null intent, ends the trace section opened at the start.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.series.commonfeed.component.preload.SeriesVideoPreloadComponent
import com.ss.android.ugc.aweme.service.ISeriesInnerFeedPreloadService

import kotlinx.coroutines.delay

class SeriesVideoPreloadJob(
    val component: SeriesVideoPreloadComponent,
    val params:VideoItemParams
) {
     suspend fun run() {
        TraceSection.begin("SeriesVideoPreloadComponent@8aab.onBind\$3\$1")
        // The config value is cast to Number and truncated to Int, so 1500.7 waits 1500 ms.
        delay((DelayConfig.value as Number).toInt().toLong())
        val context = component.context
        if (context != null) {
            (component.listPanelLazy.value as ISeriesInnerFeedPreloadService).apply{
                shouldSkipPreload().takeIf { it }?.also {
                    TraceSection.end("SeriesVideoPreloadComponent@8aab.onBind\$3\$1")
                    return
                }
                createPreloadIntent(context, params.aweme, SeriesVideoPreloadComponent.buildPreloadParams(params.aweme)).also {
                    it?:kotlin.run{
                        TraceSection.end("SeriesVideoPreloadComponent@8aab.onBind\$3\$1")
                        return
                    }
                    PluginHolder.getInstance()?.dispatch(it)
                }
            }
        }

        TraceSection.end("SeriesVideoPreloadComponent@8aab.onBind\$3\$1")
    }
}
