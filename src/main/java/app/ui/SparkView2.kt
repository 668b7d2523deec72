/*
 * Receives lifecycle, data and error callbacks from a kit view and forwards each one to a
 * SparkView handler and then to every node of a linked delegate chain, in chain order. onLoadStart
 * reloads the handler, lifecycle listener and chain from the SparkContext services. Later
 * callbacks use those cached fields, except onData and onEvent, which read the SparkView
 * properties directly. onError and onRender share loadFailed and fallbackSwiched: a fallback
 * reload sets fallbackSwiched so the next render is skipped once. Loading-view work called off the
 * main thread is posted to the view instead of run inline.
 */
package app.ui

import android.net.Uri
import android.os.Looper
import android.text.TextUtils
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.hybrid.common.autoservice.ISDUIAPI
import com.bytedance.hybrid.spark.SparkContext
import com.bytedance.mt.protector.impl.UriProtector
import org.json.JSONObject

/**
 * The handler, chain and listener are copies of SparkView properties. They are captured in init
 * and replaced in onLoadStart, so before the first load they reflect whatever the view held at
 * construction.
 */
class SparkView2(val sparkContext: SparkContext, val sparkView: SparkView) :
    KitEventListener(null) {
    var kitHandler: AbsKitHandler? = null
    var delegateChain: KitLinkedNode? = null
    var lifecycleListener: KitLifecycleListener? = null
    /**
     * Set by onError and read by onRender, which uses it to pick the reported status and passes it
     * to finishLoading. It is cleared at the end of onRender and at each onLoadStart.
     */
    var loadFailed = false
    /**
     * Set when onError starts a fallback reload. The next onRender for a Lynx or SDUI view clears
     * it and returns early, so the render that belongs to the failed attempt reports nothing.
     */
    var fallbackSwiched = false

    init {
        kitHandler = sparkView.titleBarProvider
        delegateChain = sparkView.delegateChain
        lifecycleListener = sparkView.lifecycleListener
    }

    /**
     * Walks the chain through next(). It stops at the first successor that is not a KitLinkedNode,
     * so any nodes after that one are not reached.
     */
    override fun onData(data: Map<String, Any>) {
        sparkView.titleBarProvider?.onData(data)
        var node: KitLinkedNode? = sparkView.delegateChain ?: return
        do {
            node!!.onData(data)
            val next = node!!.next() as? KitLinkedNode ?: break
            node = next
        } while (true)
    }

    override fun onKitViewDestroy(kitView: KitView) {
        SparkLogger.info("SparkView", "onDestroy", sparkContext)
        kitHandler?.onKitViewDestroy(kitView)
        // The handler is notified before the chain, and the chain runs head to tail.
        var node = delegateChain ?: return
        do {
            node.onKitViewDestroy(kitView)
            node = node.next ?: break
        } while (true)
    }

    override fun onLoadStart(kitView: KitView, url: String) {
        // getService results overwrite the view's providers and the cached fields. If a service is
        // missing, later dispatches skip that receiver.
        sparkView.titleBarProvider = sparkContext.getService(AbsKitHandler::class.java)
        sparkView.lifecycleListener =
            sparkContext.getService(KitLifecycleListener::class.java)
        sparkView.delegateChain = sparkContext.getService(KitLinkedNode::class.java)
        kitHandler = sparkView.titleBarProvider
        delegateChain = sparkView.delegateChain
        lifecycleListener = sparkView.lifecycleListener
        sparkView.statusViewProvider = sparkView.statusViewProvider
        sparkView.loadingProvider = sparkView.loadingProvider
        SparkLogger.info("SparkView", "onLoadStart url:$url", sparkContext)
        // Resetting here keeps a failure or fallback from the previous load from affecting this
        // load's render handling.
        loadFailed = false
        fallbackSwiched = false
        kitHandler?.onLoadStart(kitView, url)
        var node: KitLinkedNode? = delegateChain
        while (node != null) {
            node.onLoadStart(kitView, url)
            node = node.next
        }
        // Off the main thread, prepareLoading is posted to the view and this method returns
        // without calling it inline.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            HandlerHook.viewPost(sparkView, Runnable { sparkView.prepareLoading(sparkContext) })
            return
        }
        sparkView.prepareLoading(sparkContext)
    }

    /**
     * The handler is asked first and then each chain node in order. The first non-null result is
     * returned and the remaining nodes are not asked; if every answer is null, the method returns
     * null.
     */
    override fun interceptRequest(kitView: KitView, url: String): AdWebUrlResult? {
        kitHandler?.interceptRequest(kitView, url)?.let {
            return it
        }
        var node = delegateChain ?: return null
        do {
            node.interceptRequest(kitView, url)?.let {
                return it
            }
            val next = node.next() as? KitLinkedNode ?: break
            node = next
        } while (true)
        return null
    }

    override fun onRender(data: KitView) {
        val isLynxView = data is LynxKitView
        // This is the render that follows a Lynx-to-webview fallback. Clearing the flag means only
        // one render is skipped.
        if (isLynxView && fallbackSwiched) {
            fallbackSwiched = false
            return
        }
        // If no ISDUIAPI service is registered, the view is treated as non-SDUI.
        val isSDUI = ServiceLocator.get<ISDUIAPI>(ISDUIAPI::class.java)
            ?.isSDUIView(data) == true
        if (isSDUI) {
            if (fallbackSwiched) {
                fallbackSwiched = false
                return
            }
        }
        // Only the first render while still INIT or LOADING moves the state to SUCCESS and
        // reports. Later renders, or renders after a failure already set FAIL, report nothing
        // here.
        when (sparkView.loadState) {
            LoadState.LOADING, LoadState.INIT -> {
                sparkView.loadState = LoadState.SUCCESS
                val status = if (!loadFailed) "success" else "failure"
                sparkContext.getUrl()
                sparkView.reportLoadStatus(status, null)
            }

            LoadState.SUCCESS -> {
            }

            LoadState.FAIL -> {
            }
        }
        val pageStartTime: Long = sparkView.pageStartTime
        // A pageStartTime of -1 skips the runtime report and the mounted events.
        if (pageStartTime != -1L) {
            SparkView.reportRuntimeInfo(
                sparkView,
                pageStartTime,
                null,
                2
            )
            sparkView.sendEvent("hybridViewCacheUsed", null)
            val mountedInfo = JSONObject()
            // optimization 2 gives isPreload "1" and isReUse "0". optimization 4 gives the
            // reverse. Any other value gives "0" for both.
            mountedInfo.put(
                "isPreload",
                if (sparkView.optimization == 2) "1" else "0"
            )
            mountedInfo.put(
                "isReUse",
                if (sparkView.optimization == 4) "1" else "0"
            )
            sparkView.sendEvent("sparkViewMounted", mountedInfo)
        }
        SparkLogger.info("SparkView", "onLoadFinish", sparkContext)
        sparkView.updateDebugLabel(sparkView.hybridKitType)
        // loadFailed is copied before posting because this method clears it at the end. The posted
        // runnable would otherwise see false. For example, a render after an error would pass
        // failed=true through the copy but false through the field.
        val failed = loadFailed
        if (Looper.myLooper() != Looper.getMainLooper()) {
            HandlerHook.viewPost(sparkView, Runnable {
                sparkView.finishLoading(
                    sparkContext,
                    failed,
                    data is LynxKitView
                )
            })
        } else {
            sparkView.finishLoading(
                sparkContext,
                loadFailed,
                isLynxView
            )
        }
        kitHandler?.onRender(data)
        lifecycleListener?.onShow()
        // Even with no chain, the fallback flag and failure flag are reset, matching the end of
        // the normal path.
        var node: KitLinkedNode? = delegateChain ?: run {
            sparkView.forceDowngradeWebView = false
            loadFailed = false
            return
        }
        do {
            node!!.onRender(data)
            val next = node!!.next ?: break
            node = next
        } while (true)
        sparkView.forceDowngradeWebView = false
        loadFailed = false
    }

    /**
     * The error is stored on the context first, so it is kept even when a fallback reload follows.
     */
    override fun onError(kitView: KitView, url: String, code: LoadError) {
        sparkContext.hybridKitError = code
        SparkLogger.info(
            "SparkView",
            "onLoadFailed: $url, view: $kitView, msg, ${code.describe()}",
            sparkContext
        )
        // forceDowngradeWebView is true when this error comes from the webview fallback load. Its
        // code is recorded, with 0 used when the code is null.
        if (sparkView.forceDowngradeWebView) {
            val errorCode: Int = code.errorCode?.toInt() ?: 0
            SsrTracer.record(sparkContext, "spark_fallback_error_code", errorCode)
            SsrTracer.record(
                sparkContext,
                "spark_fallback_error_msg",
                code.message ?: ""
            )
        }
        // A Lynx view whose schema has a non-empty fallback URL is reloaded as a webview instead
        // of being reported as failed.
        if (kitView is LynxKitView && !TextUtils.isEmpty(sparkView.sparkSchemaParam?.fallbackUrl)) {
            SparkLogger.debug("SparkView", "onLoadFallback url:$url", sparkContext)
            sparkView.forceDowngradeWebView = true
            fallbackSwiched = true
            // Turn the current schema into a webview schema that loads the fallback url
            val fallbackSchema: String = if (SparkView.useAuthorityBuilder) {
                val uri: Uri = SparkUrlUtils.toUri(sparkContext.getUrl())
                val builder: Uri.Builder = uri.buildUpon().authority("webview").clearQuery()
                for (key in UriProtector.getQueryParameterNames(uri)) {
                    if (key != "url" && key != "surl" && key != "fallback_url") {
                        builder.appendQueryParameter(
                            key,
                            UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(
                                uri,
                                key
                            )
                        )
                    }
                }
                builder.appendQueryParameter(
                    "url",
                    sparkView.sparkSchemaParam?.fallbackUrl
                ).build().toString()
            } else {
                Uri.Builder().scheme("spark").authority("webview")
                    .appendQueryParameter(
                        "url",
                        sparkView.sparkSchemaParam?.fallbackUrl
                    ).build()
                    .toString()
            }
            // Replacing the URL before prepareInner and loadUrl makes the reload use the fallback
            // schema. Returning here skips the failure report, loadFailed and the chain's onError.
            sparkContext.replaceUrl(fallbackSchema)
            SsrTracer.record(sparkContext, "spark_invoke_fallback", true)
            SparkLogger.log(
                LogLevel.W,
                "SparkView",
                "DowngradeWebView url: $url, sparkContext: $sparkContext",
                sparkContext
            )
            sparkView.prepareInner(sparkContext)
            sparkView.loadUrl()
            return
        }
        val isSDUI = ServiceLocator.get<ISDUIAPI>(ISDUIAPI::class.java)
            ?.isSDUIView(kitView) == true
        // An SDUI view with a fallback URL loads that URL directly in fallback mode, not a rebuilt
        // webview schema. The handler is told through onContextMessage before the reload.
        if (isSDUI) {
            val fallbackUrl: String? = sparkView.sparkSchemaParam?.fallbackUrl
            if (!TextUtils.isEmpty(fallbackUrl)) {
                fallbackSwiched = true
                kitView.setFallbackMode(true)
                sparkContext.replaceUrl(fallbackUrl)
                SparkLogger.log(
                    LogLevel.W,
                    "SparkView",
                    "DowngradeLynxView url: $url, sparkContext: $sparkContext",
                    sparkContext
                )
                SsrTracer.record(sparkContext, "spark_invoke_fallback", true)
                sparkContext.getExtras().put(
                    "spark_fallback_url",
                    fallbackUrl ?: ""
                )
                kitHandler?.onContextMessage(sparkContext, fallbackUrl)
                sparkView.prepareInner(sparkContext)
                sparkView.loadUrl()
                return
            }
        }
        // Only a failure during INIT or LOADING moves the state to FAIL and reports it, using
        // reason or else message.
        when (sparkView.loadState) {
            LoadState.LOADING, LoadState.INIT -> {
                sparkView.loadState = LoadState.FAIL
                sparkView.reportLoadStatus("failure", code.reason ?: code.message)
            }

            LoadState.SUCCESS -> {
            }

            LoadState.FAIL -> {
            }
        }
        SparkLogger.debug("SparkView", "onLoadFallback url:$url", sparkContext)
        // Setting this lets a later render report "failure" and pass the failure to finishLoading.
        loadFailed = true
        kitHandler?.onError(kitView, url, code)
        lifecycleListener?.onHide()
        var node: KitLinkedNode? = delegateChain
        while (node != null) {
            node.onError(kitView, url, code)
            node = node.next
        }
        // The loading view is shown with the view's hideError setting. The call is posted when
        // running off the main thread.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            HandlerHook.viewPost(sparkView, Runnable {
                sparkView.showLoadingView(sparkContext, sparkView.hideError)
            })
            return
        }
        sparkView.showLoadingView(sparkContext, sparkView.hideError)
    }

    /**
     * The chain walk uses next() and stops at a successor that is not a KitLinkedNode.
     */
    override fun onPageReady() {
        kitHandler?.onPageReady()
        var node = delegateChain ?: return
        do {
            node.onPageReady()
            val next = node.next() as? KitLinkedNode ?: break
            node = next
        } while (true)
    }

    /**
     * The handler is notified first, then each node until next is null.
     */
    override fun onPostKitCreated(kitView: KitView) {
        SparkLogger.info("SparkView", "onPostKitCreated", sparkContext)
        kitHandler?.onPostKitCreated(kitView)
        var node = delegateChain ?: return
        do {
            node.onPostKitCreated(kitView)
            node = node.next ?: break
        } while (true)
    }

    /**
     * Runs before the kit view exists, so no view is passed, in the same handler-then-chain order.
     */
    override fun onPreKitCreate() {
        SparkLogger.info("SparkView", "onPreKitCreate", sparkContext)
        kitHandler?.onPreKitCreate()
        var node = delegateChain ?: return
        do {
            node.onPreKitCreate()
            node = node.next ?: break
        } while (true)
    }

    /**
     * Like onData, this reads the title bar provider and chain from the view itself, not from the
     * cached fields.
     */
    override fun onEvent(eventName: String, eventData: ByteArray) {
        sparkView.titleBarProvider?.onEvent(eventName, eventData)
        var node = sparkView.delegateChain ?: return
        do {
            node.onEvent(eventName, eventData)
            val next = node.next() as? KitLinkedNode ?: break
            node = next
        } while (true)
    }

    /**
     * Every receiver gets the message; nothing here stops propagation.
     */
    override fun onKitMessage(message: KitMessage) {
        kitHandler?.onKitMessage(message)
        var node = delegateChain ?: return
        do {
            node.onKitMessage(message)
            val next = node.next() as? KitLinkedNode ?: break
            node = next
        } while (true)
    }

    /**
     * Same order as onKitViewDestroy, without a view argument.
     */
    override fun onDestroy() {
        SparkLogger.info("SparkView", "onDestroy", sparkContext)
        kitHandler?.onDestroy()
        var node = delegateChain ?: return
        do {
            node.onDestroy()
            node = node.next ?: break
        } while (true)
    }
}
