/*
 * Builds sec-link parameters for a SparkContext, applies the action in a web-router security
 * result back onto that context, decides whether a URL can be routed natively, and reports will
 * and did web-router events to the security service. Both reporters build the same
 * native-to-WebView hybrid-load event. The will variant also adds the runtime name and web params,
 * and returns the service's SparkSecurityResult, which is the type handleWebRouterResult takes.
 * The did variant returns nothing.
 */
package app.ui

import android.content.Context
import android.net.Uri
import com.bytedance.hybrid.spark.SparkContext
import com.bytedance.hybrid.spark.security.api.SparkSecurityServiceCenter
import com.bytedance.hybrid.spark.security.api.protocols.SparkSecurityWebRouterService
import com.bytedance.mt.protector.impl.UriProtector
import java.lang.ref.WeakReference

object SecLinkUtils {
    fun getSecLinkParams(context: SparkContext?): Map<String, Any> {
        val contextNeedSecLink = context?.LJJIZ(-1)?.needSecLink ?: false
        val contextSecLinkScene = context?.LJJIZ(-1)?.secLinkScene

        // Because && binds tighter than ||, need_sec_link is turned off in two cases: the context
        // already has needSecLink with a non-empty scene, or disableSeclinkExplicit is true. For
        // example, needSecLink true with scene "a" gives only need_sec_link=false.
        if (contextNeedSecLink && !contextSecLinkScene.isNullOrEmpty() || context?.disableSeclinkExplicit == true) {
            return linkedMapOf("need_sec_link" to false)
        }
        // Otherwise a null scene becomes "", so a null context yields sec_link_scene="" and
        // need_sec_link=true.
        return linkedMapOf("sec_link_scene" to contextSecLinkScene.orEmpty(), "need_sec_link" to true)
    }

    fun handleWebRouterResult(context: SparkContext?, result: SparkSecurityResult) {
        if (context == null) return
        val action = result.action
        if (action?.actionType == WebRouterActionType.WEB_ROUTER_SCHEME_MODIFY) {
            // A missing or non-map add_params leaves params null and skips the loop, so nothing is
            // applied.
            val params = (action?.params?.get("add_params") as? Map<String, Any>)
            var promotedAny = false
            params?.forEach { (key, value) ->
                if (key == "target_handler") {
                    // The target_handler value is looked up in SparkLauncher2.handlers, and an
                    // unknown value calls no handler.
                    val handler = SparkLauncher2.handlers[value]
                    if (handler != null) {
                        val pageOptions = context.LJ(PageOptionsKey::class.java)
                        if (pageOptions?.isEnabled() == true) handler.handleEnabled(context, "") else handler.handleDisabled(context, "")
                    }
                } else {
                    // Every other entry is written through LJJJLL, and a non-String value throws
                    // ClassCastException here.
                    context.LJJJLL(key, value as String)
                }
                promotedAny = true
            }
            // LJJIZ(-1) runs once after any entry at all, including an unmatched target_handler.
            // The return keeps the global sec-link branch below from also running.
            if (promotedAny) context.LJJIZ(-1)
            return
        }
        if (action?.actionType == WebRouterActionType.WEB_ROUTER_SECLINK_OPEN_DEFAULT_GLOBALLY) {
            val params = action?.params?.get("add_params") as? Map<String, Any>
            // Only the string "1" turns this on; a Boolean true or the number 1 does not.
            val promote = params?.get("need_sec_link") == "1"
            val scene = params?.get("sec_link_scene") as String?
            if (promote && scene != null && scene.isNotEmpty()) {
                context.LJJJLL("sec_link_scene", scene)
                context.LJJJLZIJ("need_sec_link", true)
                context.LJJJLIIL(0, "skip_sec_link_first_jump")
                context.LJJIZ(-1)
            }
        }
    }

    fun isNativeRoutable(url: String?): Boolean {
        if (url.isNullOrEmpty()) return false
        if (!url.contains("lynxview")) return false
        return try {
            val uri = try { UriProtector.parse(url) } catch (e: Throwable) { Uri.EMPTY }
            val host = uri.host?.lowercase()
            if (host != null && host.contains("webview")) return false
            val scheme = uri.scheme?.lowercase()
            if (scheme != "http" && scheme != "https") true else false
        } catch (e: Throwable) { true }
    }
    fun reportDidWebRouter(dataflowId: Int, url: String?, webRuntime: ChannelType4, context: Context, uiType: UiType?) {
        val protocol = SparkSecurityServiceCenter.protocol() as SparkSecurityWebRouterService
        val event = SparkSecurityEvent(
            SecurityEndpoint.SparkSecuritySolutionEndpointNative,
            SecurityEndpoint.SparkSecuritySolutionEndpointWebView,
            SecurityChannel.SparkSecuritySolutionChannelHybridLoad
        )
        event.extraInfo["URL"] = url ?: ""
        event.extraInfo["dataflowId"] = dataflowId
        event.extraInfo["web_runtime"] = webRuntime.ordinal
        event.extraInfo["web_ui_type"] = uiType?.ordinal ?: -1
        // The Context is held weakly, so the event does not keep it from being collected.
        event.extraInfo["context"] = WeakReference(context)
        protocol.handleDidWebRouterWithEvent(event)
    }
    fun reportWillWebRouter(
        dataflowId: Int,
        url: String?,
        webRuntime: ChannelType4,
        context: Context,
        webParams: Map<String, Any>?,
        uiType: UiType?,
        runtimeName: String?
    ): SparkSecurityResult {
        val protocol = SparkSecurityServiceCenter.protocol() as SparkSecurityWebRouterService
        val event = SparkSecurityEvent(
            SecurityEndpoint.SparkSecuritySolutionEndpointNative,
            SecurityEndpoint.SparkSecuritySolutionEndpointWebView,
            SecurityChannel.SparkSecuritySolutionChannelHybridLoad
        )
        event.extraInfo["URL"] = url ?: ""
        event.extraInfo["dataflowId"] = dataflowId
        event.extraInfo["web_runtime"] = webRuntime.ordinal
        event.extraInfo["web_ui_type"] = uiType?.ordinal ?: -1
        event.extraInfo["runtime_name"] = runtimeName ?: "unknown"
        event.extraInfo["context"] = WeakReference(context)
        event.extraInfo["web_params"] = webParams
        return protocol.handleWillWebRouterWithEvent(event)
    }
}
