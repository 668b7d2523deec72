/*
 * Routes the lifecycle callbacks of a kit view (load errors, render, page start, visibility, page
 * events, context creation and destruction, destroy) to behaviour chosen by the integer kind. Each
 * branch casts the shared target to the one type it needs. Any kind a callback does not handle
 * falls through to the KitLinkedNode implementation. The same kind value can be handled in several
 * callbacks: kind 1 touches host APIs in four of them, kind 9 forwards to a KitBaseView, and kind
 * 14 handles page events and context teardown.
 */
package app.ui

import android.view.View
import com.bytedance.hybrid.spark.SparkContext
import com.bytedance.hybrid.spark.autoservice.ISparkInnerJSInjectService
import com.bytedance.hybrid.spark.third.router.SparkThirdContext
import com.bytedance.lynx.hybrid.webkit.WebKitView
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.i18n.xbridge.compliance.bridge.route.PnsWebApIInterface
import com.ss.android.ugc.aweme.pns.universalpopup.uiextension.defaultui.UniversalPopupWebviewUI
import com.ss.android.ugc.aweme.poi.thirdparty.ThirdPartyBlurDisclaimerPopup
import com.ss.android.ugc.aweme.spark.ISparkAdShareLoadFinishHandler
import com.ss.android.ugc.aweme.spark.ISparkHostApi
import kotlin.jvm.internal.AwS578S0100000_16
import lambdas.PlayableRunnable
import unnamed.AdJsBridgeInjector

/**
 * The kind value fixes which branches run for the instance's lifetime, and the target must match
 * what those branches cast it to. If it does not, the matching callback throws ClassCastException
 * instead of reaching super.
 */
