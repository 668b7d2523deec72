/*
 * Turns a SandboxNetworkEvent into two maps, params for the core event and extraParams for
 * annotations, and hands both to EventDispatcher15.dispatch. URL parts, extra entries and headers
 * are copied only when the event has them.
 */
package app.ui

import com.bytedance.helios.network.pipeline.recognize.NetworkDomainRecognize
import java.net.URL

object SandboxEventReporter {
    /**
     * Returns 0 only when the dispatcher answers with DropResult. It returns 1 otherwise,
     * including when any step throws, so a failure never looks like a drop.
     */
    fun reportEvent(event: SandboxNetworkEvent): Int {
        return try {
            var extraParams = mutableMapOf<String, Any?>()
            extraParams["report_reason"] = "2030"
            var params = mutableMapOf<String, Any?>()
            params["event_type"] = "SandboxNetwork"
            params["sandbox_method"] = event.method
            params["PumbaaPerf"] = event.performanceNode
            
            event.url?.let { url ->
                var uri: URL? = try {
                    URL(url)
                } catch (e: Throwable) {
                    null
                }
                params["scheme"] = uri?.protocol
                params["domain_after_tnc"] = uri?.host
                params["path"] = uri?.path
                params["query_str"] = uri?.query
                
                uri?.host?.let { host ->
                    extraParams["domain_type"] = NetworkDomainRecognize.domainIdentityRecognize(host)
                }
            }
            
            event.extra?.let { extra ->
                extraParams["event_source"] = extra["event_source"]
                extraParams["function_sig_name"] = extra["function_sig_name"]
                extraParams["trigger_id"] = extra["function_sig_name"]
                extraParams["dfid"] = extra["dfid"]
                extraParams["transition_dfid"] = extra["transition_dfid"]
                // Stored as a Boolean: only the exact string "true" yields true, and a missing or
                // different value yields false.
                extraParams["sandbox_result"] = extra["sandbox_result"] == "true"
                extraParams["is_in_sandbox_region"] = extra["is_in_sandbox_region"]
                extraParams["sandbox_state"] = extra["sandbox_state"]
                extraParams["sandbox_channel"] = extra["sandbox_channel"]
            }
            
            event.headers?.let { headers ->
                extraParams["content_type"] = headers["Content-Type"] ?: headers["content-type"]
                extraParams["hybrid_origin_url"] = headers["x-metasec-hybrid-origin-url"]
                extraParams["hybrid_router_dataflow_id"] = headers["x-metasec-webview-dataflow-id"]
                params["header_mss"] = headers
                // Falls back to "pns-null" when the origin-host header is absent, so this key is
                // always set whenever headers exist.
                extraParams["dynamic_cdn_domain"] = headers["x-tt-ttnet-origin-host"] ?: "pns-null"
            }
            
            val report = EventDispatcher15.dispatch(params, extraParams)
            if (report is DropResult) {
                0
            } else {
                1
            }
        } catch (e: Throwable) {
            1
        }
    }
}
