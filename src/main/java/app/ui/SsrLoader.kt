/*
 * Builds and sends the server-side-rendering request, and turns a received response into a result
 * for a caller's callback. requestSsr gathers props through ParamsProcessor and encodes them with
 * toJsonObject and toJsonValue into a JSON body. It posts that body to the resolved URL and hands
 * the call to a streaming or a plain bundle callback. load reports Server-Timing metrics via
 * parseServerTiming, reads and parses the body, and passes an SsrFetchResult on. requestSsr
 * creates a timings map and gives it to the bundle callback; load accepts such a map, and
 * recordStage fills it with millisecond stamps keyed by stage. Failures reach the callback as its
 * second argument instead of being thrown.
 */
package app.ui

import android.content.Context
import com.bytedance.lynx.hybrid.param.HybridSchemaParam
import com.bytedance.lynx.hybrid.ssr.ILynxSSRDebugger
import com.bytedance.lynx.hybrid.ssr.api.IRetrofitAPI
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.retrofit2.Retrofit
import com.bytedance.retrofit2.mime.TypedInput
import com.zenlafen.tasm.LynxEnv
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import java.io.InputStream
import java.util.LinkedHashMap
import java.util.Locale
import org.json.JSONArray
import org.json.JSONObject

object SsrLoader {