class SparkPageCallback3(
    @JvmField var target: Any?,
    @JvmField val kind: Int
) : KitLinkedNode() {

    /**
     * Kind 6 posts a PlayableRunnable built with 120 to the component's handler, so the
     * component's reaction runs on that handler's thread rather than inside this callback.
     */
    override fun onLoadError(view: KitView, url: String) {
        when (kind) {
            6 -> {
                LogUtils.log("AnolePlayableComponent", "onLoadFailed")
                val component = target as AnolePlayableComponent
                val msg = PlayableRunnable(component, 120)
                ViewUtils5.postRunnable(component.getHandler(), msg)
            }
            // Kind 9 only casts here, so it neither forwards the error nor calls super; its sole
            // effect is to throw if the target is not a KitBaseView.
            9 -> {
                target as KitBaseView
            }
            else -> super.onLoadError(view, url)
        }
    }

    override fun onLoadErrorDetail(view: KitView, url: String, error: String) {
        when (kind) {
            // Kind 9 forwards to the target's two-argument onLoadError, so the error text is not
            // passed on.
            9 -> {
                (target as KitBaseView).onLoadError(view, url)
            }
            // Kind 11 logs the failure reason and then dismisses the popup, so any load failure
            // closes it.
            11 -> {
                val params = StringBuilderUtils.newBuilder()
                    .append("Spark onLoadFailed reason: ")
                    .append(error)
                StringBuilderUtils.logBuilder(params)
                (target as ThirdPartyBlurDisclaimerPopup).dismiss()
            }
            else -> super.onLoadErrorDetail(view, url, error)
        }
    }

    override fun onLoadErrorInfo(view: KitView, url: String, error: LoadError) {
        when (kind) {
            9 -> {
                target as KitBaseView
            }
            else -> super.onLoadErrorInfo(view, url, error)
        }
    }

    /**
     * Kinds 12 and 13 cast to a nullable listener, so a null target is a silent no-op; a non-null
     * target of another type still throws.
     */
    override fun onRender(view: KitView) {
        when (kind) {
            1 -> {
                // When no pluggable implementation is found, the call is skipped and rendering
                // needs no handler.
                val adCallback = pluggableSpi(ISparkAdShareLoadFinishHandler::class.java)
                adCallback?.onLoadFinished(target as SparkContext, view)
            }
            3 -> {
                val containerUi = target as UniversalPopupWebviewUI
                containerUi.eventListener?.onFailed()
            }
            // The close_all_btn setting follows whether the WebKitView can go back; a non-WebKit
            // view always gets the same value as the cannot-go-back case.
            5 -> {
                val closeAllBtn: View?
                if (view is WebKitView) {
                    val canGoBack = view.canGoBack()
                    val container = target as TimingRecord
                    closeAllBtn = container.navBar?.LJII("close_all_btn")
                    if (canGoBack) {
                        ViewVisibility4.setVisibility(0, closeAllBtn)
                    } else {
                        ViewVisibility4.setVisibility(8, closeAllBtn)
                    }
                } else {
                    val container = target as TimingRecord
                    closeAllBtn = container.navBar?.LJII("close_all_btn")
                    ViewVisibility4.setVisibility(8, closeAllBtn)
                }
            }
            // Session, view and the hybrid type are all read from the SparkContext target; a null
            // hybridParams passes a null type to the reporter.
            7 -> {
                val reporterClass = EventReporterProvider.create()
                val ctx = target as SparkContext
                val kitView = ctx.LJIJI()
                val loadSession = ctx.LJIJ()
                val paramsHere = ctx.hybridParams
                reporterClass.logShareEvent(kitView, loadSession, paramsHere?.getType(), 2)
            }
            // Only WebKitView instances receive the bridge; other kit views render without it.
            8 -> {
                if (view is WebKitView) {
                    JsInjectRegistry.evaluateOrQueue(view, WebViewJsBridge())
                }
            }
            9 -> {
                (target as KitBaseView).onRender(view)
            }
            // Same pattern as kind 5: the header back button is shown only when the WebKitView can
            // go back, and it is hidden for any other view. A cleared weak reference makes both
            // calls no-ops.
            10 -> {
                if (view is WebKitView) {
                    val canGoBack = view.canGoBack()
                    val headerRef = (target as PageFeaturePluginV0).headerRef?.get() as TitleBarView3?
                    if (canGoBack) {
                        headerRef?.setBackButtonVisible(true)
                    } else {
                        headerRef?.setBackButtonVisible(false)
                    }
                } else {
                    val headerRef = (target as PageFeaturePluginV0).headerRef?.get() as TitleBarView3?
                    headerRef?.setBackButtonVisible(false)
                }
            }
            12 -> {
                (target as PopupEventListener4?)?.onFailed()
            }
            13 -> {
                (target as PopupEventListener4?)?.onFailed()
            }
            else -> super.onRender(view)
        }
    }

    /**
     * Kind 6 mirrors onLoadError: it logs and posts a runnable built with 121 through the
     * component's handler.
     */
    override fun onPageStart(view: KitView, url: String) {
        when (kind) {
            1 -> {
                if (view is WebKitView) {
                    val contextWrapper = target as SparkContext
                    // Registration needs all three of a WebKitView, a HostApiConfig in the
                    // context, and a host API implementation; if any one is missing, nothing is
                    // registered.
                    val adSource = contextWrapper.LJ(HostApiConfig::class.java)
                    if (adSource != null) {
                        val adCallback = pluggableSpi(ISparkHostApi::class.java)
                        val callback = adCallback?.getImpl()
                        if (callback != null) {
                            val batchHandler = AwS578S0100000_16(view, 48)
                            callback.registerHostApi(adSource, batchHandler)
                        }
                    }
                }
            }
            6 -> {
                LogUtils.log("AnolePlayableComponent", "onLoadStart")
                val component = target as AnolePlayableComponent
                val msg = PlayableRunnable(component, 121)
                ViewUtils5.postRunnable(component.getHandler(), msg)
            }
            // The container is refreshed only when the registry still knows this containerId; the
            // JavaScript setup below runs regardless.
            8 -> {
                val sparkContext = target as SparkThirdContext
                val containerId = sparkContext.containerId
                val containerContext = SparkThirdContextRegistry.getContext(containerId)
                if (containerContext != null) {
                    val containerClass = containerContext.container
                    containerClass?.refresh()
                }
                if (view is WebKitView) {
                    // JavaScript is enabled before the interface is added, so script on the page
                    // can reach the object under the name pns_webapi_channel.
                    view.settings.javaScriptEnabled = true
                    view.addJavascriptInterface(PnsWebApIInterface(view.getContext()), "pns_webapi_channel")
                }
            }
            9 -> {
                (target as KitBaseView).onPageStart(view, url)
            }
            else -> super.onPageStart(view, url)
        }
    }

    /**
     * Kind 0 preloads injected JS only when the SparkView has schema parameters and the service
     * resolves; otherwise visibility has no effect.
     */
    override fun onPageVisible(view: KitView) {
        when (kind) {
            0 -> {
                val sparkClass = target as SparkView
                val params = sparkClass.sparkSchemaParam
                if (params != null) {
                    val injector = ServiceLocator7.getService(ISparkInnerJSInjectService::class.java)
                    injector?.preload(view, params)
                }
            }
            // The injector receives the same SparkContext together with the now-visible view, and
            // it is handed over only if the context holds a BridgeCallbacks2.
            4 -> {
                val contextWrapper = target as SparkContext
                val jsBridge = contextWrapper.LJ(BridgeCallbacks2::class.java)
                jsBridge?.onEventC(AdJsBridgeInjector(target as SparkContext, view))
            }
            else -> super.onPageVisible(view)
        }
    }

    override fun onPageHidden() {
        when (kind) {
            // Hiding the page closes the object returned from the context, when there is one.
            2 -> {
                val contextWrapper = target as SparkContext
                val closeSpark = contextWrapper.LJJIJIL()
                closeSpark?.close()
            }
            9 -> {
                target as KitBaseView
            }
            else -> super.onPageHidden()
        }
    }

    override fun onPageEvent(event: EventType) {
        when (kind) {
            // Kind 14 ignores the event type, so it rebuilds and pushes the props on every page
            // event. It stops early if no view is registered under the containerId.
            14 -> {
                val sparkContext = target as SparkContext
                val path = sparkContext.containerId
                val spark = ContainerRegistry2.findView(path) ?: return
                val queryItemsValue = sparkContext.runtimeInfo.get("queryItems")
                val queryItems = queryItemsValue as? Map<*, *>
                val resultMap = LinkedHashMap<String, Any?>()
                // Only entries with String keys and non-null values are kept; for example
                // {"a":"1", 5:"x", "b":null} becomes {"a":"1"}.
                if (queryItems != null) {
                    queryItems.forEach { entry ->
                        val entryKey = entry.key
                        val entryValue = entry.value
                        if (entryKey is String && entryValue != null) {
                            resultMap[entryKey] = entryValue
                        }
                    }
                }
                // extraRuntimeInfo takes precedence, and runtimeInfo is consulted only when the
                // extra value is null.
                var initialData: Any? =
                    sparkContext.extraRuntimeInfo.get("initialData") ?:
                        sparkContext.runtimeInfo.get("initialData")
                // Without a map-valued initialData, the method returns before updating, even when
                // query items exist.
                if (initialData !is Map<*, *>) {
                    return
                }
                val initMap = initialData as Map<Any?, Any?>
                val queryInit = queryItems?.get("initialData")
                val queryInitMap = if (queryInit is Map<*, *>) queryInit as Map<Any?, Any?> else null
                val mergedInit = LinkedHashMap<String, Any?>()
                // Query-supplied initialData entries go in first, so runtime entries with the same
                // key overwrite them. For example, query {"x":1,"y":2} plus runtime {"y":3} gives
                // {"x":1,"y":3}.
                if (queryInitMap != null) {
                    queryInitMap.forEach { e ->
                        val k = e.key
                        val v = e.value
                        if (k is String && v != null) {
                            mergedInit[k] = v
                        }
                    }
                }
                initMap.forEach { e ->
                    val k = e.key
                    val v = e.value
                    if (k is String && v != null) {
                        mergedInit[k] = v
                    }
                }
                // This replaces any initialData copied from queryItems above with the merged map.
                resultMap["initialData"] = mergedInit
                // Only the queryItems key is passed to the view's global props, holding the
                // filtered query items plus the merged initialData.
                spark.updateGlobalProps(mapOf("queryItems" to resultMap))
            }
            else -> super.onPageEvent(event)
        }
    }

    override fun onContextCreate(context: SparkContext?) {
        when (kind) {
            1 -> {
                if (context != null) {
                    val kitView = context.LJIJI()
                    // The host API is registered at context creation only when the context's kit
                    // view is already a WebKitView and a HostApiConfig is present.
                    if (kitView is WebKitView) {
                        val adSource = context.LJ(HostApiConfig::class.java)
                        if (adSource != null) {
                            val adCallback = pluggableSpi(ISparkHostApi::class.java)
                            val callback = adCallback?.getImpl()
                            callback?.registerWebKitHostApi(adSource, kitView)
                        }
                    }
                }
            }
            else -> super.onContextCreate(context)
        }
    }

    override fun onContextDestroy(context: SparkContext?) {
        when (kind) {
            14 -> {
                val aweme = context?.LJ(Aweme::class.java)
                val adCloseLogic = AdCloseLogic(aweme)
                val runtimeInfo = context?.runtimeInfo
                val closePathRaw = runtimeInfo?.get("ad_dislike_close_path")
                val closePath = closePathRaw as? String
                // A missing or non-string close path becomes an empty string, which falls to the
                // null branch below.
                val finalPath = if (closePath != null) closePath else ""
                // The stored path is translated to the logged action name: "back" becomes
                // android_system_back and "slide" becomes slide_down. Any unknown value logs
                // nothing.
                val actionType = when (finalPath) {
                    "close_button" -> "close_button"
                    "back" -> "android_system_back"
                    "blank" -> "blank"
                    "slide" -> "slide_down"
                    else -> {
                        null
                    }
                }
                if (actionType != null) {
                    adCloseLogic.logAdAction(actionType)
                }
                val toastTextRaw = context?.runtimeInfo?.get("ad_dislike_toast_text")
                val finalToastText = if (toastTextRaw is String) toastTextRaw else ""
                val activityInternal = ActivityStack2.getCurrent()?.getActivity()
                var activityHost = activityInternal?.let { ActivityResolver2.resolve(it) }
                // A toast needs both a non-empty text and an activity resolved from the current
                // stack entry.
                if (finalToastText.length > 0 && activityHost != null) {
                    val toast = ToastBuilder6(activityHost)
                    toast.setText(finalToastText)
                    toast.show()
                }
                // This event is posted on every kind-14 destroy, even when the context is null, in
                // which case the aweme is null as well.
                val post = DeleteAwemeEvent("homepage_hot", "FUNCTION_FROM_DEFAULT", "not_interested", aweme)
                EventBus2.post(post)
            }
            else -> super.onContextDestroy(context)
        }
    }

    /**
     * Kind 1 removes the BidParamProvider bridge from the crossPlatform group and calls its
     * onUnRegister. The containsKey check guarantees that the removed value passed to !! is
     * present.
     */
    override fun onDestroy() {
        when (kind) {
            1 -> {
                val registryClass = CrossPlatformRegistry.lazyInstance
                val allBridges = BridgeManager.getInstance().bridges
                val targetKey = BidParamProvider::class.java.getName()
                val presetBridge = allBridges.get("crossPlatform")
                if (presetBridge != null && presetBridge.bridges.containsKey(targetKey)) {
                    presetBridge.bridges.remove(targetKey)!!.onUnRegister()
                }
            }
            // On destroy, kind 3 and kind 12 both call reportLog with two null arguments on their
            // listener; kind 12 tolerates a null target.
            3 -> {
                val containerUi = target as UniversalPopupWebviewUI
                containerUi.eventListener?.reportLog(null, null)
            }
            9 -> {
                (target as KitBaseView).onDestroy()
            }
            12 -> {
                (target as PopupEventListener4?)?.reportLog(null, null)
            }
            else -> super.onDestroy()
        }
    }
}
