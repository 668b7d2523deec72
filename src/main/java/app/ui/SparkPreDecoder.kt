/*
 * Handles Spark URL and card pre-decode requests. handleUrls decodes each URL, creates a Spark
 * context for it and launches a template pre-decode job in that context's scope, or in GlobalScope
 * if it has none. preloadCards starts the dynamic card Lynx preload only on its first call with
 * cards, then launches the requested number of preload jobs for each card params entry.
 */
package app.ui

import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

internal object SparkPreDecoder : UrlRequestHandler {

    @Throws(UnsupportedEncodingException::class)
    override fun handleUrls(urls: List<String>) {
        if (urls.isEmpty()) {
            return
        }
        urls.forEach {
            // Each URL arrives percent-encoded and is decoded as UTF-8 before the context is
            // created.
            val realUrl = URLDecoder.decode(it, "UTF-8")
            val context = SparkInitializer.instance.createContext(realUrl, ResourceFlags())
            val scope = context.coroutineScope ?: GlobalScope
            scope.launch {
                PreDecodeCardJob(context).parseTemplate()
            }
        }
    }

    val started = AtomicBoolean(false)

    override fun preloadCards(
        maxCount: Int,
        dcards: Map<String, Int>,
        scope: CoroutineScope
    ) {
        if (dcards.isEmpty()) {
            return
        }
        // getAndSet lets only the first caller start the preload, even under concurrent calls, and
        // the flag is never cleared here.
        if (started.getAndSet(true).not()) {
            LynxPreloader.preloadWithConfig(SparkRouteConfig().apply {
                this.bizName = "dm_dynamic_card"
                this.maxCount = maxCount
                this.routeFactory = { Spark.provideCardParams() }
            }, false)
        }
        dcards.forEach { (sdkParams, preDecodeCnt) ->
            repeat(preDecodeCnt) {
                scope.launch {
                    PreloadCardJob(sdkParams, false).runJob()
                }
            }
        }
    }
}
