/*
 * Connects a native network stack's request and response callbacks to an event dispatcher, and
 * turns the dispatcher's verdict on a request into header and URL edits. onRequest reads trace and
 * event ids from the headers, stores a task-id to event-id entry in PerfTracker.pnsIdMap, builds a
 * log map and a tag map, dispatches them, and converts a drop or patch result into an
 * InterceptResult. onResponse later removes that entry using the task id from the response trace
 * header, so the response event reports the id stored at request time. Both methods open a perf
 * track on entry and stop the span, then finish the track, at the end.
 */
package app.ui

import com.bytedance.helios.network.NetworkComponent
import com.bytedance.helios.network.pipeline.recognize.NetworkDomainRecognize
import com.bytedance.helios.network.strategy.NetworkPbaEncodeABConfig
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.pumbaa.base2.performance.PumbaaPerformanceTrackManager
import com.bytedance.pumbaa.pipeline.EventPipeline
import java.net.MalformedURLException
import java.net.URISyntaxException
import java.net.URL

/**
 * Holds no state of its own; shared state lives in PerfTracker.pnsIdMap, which both methods lock
 * on the map itself, and in the QueryParamParser and EventInfoCache caches.
 */
class TTNetNativeInterceptor : NativeInterceptorCallback {
    /**
     * Builds one event from the status code and response headers and dispatches it; nothing here
     * alters the response.
     */
    override fun onResponse(statusCode: Int, url: String?, headers: Map<String, List<String>>?) {
        val pair = PerfTracker.startPerfTrack("10820", "NetworkTTNet_response")
        val splitTraceId =
            (headers?.get("x-tt-trace-id")?.let { ListProtector.get(it, 0) as String? } ?: "").split(*charArrayOf())
        // The task id is the second element of the split trace header; a missing header or a
        // single element leaves it null.
        var ttNetTaskId = if (splitTraceId.size > 1) ListProtector.get(splitTraceId, 1) as String? else null
        // A null or malformed url gives a null URL, so scheme, host and path are logged as null
        // instead of throwing.
        val fakeUrl = try {
            URL(url)
        } catch (e: Exception) {
            null
        }
        // Only the first set-cookie value is parsed; any later values in the list are ignored.
        val setCookie = headers?.get("set-cookie")?.let { ListProtector.get(it, 0) as String? }
        // Parsed cookie maps are cached by the raw header string, so an identical header skips
        // parsing, and the entries are copied into a fresh map. Example: "a=1; b=2" splits into
        // "a=1" and " b=2", giving keys "a" and " b"; an item without "=" is skipped, and "k=v=w"
        // keeps only "v".
        val respCookie = if (setCookie.isNullOrEmpty()) null else HashMap<String, String>().apply {
            val cached = QueryParamParser.cookieCache[setCookie]
            if (cached != null) {
                putAll(cached)
            } else {
                val parsed = HashMap<String, String>()
                setCookie.split(";").forEach { item ->
                    val split = item.split("=").toTypedArray()
                    if (split.size > 1) {
                        parsed[split[0]] = split[1]
                    }
                }
                QueryParamParser.cookieCache[setCookie] = parsed
                putAll(parsed)
            }
        }
        val logMap = mutableMapOf(
            "url" to url,
            "scheme" to fakeUrl?.protocol,
            "domain_after_tnc" to fakeUrl?.host,
            "path" to fakeUrl?.path,
            "event_type" to "ttnet",
            "resp_header" to headers,
            "resp_cookie" to respCookie,
            "function_sig_name" to "10820",
            "response_code" to statusCode,
            "PumbaaPerf" to pair?.second,
        )
        // Removing under the map's lock pairs with the put in onRequest, so each entry is used
        // once; a later response with the same task id falls back to the trace-header id.
        val tags = synchronized(PerfTracker.pnsIdMap) {
            PerfTracker.pnsIdMap.remove(ttNetTaskId)
        }.let { pid ->
            ttNetTaskId = pid ?: ttNetTaskId
            // When the request stored an event id for this task, that id replaces the
            // trace-derived task id in the tags.
            mutableMapOf(
                "trigger_id" to "10820",
                "ttnet_task_id" to ttNetTaskId
            ).apply {
                // The log id and trace flag tags are added only when the response carries those
                // headers.
                headers?.get("x-tt-logid")?.let { ListProtector.get(it, 0) as String? }
                    ?.let { this["x_tt_logid"] = it }
                headers?.get("x-tt-traceflag")?.let { ListProtector.get(it, 0) as String? }
                    ?.let { this["x_tt_traceflag"] = it }
            }
        }
        EventDispatcher.dispatch(logMap, tags)
        // The span is stopped before the track is finished, the same order used at the end of
        // onRequest.
        pair?.let {
            it.second?.stop()
            it.first?.finish()
        }
    }

