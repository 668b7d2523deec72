/*
 * Handles the "open_schema" event by turning the event's schema into a final URL and routing to
 * it. The URL gets an optional BTM jump token and an enter_from parameter when it has none. A
 * "flex_panel" host opens a fragment route that also carries JSON track_params and biz_params; any
 * other host opens a route from the context. triggerMatching runs at the end whether or not a
 * schema was present.
 */
package app.ui

import android.content.Context
import com.bytedance.android.btm.api.BtmSDK
import com.bytedance.android.btm.api.model.PageFinder
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.feed.model.authorUid
import kotlin.jvm.internal.AwS538S0100000_11

class SchemaOpenHandler(
    map: Map<String, Any>?,
    private val panelProvider: () -> CellContextState,
    private val componentKey: String,
    private val dependencies: FcpStandardTemplateContextWrapper,
    private val context: Context,
    action: AwS538S0100000_11
) : ConditionalEventNode("open_schema", action, map, null) {
    override fun onEvent(params: VideoItemParams?, map: Map<String, Any>?) {
        val schema = map?.get("schema") as? String
        if (schema != null) {
            val btm = map?.get("btm") as? String
            // A token is requested only when the event map carries a "btm" string. The request
            // uses the page from the cell context.
            val btmToken: String? = if (btm != null) {
                val tokenRequest = BtmTokenRequest()
                tokenRequest.btm = btm
                val info = dependencies.cellContext().componentInfo()
                tokenRequest.pageFinder = PageFinder.via(info?.page)
                BtmSDK.createJumpSourceBtmToken(tokenRequest)
            } else null
            val builder = UriProtector.parse(schema).buildUpon()
            if (btmToken != null) {
                builder.appendQueryParameter("source_btm_token", btmToken)
            }
            val uri = builder.build()
            var url = uri.toString()
            // enter_from is added only when the URI, including any token already appended, does
            // not already have it. Without panel component info, the URL keeps its previous
            // content.
            if (!UriProtector.getQueryParameterNames(uri).contains("enter_from")) {
                val builder1 = UriProtector.parse(url).buildUpon()
                val info = panelProvider().componentInfo()
                if (info != null) {
                    builder1.appendQueryParameter("enter_from", EnterFromResolver.resolve(info))
                }
                url = builder1.build().toString()
            }
            // The host is read from the original schema, not from the rebuilt URL.
            if (UriProtector.parse(schema).host == "flex_panel") {
                val key = componentKey
                val deps = dependencies
                val targetUri = UriProtector.parse(url)
                val trackParams = EventParams7()
                // When params or its aweme is null, track_params is serialized with no entries.
                if (params != null) {
                    val aweme = params.aweme
                    if (aweme != null) {
                        trackParams.putString("group_id", aweme.aid)
                        trackParams.putString("author_id", aweme.authorUid)
                        trackParams.putInt(aweme.awemeType, "aweme_type")
                        trackParams.putString("enter_method", "feed_component")
                        trackParams.putString("component_key", key)
                        trackParams.putString("component_type", deps.componentType)
                        val info = deps.cellContext().componentInfo()
                        if (info != null) {
                            // This enter_from comes from the dependencies' cell context, while the
                            // URL's enter_from above comes from panelProvider.
                            trackParams.putString("enter_from", EnterFromResolver.resolve(info))
                        }
                    }
                }
                val listener = deps.fcpStandardTemplateContext.exposureListener
                // A missing listener or a null result both fall back to an empty map.
                val bizParams: Map<String, String> = listener?.getBizParams(key, "") ?: MapUtilsKt.emptyMap<String, String>()
                val fragmentUrl = targetUri.buildUpon()
                    .appendQueryParameter("track_params", JsonUtils6.toJson(trackParams.params))
                    .appendQueryParameter("biz_params", JsonUtils6.toJson(bizParams))
                    .build().toString()
                val cellInfo = panelProvider().cellInfo
                // The fragment is taken from the panel's cellInfo at the moment the route opens.
                SmartRouter.buildFragmentRoute(cellInfo?.fragment, fragmentUrl).open(0)
            } else {
                SmartRouter.buildRoute(context, url).open()
            }
        }
        // This call is reached on every event, including ones without a schema.
        triggerMatching(null)
    }
}
