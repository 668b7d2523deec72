/*
 * Adapts kit and context events to ad web containers, choosing the behaviour from the
 * constructor's `kind`. Each override switches on `kind` and calls a private extension in the
 * companion object, or the `KitLinkedNode` default. Kind 0 gets the most events: it starts URL
 * loads on an `AdWebContainer`, answers request interception, binds an `AdWebNavigation`, and
 * reattaches a kit view on context events. Kind 1 updates the back-press setting after render, and
 * kind 2 pushes a page state to a listener after render. `host` and `payload` are untyped and cast
 * on every call, so the pair must match the kind.
 */
package app.ui

import android.webkit.WebView
import com.bytedance.hybrid.spark.SparkContext
import com.bytedance.lynx.hybrid.webkit.WebKitView
import com.ss.android.ugc.aweme.commercialize.hybrid.api.web.context.AdSparkHybridContext
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.web.service.IAdWebUtils
import kotlin.jvm.internal.AwS578S0100000_16
import liteview.LiteContainerView
import org.json.JSONException

/**
 * Both references are mutable and untyped, and each helper casts them to the type its kind
 * expects.
 */
class SparkLifecycleAdapter(
    var host: Any?,
    var payload: Any?,
    val kind: Int,
) : KitLinkedNode() {
    override fun onRender(kitView: KitView) {
        when (kind) {
            1 -> syncBackPressState(kitView)
            2 -> refreshPreloadState(kitView)
            else -> super.onRender(kitView)
        }
    }

    override fun onPageStart(kitView: KitView, url: String?) {
        when (kind) {
            0 -> onUrlLoaded(kitView, url)
            else -> super.onPageStart(kitView, url)
        }
    }

    /**
     * Returning null means the request was not handled.
     */
    override fun interceptRequest(kitView: KitView, url: String?): AdWebUrlResult? {
        return when (kind) {
            0 -> resolveAdWebContext(kitView, url)
            else -> super.interceptRequest(kitView, url)
        }
    }

    override fun onContextStatus(context: SparkContext?, status: Int) {
        when (kind) {
            0 -> onNavigationStatus(context, status)
            else -> super.onContextStatus(context, status)
        }
    }

    override fun onContextReady(context: SparkContext?) {
        when (kind) {
            0 -> bindNavigationContext(context)
            else -> super.onContextReady(context)
        }
    }

    @Throws(JSONException::class)
    override fun onContextEvent(context: SparkContext?, holder: EntryHolder) {
        when (kind) {
            0 -> onContainerAttach(context, holder)
            else -> super.onContextEvent(context, holder)
        }
    }

    override fun onDestroy() {
        when (kind) {
            2 -> handleDestroy()
            else -> super.onDestroy()
        }
    }

    companion object {
        // Back press stays disabled only when the schema asks for it and the container has loaded.
        private fun SparkLifecycleAdapter.syncBackPressState(kitView: KitView) {
            val cView = host as SparkContext
            val navContext = payload as WebViewHolder
            val containerId = cView.containerId
            // Both lookups use the same container id. The first checks for a `HybridContainerView`
            // parent, and the second for a `LiteContainerView` parent, which reports `loadStatus`
            // rather than `loadState`.
            val primaryKitView = ContainerRegistry.getKitView(containerId)
            val sparkLoadState = primaryKitView?.asView()?.parent?.let { parent ->
                (parent as? HybridContainerView)?.loadState
            }
            val isSparkLoadSuccess = sparkLoadState == KitLoadState.SUCCESS
            val isLynxLoadSuccess = if (isSparkLoadSuccess) {
                true
            } else {
                val secondaryKitView = ContainerRegistry.getKitView(containerId)
                val lynxLoadState = secondaryKitView?.asView()?.parent?.let { parent ->
                    (parent as? LiteContainerView)?.loadStatus
                }
                lynxLoadState == KitLoadState.SUCCESS
            }

            // A missing schema param counts as not disabled. For example, if the schema asks to
            // disable back press and the lite container reports SUCCESS, true is passed. If the
            // schema is absent, false is passed whatever the load state is.
            val disableBackPress = navContext.schemaParam?.getDisableBackPress() ?: false
            // When `hostRef.get()` returns null, the setting is skipped.
            navContext.hostRef.get()?.setBackPressDisabled((if (disableBackPress) isLynxLoadSuccess else false))
        }

        /**
         * `host` is cast as nullable, so a null host makes this a no-op. The payload must still be
         * a `PageState`.
         */
        private fun SparkLifecycleAdapter.refreshPreloadState(kitView: KitView) {
            (host as PageStateListener?)?.accept((payload as PageState).value)
        }

        /**
         * The `WebViewCallback` is told about the URL on every page start of a web kit view, even
         * when the early return below is taken.
         */
        private fun SparkLifecycleAdapter.onUrlLoaded(kitView: KitView, url: String?) {
            val isBaseWeb = kitView is WebKitView
            if (isBaseWeb) {
                val webViewCallback = (kitView as WebKitView).getHybridContext()
                    .LJ(WebViewCallback::class.java)
                webViewCallback?.onLoadUrl(kitView as WebView, url)
            }
            // A null `adWebModel` counts as not started, so the setup below runs.
            if ((host as AdWebContainer).adWebModel?.getLoadStarted() == true) {
                return
            }
            if (isBaseWeb) {
                // The landing config is applied only to web kit views, and only when the provider
                // returns one.
                val applyLandingConfig = AwS578S0100000_16(kitView, 86)
                val landCfg = AdLandingConfigProvider.getLandingConfig()
                if (landCfg != null) {
                    applyLandingConfig.invoke(landCfg)
                }
            }
            (host as AdWebContainer).attachKitView(
                payload as AdSparkHybridContext,
                kitView
            )
        }

        /**
         * The decision is left to the `IAdWebUtils` service. When it handles the request, the
         * result carries the model's URL, or an empty string if the model or its URL is null.
         */
        private fun SparkLifecycleAdapter.resolveAdWebContext(kitView: KitView, url: String?): AdWebUrlResult? {
            val isRequestHandled = ServiceManager.get().getService(IAdWebUtils::class.java)
                .handleSparkWebRequest(
                    (host as AdWebContainer).sparkContext,
                    (host as AdWebContainer).adWebModel,
                    kitView,
                    url
                )
            if (isRequestHandled) {
                return AdWebUrlResult((host as AdWebContainer).adWebModel?.getUrl() ?: "")
            }
            return null
        }

        /**
         * `status` does not change the result. A null context or a null lookup skips the call.
         */
        private fun SparkLifecycleAdapter.onNavigationStatus(context: SparkContext?, status: Int) {
            val adNavigation = context?.LJ(AdWebNavigation::class.java)
            adNavigation?.bindHolder()
        }

        private fun SparkLifecycleAdapter.bindNavigationContext(context: SparkContext?) {
            val adNavigation = context?.LJ(AdWebNavigation::class.java)
            adNavigation?.bindContext(context)
        }

        /**
         * The hybrid context is released before the new kit view is attached. Nothing happens when
         * the holder has no entry or the entry has no kit view.
         */
        private fun SparkLifecycleAdapter.onContainerAttach(context: SparkContext?, holder: EntryHolder) {
            val entryView = holder.entry
            if (entryView != null) {
                val kitView = entryView.getKitView()
                if (kitView != null) {
                    val container = host as AdWebContainer
                    val hybridContext = payload as AdSparkHybridContext
                    hybridContext.release()
                    container.attachKitView(hybridContext, kitView)
                }
            }
        }

        // Nothing to release for this kind.
        private fun SparkLifecycleAdapter.handleDestroy() {
        }
    }
}