    /**
     * Always returns an InterceptResult, NOT_MODIFIED when the native interceptor config is absent
     * or disabled; building a stripped or rewritten URL can throw the declared exceptions, which
     * skip the perf cleanup.
     */
    @Throws(MalformedURLException::class, URISyntaxException::class)
    override fun onRequest(
        url: String,
        tags: List<String?>?,
        headers: Map<String, String>?
    ): InterceptResult {
        PumbaaPerformanceTrackManager.LJIIIIZZ("10821", "NetworkTTNet")
        val perfId = PerfTracker.startPerfTrack("10821", "NetworkTTNet_request")
        val perfSpan = perfId?.second
        val pnsId = headers?.get("x-metasec-pns-event-id")
        val split = (headers?.get("x-tt-trace-id") ?: "").split(*charArrayOf())
        // The event id is stored under the task id only when both exist, which is what lets
        // onResponse map the response back to the event.
        val ttNetTaskId = if (split.size > 1) (ListProtector.get(split, 1) as String?)?.also {
            if (pnsId != null) {
                synchronized(PerfTracker.pnsIdMap) {
                    PerfTracker.pnsIdMap.put(it, pnsId)
                }
            }
        } else null
        // The cached event info is taken out of the cache and marked popped; if the holder yields
        // null, nothing is marked and later steps treat the request as having no event info.
        val eventInfo = pnsId?.let {
            EventInfoCache.pnsIdCache.remove(it)?.get().also { info ->
                info?.popped = true
            }
        }

        val callbackNativeConfig =
            NetworkComponent.settings?.networkConfig?.nativeInterceptorConfig

        // Set only for domains after TNC that start with "aggr", and reported as the
        // dynamic_cdn_domain tag.
        var dy_cdn_domain: String? = null
        val result = if (callbackNativeConfig?.enabled == true) {
            val u = try {
                URL(url)
            } catch (e: Exception) {
                null
            }
            val requestBuilder = RequestModifications(u, headers ?: LinkedHashMap())
            // The first tag is the domain and the second the domain after TNC; a missing list or
            // element gives an empty string, and a setting can copy the domain over an empty
            // second tag.
            val domain = tags?.let { ListProtector.get(it, 0) as String? } ?: ""
            var domainAfterTnc = tags?.let { ListProtector.get(it, 1) as String? } ?: ""
            if (domainAfterTnc == "" && NetworkComponent.settings?.networkConfig?.useDomainIfTncEmpty == true) {
                domainAfterTnc = domain
            }

            if (domainAfterTnc.startsWith("aggr")) {
                // The header lookup is not null-guarded, so a missing origin-host header sets both
                // the event info's host and dy_cdn_domain to null.
                headers?.get("x-tt-ttnet-origin-host").let {
                    eventInfo?.dynamicCdnHost = it
                    dy_cdn_domain = it
                }
            }

            // Existing event info supplies the origin URL and source; otherwise a
            // sss-network-channel query parameter marks the source "hybrid" and the origin URL is
            // fetched through getSparkEvent, with "native" as the default. The result pairs the
            // origin URL's host, null when absent or malformed, with the source.
            val (hybridOriginUrlDomain, eventSource) = run {
                var originUrl: String? = null
                var source: String? = "native"
                if (eventInfo != null) {
                    originUrl = eventInfo.originUrl
                    source = eventInfo.baseEvent.eventSource
                } else {
                    val channelName =
                        QueryParamParser.query2Map(u?.query ?: "")["sss-network-channel"]
                            ?.let { ListProtector.get(it, 0) as String? }
                    if (channelName != null) {
                        source = "hybrid"
                        NetworkComponent.commonProxy?.getSparkEvent?.invoke(channelName)?.let {
                            it["hybrid_channel"]
                            originUrl = it["origin_url"]
                        }
                    }
                }
                val host = if (originUrl != null) {
                    try {
                        URL(originUrl).host
                    } catch (e: Exception) {
                        null
                    }
                } else {
                    null
                }
                host to source
            }

            var newUrl: URL? = null
            val dfid = headers?.get("x-tt-dataflow-id")
            if (url.contains("sss-network-channel") && u != null)
                u.toURI().also { uri ->
                    val queryList: MutableList<String> = ArrayList<String>()
                    (uri.rawQuery ?: "").split("&").forEach { queryItem ->
                        if (!queryItem.startsWith("sss-network-channel=")) {
                            queryList.add(queryItem)
                        }
                    }
                    val query = queryList.joinToString("&")
                    val newUriStr = buildString {
                        append(uri.scheme)
                        append(":")
                        (uri.authority)?.let {
                            append("//")
                            append(it)
                        }
                        (uri.path)?.let {
                            append(it)
                        }
                        if (query.isNotEmpty()) {
                            append("?")
                            append(query)
                        }
                        (uri.rawFragment)?.let {
                            append("#")
                            append(it)
                        }
                    }
                    newUrl = URL(newUriStr)
                }

            // The dispatch step runs only when the event pipeline is enabled and its TTNet
            // callback switch is on; otherwise the request still gets the stripped URL below.
            if (EventPipeline.isEnabled() && PipelineSwitches.getConfig().enableNewArchForTTNetCallback) {
                newUrl?.let {
                    requestBuilder.modifiedUrl = it.toString()
                }
                // The untrimmed path goes into the log map and the trimmed one into the tags; only
                // one trailing slash is removed, so "/api/" becomes "/api".
                val rawPath = u?.path
                // remove the suffix '/'
                val path = if (rawPath?.endsWith('/') == true) rawPath.substring(
                    0,
                    rawPath.length - 1
                ) else rawPath
                // With an event id, the trigger id is "10821" and the event id is reported as the
                // task id; without one, the trigger id is empty and the trace-derived task id is
                // reported.
                var reportedTaskId: String? = pnsId
                val functionSigName = if (pnsId != null) {
                    "10821"
                } else {
                    reportedTaskId = ttNetTaskId
                    ""
                }
                // The logged URL and its scheme and query come from the stripped URL when one was
                // built, and from the original otherwise.
                val needDispatchUrl = newUrl?.toString() ?: url
                val urlU = newUrl ?: u
                val logMap = mutableMapOf(
                    "url" to needDispatchUrl,
                    "scheme" to urlU?.protocol,
                    "domain" to domain,
                    "domain_after_tnc" to domainAfterTnc,
                    "path" to rawPath,
                    "event_type" to "ttnet",
                    "header_mss" to headers,
                    "query_str" to urlU?.query,
                    "function_sig_name" to "ttnet_native_callback",
                    "PumbaaPerf" to perfSpan
                )
                val msi = NetworkDomainRecognize.domainIdentityRecognize(domainAfterTnc)

                // Null when no region setting exists, so the tag below is "1", "0" or empty for
                // true, false or unknown.
                val inSandboxRegion =
                    NetworkComponent.settings?.ttpRegion?.let {
                        val region = SandboxIdentity.region
                        it.contains(region)
                    }
                val sandboxRegionCriteria = ""
                val sandboxState =
                    NetworkComponent.commonProxy?.sandboxStateGetter?.invoke() ?: ""
                // Both spellings are tried because the map lookup is case-sensitive.
                val userAgent = headers?.get("User-Agent") ?: headers?.get("user-agent") ?: ""
                val tags = mutableMapOf(
                    "trigger_id" to functionSigName,
                    "" to path,
                    "event_source" to eventSource,
                    "dfid" to dfid,
                    "hybrid_origin_url_domain" to hybridOriginUrlDomain,
                    "ttnet_task_id" to reportedTaskId,
                    "is_in_sandbox_region" to if (inSandboxRegion == true) "1" else if (inSandboxRegion == false) "0" else "",
                    "sandbox_region_criteria" to sandboxRegionCriteria,
                    "sandbox_state" to sandboxState,
                    "user_agent" to userAgent,
                    "domain_type" to msi,
                    "dynamic_cdn_domain" to dy_cdn_domain
                )

                // A DropResult marks the request with a drop header and, when the request has a
                // spark event id, notifies it with code 101. A MapPatch fills the builder, and any
                // other result leaves the builder unchanged.
                when (val yc = EventDispatcher.dispatch(logMap, tags)) {
                    is DropResult -> {
                        requestBuilder.headerUpdates["x-metasec-ttnet-native-drop"] = "1"
                        headers?.get("x-metasec-spark-event-id")?.let {
                            NetworkComponent.commonProxy?.notifySpark?.invoke(
                                it, mapOf(
                                    "code" to "101",
                                    "errMsg" to "[${yc.reason}]This request is dropped by PNS network control."
                                )
                            )
                        }
                    }
                    is MapPatch -> {
                        // Header update keys are lowercased, so a patch that differs only in case
                        // from an existing key overwrites it in the builder.
                        val headerUpdate =
                            yc.data["update"] as? Map<*, *> ?: emptyMap<String, String?>()
                        headerUpdate.forEach {
                            requestBuilder.headerUpdates[(it.key as String).lowercase()] =
                                it.value as String?
                        }
                        val headerRemove =
                            yc.data["remove"] as? List<*> ?: emptyList<String>()
                        headerRemove.forEach {
                            requestBuilder.headerRemovals.add((it as String).lowercase())
                        }
                        val queryUpdate =
                            yc.params["update"] as? Map<*, *> ?: emptyMap<String, String?>()
                        queryUpdate.forEach {
                            requestBuilder.queryUpdates[it.key as String] = it.value as String?
                        }
                        // Query removals are recorded as null values in queryUpdates, which the
                        // query rewrite below treats as deletions.
                        val queryRemove =
                            yc.params["remove"] as? List<*> ?: emptyList<String>()
                        queryRemove.forEach {
                            requestBuilder.queryUpdates[it as String] = null
                        }
                    }
                }
            }

            // The domains are written back to the event info whether or not the dispatch step ran.
            if (eventInfo != null) {
                eventInfo.domain = domain
                eventInfo.domainAfterTnc = domainAfterTnc
            }
            // The stripped URL is set here too, so it applies even when the dispatch branch was
            // skipped.
            newUrl?.let {
                requestBuilder.modifiedUrl = it.toString()
            }

            // The extra header is added only when both the AB flag and the addPbaHeader setting
            // are on; the domain type comes from the second tag, or from recognizing the first tag
            // when the second is missing.
            if (NetworkPbaEncodeABConfig.LIZIZ.value.enableOldPbaHeader) {
                val type = NetworkComponent.settings?.networkConfig?.addPbaHeader
                if (type == true) {
                    if (headers?.containsKey("") != true) {
                        when (tags?.let {
                            ListProtector.get(it, 1) as String?
                                ?: (ListProtector.get(it, 0) as String?)
                                    ?.let { d -> NetworkDomainRecognize.domainIdentityRecognize(d) }
                        }) {
                            "", "" ->
                                requestBuilder.headerUpdates[""] = "1"
                        }
                    }
                }
            }

            // Unless the setting allows query modification, every URL change and query edit is
            // discarded, so only header edits can reach the result.
            if (NetworkComponent.settings?.networkConfig?.enableNativeRequestInterceptorModifyQuery != true) {
                requestBuilder.modifiedUrl = null
                requestBuilder.queryUpdates.clear()
            }

            // A modified URL with no edits yields URL_MODIFIED carrying only the new URL; with
            // edits it yields BOTH_MODIFIED carrying the header updates and removals.
            if (requestBuilder.modifiedUrl != null) {
                if (requestBuilder.headerUpdates.isEmpty() && requestBuilder.headerRemovals.isEmpty() && requestBuilder.queryUpdates.isEmpty()) {
                    InterceptResult(ModifyType.URL_MODIFIED).apply {
                        this.newUrl = requestBuilder.modifiedUrl
                    }
                } else {
                    InterceptResult(ModifyType.BOTH_MODIFIED).apply {
                        if (requestBuilder.headerUpdates.isNotEmpty()) this.headers =
                            requestBuilder.headerUpdates
                        if (requestBuilder.headerRemovals.isNotEmpty()) this.removedHeaders =
                            requestBuilder.headerRemovals
                    }
                }
            } else if (requestBuilder.headerUpdates.isEmpty() && requestBuilder.headerRemovals.isEmpty()) {
                // No URL change and no header edits means the request goes out untouched.
                InterceptResult(ModifyType.NOT_MODIFIED)
            } else {
                // Header edits alone give HEADER_MODIFIED; pending query edits make it
                // BOTH_MODIFIED and trigger the query rewrite below.
                InterceptResult(
                    if (requestBuilder.queryUpdates.isNotEmpty()) {
                        ModifyType.BOTH_MODIFIED
                    } else ModifyType.HEADER_MODIFIED
                ).apply {
                    if (requestBuilder.headerUpdates.isNotEmpty()) this.headers =
                        requestBuilder.headerUpdates
                    if (requestBuilder.headerRemovals.isNotEmpty()) this.removedHeaders =
                        requestBuilder.headerRemovals
                    if (requestBuilder.queryUpdates.isNotEmpty()) {
                        // Parses the builder URL's raw query into a map, applies the updates and
                        // removals, and rebuilds the URL. Example: "a=1&b=2" with updates {b:
                        // null, c: "3"} becomes "a=1&c=3"; a key repeated in the query keeps only
                        // its last value.
                        requestBuilder.url?.let {
                            val uri = it.toURI()
                            val map = (uri.rawQuery ?: "").split("&")
                                .filter { r -> r.isNotEmpty() }
                                .map { r ->
                                    r.split("=").let { k ->
                                        (ListProtector.get(k, 0) as String?) to (ListProtector.get(k, 1) as String?)
                                    }
                                }.toMap().toMutableMap()
                            requestBuilder.queryUpdates.forEach {
                                if (it.value == null) {
                                    map.remove(it.key)
                                } else {
                                    map[it.key] = it.value
                                }
                            }
                            val query = map.entries.joinToString(
                                separator = "&",
                                prefix = "",
                                postfix = "",
                                transform = { entry -> entry.key + "=" + entry.value }
                            )
                            val newUriStr = buildString {
                                append(uri.scheme)
                                append(":")
                                (uri.authority)?.let {
                                    append("//")
                                    append(it)
                                }
                                (uri.path)?.let {
                                    append(it)
                                }
                                if (query.isNotEmpty()) {
                                    append("?")
                                    append(query)
                                }
                                (uri.rawFragment)?.let {
                                    append("#")
                                    append(it)
                                }
                            }
                            this.newUrl = URL(newUriStr).toString()
                        }
                    }
                }
            }
        } else {
            InterceptResult(ModifyType.NOT_MODIFIED)
        }
        // Perf cleanup runs once the result is built, on both the enabled and disabled paths.
        perfId?.let {
            it.second?.stop()
            it.first?.finish()
        }
        return result
    }
}