    /**
     * Reports server timings first, then reads the whole body and delivers the payload, the copied
     * headers and the timings; any throwable from header scanning, reading or parsing is passed as
     * callback(null, error).
     */
    fun load(
        apiResponse: ApiResponse,
        hybridContext: HybridContext,
        timings: MutableMap<String, Any?>,
        callback: (Any?, Throwable?) -> Unit
    ) {
        // Stamped before the header scan, so the receive time excludes metric reporting and body
        // reading.
        recordStage(hybridContext, PerfStage.SLSR_RECEIVE_HEADER, timings)
        try {
            // The header name match ignores case, but the value must contain bd-spark with exact
            // case; only the first matching header is used.
            val header: HttpHeader? = apiResponse.response.headers.firstOrNull {
                it.name.lowercase(Locale.ROOT) == "server-timing" && it.value.contains("bd-spark", false)
            }
            val timingMetrics: MutableMap<String, ServerTimingMetric> =
                parseServerTiming(if (header != null) header.value else null)
            for ((key, value) in timingMetrics) {
                // Metric names are reported with hyphens turned into underscores, e.g. ssr-render
                // becomes ssr_render.
                val text: String = key.replace("-", "_", false)
                val s: String = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("").append(text))
                hybridContext.metrics.report(s, value.duration)
            }
            val input: TypedInput? = apiResponse.body as TypedInput?
            val stream: InputStream = input?.`in`() ?: return
            // use closes the stream on normal exit and on exceptions, and the exception still
            // propagates to the outer catch.
            stream.use {
                val bytes: ByteArray = it.readBytes()
                // REQUEST_END is stamped after readBytes, so it covers the full download but not
                // payload parsing.
                recordStage(hybridContext, PerfStage.SLSR_REQUEST_END, timings)
                val payload: SsrPayload = SsrPayloadParser.parse(bytes, hybridContext)
                // Headers are copied in response order; a repeated header name keeps only its last
                // value but stays at its first position.
                val headers: MutableMap<String, String> = LinkedHashMap<String, String>()
                for (responseHeader in apiResponse.response.headers) {
                    headers.put(responseHeader.name, responseHeader.value)
                }
                // The headers map is wrapped under the key headers, and timings is the same map
                // instance the stamps were written to.
                callback(SsrFetchResult(payload, mutableMapOf("headers" to headers), timings), null)
            }
        } catch (th: Throwable) {
            callback(null, th)
        }
    }

    /**
     * Returns an SSRRequest describing what was sent, even when the network call was not issued;
     * the callback gets the outcome later, or right away with an error when no API could be built
     * or a step threw.
     */
    fun requestSsr(
        context: Context,
        url: String,
        map: Map<String, Any>,
        whitelistString: String?,
        ab: Boolean,
        hybridContext: HybridContext,
        schemaParam: HybridSchemaParam,
        debugContext: String?,
        callback: (Any?, Throwable?) -> Unit
    ): SSRRequest {
        return try {
            // Created fresh for each request and passed into the bundle callback, so later stages
            // add to the same map.
            val timings: MutableMap<String, Any?> = LinkedHashMap<String, Any?>()
            recordStage(hybridContext, PerfStage.SLSR_REQUEST_START, timings)
            // A comma list such as a,b yields [a, b]; a null string gives a null list to
            // WhitelistPropFilter.
            val list: List<String>? = whitelistString?.split(",")
            val paramsProcessor: ParamsProcessor? = ParamsProcessor.instance
            // Null when no ParamsProcessor is available, in which case the body gets none of the
            // three prop sections.
            val result: Map<PropType, Any>? =
                paramsProcessor?.process(context, map, WhitelistPropFilter(list),
                    hybridContext, schemaParam
                )
            val requestJson: JSONObject = JSONObject()
            // Each section is added only when its map is present, so absent groups are left out
            // rather than written as null.
            if (result != null) {
                val props: Map<String, Any?>? = result.get(PropType.SYSTEM_INFO) as Map<String, Any?>?
                if (props != null) requestJson.put("systemInfo", toJsonObject(props))
            }
            if (result != null) {
                val props: Map<String, Any?>? = result.get(PropType.INIT_DATA) as Map<String, Any?>?
                if (props != null) requestJson.put("initData", toJsonObject(props))
            }
            if (result != null) {
                val props: Map<String, Any?>? =
                    result.get(PropType.GLOBAL_PROPS) as Map<String, Any?>?
                if (props != null) requestJson.put("globalProps", toJsonObject(props))
            }
            val debugger: ILynxSSRDebugger? =
                pluggableSpi(ILynxSSRDebugger::class.java)
            debugger?.LIZJ()
            // debugContext is placed between the two debugger hooks; both hooks are skipped when
            // no debugger is registered.
            if (debugContext != null) requestJson.put("debugContext", debugContext)
            val debuggerAfterContext: ILynxSSRDebugger? =
                pluggableSpi(ILynxSSRDebugger::class.java)
            debuggerAfterContext?.LJIIIIZZ()
            requestJson.put("nativeAppId", HybridEnvironment.instance.navigationConfig?.appId ?: "")
            val builder: StringBuilder = StringBuilderUtils.newBuilder()
            val baseUrl: String = StringBuilderUtils.build(
                builder.append(UriProtector.parse(url).scheme).append("://")
                    .append(UriProtector.parse(url).authority)
            )
            val applyGlobalLoadUrl: String =
                HybridEnvironment.instance.navigationConfig?.applyGlobalLoadUrl(url) ?: url
            // The common-params step runs only when ab is true, and falls back to the globally
            // adjusted URL if the config or its result is null.
            val requestUrl: String =
                (if (ab) HybridEnvironment.instance.navigationConfig?.applyAppendCommonParamsUrl(applyGlobalLoadUrl)
                else null) ?: applyGlobalLoadUrl
            val retrofit: Retrofit? = LynxPageFactory.getRetrofit(baseUrl)
            val api: IRetrofitAPI? = retrofit?.LIZ(IRetrofitAPI::class.java)
            // A null Retrofit or API leaves call null, which is reported below as an
            // IllegalArgumentException.
            val call: HttpCall<TypedInput>? = if (api != null) {
                val body: HttpBody = RequestBodyFactory.create(
                    MimeType.parse("application/json; charset=utf-8"),
                    requestJson.toJSONString()
                )
                // The body is the JSON text with a UTF-8 JSON mime type; the headers announce
                // protocol version 1 and the Lynx SSR API version, the same values recorded in
                // requestInfo.
                api.postStreamRequest(
                    ab,
                    requestUrl,
                    body,
                    listOf(
                        HttpHeader(
                            "Content-Type",
                            "application/json"
                        ),
                        HttpHeader("x-accept-spark-protocol-version", "1"),
                        HttpHeader("x-accept-lynx-ssr-protocol-version", LynxEnv.inst().getSSRApiVersion())
                    ),
                    null
                )
            } else {
                null
            }
            if (call != null) {
                val featureSwitch: FeatureSwitch? = FeatureSwitch.instance
                // The streaming callback is chosen only when the switch exists and enables
                // streaming; otherwise RemoteBundleCallback handles the response.
                if (featureSwitch != null && featureSwitch.isStreamingEnabled) {
                    call.enqueue(AsyncBundleCallback(context, hybridContext, timings, callback))
                } else {
                    call.enqueue(RemoteBundleCallback(context, hybridContext, timings, callback))
                }
            } else {
                callback(
                    null,
                    IllegalArgumentException("no ssr url exist")
                )
            }
            val bundleSource: BundleSource = BundleSource.REMOTE
            // requestInfo carries the caller's original url, not requestUrl, and the raw prop maps
            // rather than their JSON form.
            val requestInfo: Map<String, Any?> = mapOf(
                Pair<String, Any?>("url", url),
                Pair<String, Any?>("sparkProtocolVersion", "1"),
                Pair<String, Any?>(
                    "lynxSSRProtocolVersion",
                    LynxEnv.inst().getSSRApiVersion()
                ),
                Pair(
                    "globalProps", if (result == null) null else result[PropType.GLOBAL_PROPS]
                ),
                Pair(
                    "initData", if (result == null) null else result[PropType.INIT_DATA]
                ),
                Pair(
                    "systemInfo", if (result == null) null else result[PropType.SYSTEM_INFO]
                )
            )
            SSRRequest(bundleSource, requestInfo)
        } catch (th: Throwable) {
            // Errors thrown before enqueue still reach the caller through the callback, and an
            // SSRRequest with empty info is returned instead of rethrowing.
            callback(null, th)
            SSRRequest(BundleSource.REMOTE, emptyMap())
        }
    }

    /**
     * Only the values are converted; the keys are passed to JSONObject as they are.
     */
    fun toJsonObject(map: Map<*, *>): JSONObject {
        return JSONObject(
            map.mapValues { entry -> toJsonValue(entry.value) }
        )
    }

    /**
     * Recursively maps Kotlin values to types org.json accepts: maps become JSONObject with text
     * keys, lists become JSONArray, finite numbers, booleans and strings pass through, and
     * anything else becomes its toString text.
     */
    fun toJsonValue(value: Any?): Any? {
        if (value == null) return null
        return when (value) {
            is Map<*, *> -> {
                // keys become strings, values are converted recursively
                JSONObject(
                    value.mapKeys { entry -> "${entry.key}" }
                        .mapValues { entry -> toJsonValue(entry.value) }
                )
            }
            is List<*> -> {
                // Only List is matched here; sets and arrays fall to the else branch and become
                // text.
                JSONArray(value.map { collectionItem -> toJsonValue(collectionItem) })
            }
            is Number -> {
                // NaN and infinite Double or Float values become null because JSON cannot
                // represent them, e.g. 0.0/0.0 yields null while 1.5 is kept.
                if ((value as? Double)?.isNaN() == true || (value as? Double)?.isInfinite() == true
                    || (value as? Float)?.isNaN() == true || (value as? Float)?.isInfinite() == true) null else value
            }
            is Boolean, is String -> value
            else -> value.toString()
        }
    }

    /**
     * Traces the stage, then stores System.currentTimeMillis under stage.key, so recording the
     * same stage twice keeps the later time.
     */
    fun recordStage(hybridContext: HybridContext, stage: PerfStage, map: MutableMap<String, Any?>) {
        SsrTracer.trace(hybridContext, *arrayOf(stage))
        map.put(stage.key, System.currentTimeMillis())
    }

    /**
     * Returns an empty map for null input; entries follow header order, and a repeated metric name
     * overwrites the earlier value while keeping its position.
     */
    fun parseServerTiming(s: String?): MutableMap<String, ServerTimingMetric> {
        val map: MutableMap<String, ServerTimingMetric> = LinkedHashMap<String, ServerTimingMetric>()
        if (s == null) return map
        // Each comma-separated token yields one metric, named by the token's first part.
        for (token in s.split(',')) {
            val parts: List<String> = token.trim().split(*charArrayOf())
            if (parts.isEmpty()) continue
            val name: String = (ListProtector.get(parts, 0) as String).trim()
            var desc: String? = null
            var dur: Double? = null
            for (kv in parts.drop(1)) {
                val pair: List<String> = kv.trim().split(*charArrayOf())
                // Only pairs of exactly two parts are read; a desc value has surrounding double
                // quotes removed, e.g. "cache hit" becomes cache hit.
                if (pair.size != 2) continue
                when ((ListProtector.get(pair, 0) as String).trim().lowercase(Locale.ROOT)) {
                    "" -> dur = (ListProtector.get(pair, 1) as String).trim().toDoubleOrNull()
                    "desc" -> desc =
                        (ListProtector.get(pair, 1) as String).trim().removeSurrounding("\"", "\"")
                }
            }
            map.put(name, ServerTimingMetric(desc, dur))
        }
        return map
    }
}
