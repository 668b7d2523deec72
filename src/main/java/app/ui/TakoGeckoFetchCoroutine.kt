/*
 * Unlike the gecko handler's fetch, this request sets disableBuiltin, leaves out URL redirect and
 * has no catch, so exceptions from the fetcher reach the caller. The result is always sent to the
 * main thread, even when it is null, and the callback is required rather than optional.
 */
package app.ui

import com.bytedance.forest.model.RequestParams
import kotlin.coroutines.suspendCoroutine
import kotlin.jvm.internal.AwS563S0100000_1
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Fetches a resource via the provided `resourceFetcher` and passes the resulting
// `FetchContext` to the callback on the main thread.
class TakoGeckoFetchCoroutine(
    val `$resourceFetcher`: (String, RequestParams, (FetchContext?) -> Unit) -> ResourceRequest,
    val `$url`: String,
    val `$sessionId`: String,
    val `$channel`: String,
    val `$bundle`: String,
    val `$callback`: Function2<Boolean, FetchContext, Unit>,
) {
    suspend operator fun invoke(scope: CoroutineScope): Any? {
        TraceSection.begin("TakoGeckoUtil@73b9.fetchResource\$2")
        // The continuation is resumed only by the callback object passed as the fetcher's third
        // argument; if that is never called, the coroutine stays suspended.
        val ec = suspendCoroutine<Any?> { cont ->
            val params = RequestParams()
            params.disableBuiltin = true
            params.resourceScene = ResourceScene.OTHER
            params.enableRequestReuse = true
            params.enableMemoryCache = true
            params.enableCDNCache = true
            params.sessionId = `$sessionId`
            params.channel = `$channel`
            params.bundle = `$bundle`
            `$resourceFetcher`.invoke(`$url`, params, AwS563S0100000_1(cont, 208))
        } as FetchContext?
        withContext(Dispatchers.Main) {
            TakoGeckoFetchContinuation(ec, `$callback`).invoke(this)
        }
        TraceSection.end("TakoGeckoUtil@73b9.fetchResource\$2")
        return Unit
    }
}
