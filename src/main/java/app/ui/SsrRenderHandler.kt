/*
 * Handles a fetched SSR bundle result. It records the session id, then, if the session has a view,
 * either reports a failure or renders the bundle into it. A null bundle reports HYDRATION_FAILED
 * with code 225. An empty hydrate URL, a server mode other than ssr, or empty render bytes reports
 * DOWNGRADED with 224 and passes a SERVER_DOWNGRADE result to the callback. Otherwise the bundle
 * is stored, a view client is attached, the view renders, and the session finishes either directly
 * or through a main-dispatcher coroutine. Timings from the result are recorded whether or not a
 * view exists.
 */
package app.ui

import com.zenlafen.tasm.LynxView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * callback of ssr bundle load result.
 */
internal class SsrRenderHandler(
    private val session: SsrRuntime,
    private val callback: (SsrResult) -> Unit
) : (BundleResult) -> Unit {

    override fun invoke(result: BundleResult) {
        // 记录最新的ssr结果
        session.lastSessionId = result.sessionId
        // 获取bundle结果
        val bundle = result.source

        // 开始渲染
        session.view?.let {
            when {
                bundle == null -> {
                    session.reportStatus(
                        FetchStatus.HYDRATION_FAILED,
                        225,
                        "SSR bundle is null when render."
                    )
                    callback(
                        SsrResult(
                            SsrErrorCode.BUNDLE_PARSE_ERROR,
                            "SSR bundle is null when render."
                        )
                    )
                    return@let
                }

                else -> {
                    session.bundle = bundle

                    // 客户端降级
                    val hydrateUrl = bundle.meta.hydrateUrl
                    val serverMode = bundle.meta.serverMode
                    // Server mode is recorded as 2 for csr, 1 for ssr and -1 for anything else.
                    // This happens before the fallback check, so downgraded loads are tracked too.
                    SparkTracker.record(
                        session.container, LoadMetricKey.SLSR_SERVER_MODE,
                        when (serverMode) {
                            "csr" -> 2
                            "ssr" -> 1
                            else -> -1
                        }
                    )
                    SparkTracker.record(
                        session.container,
                        LoadMetricKey.SLSR_HYDRATE_URL,
                        hydrateUrl
                    )
                    // renderSSR is given the container's URL. The bundle's hydrateUrl is only
                    // checked and recorded.
                    val hydrationUrl = session.container.getUrl()
                    // The first matching check sets the message. For example, serverMode csr with
                    // an empty hydrateUrl reports Hydration URL is empty.
                    val fallbackErrorMsg = when {
                        hydrateUrl.isEmpty() -> "Hydration URL is empty"
                        serverMode != "ssr" -> "Server mode is ${bundle.meta.serverMode}"
                        bundle.renderResult.isEmpty() -> "SSR render result is empty"
                        else -> null
                    }
                    if (fallbackErrorMsg != null) {
                        // 降级时
                        session.reportStatus(FetchStatus.DOWNGRADED, 224, fallbackErrorMsg)
                        callback(SsrResult(SsrErrorCode.SERVER_DOWNGRADE, fallbackErrorMsg))
                        return@let
                    }

                    // 记录渲染开始耗时
                    val ctx = session.container.getService(PerfTimingContext::class.java)
                    // renderCost is set at most once: only while it is still null and a start
                    // timestamp exists, as the time from that start to the RENDER_START stage.
                    ctx?.apply {
                        startTimestamp?.let { start ->
                            // 幂等保护
                            if (renderCost == null && startTimestamp != null) {
                                renderCost =
                                    SparkTracker.timestamp(session.container, TraceStage.RENDER_START) - start
                            }
                        }
                    }

                    // 记录渲染耗时
                    session.costs["render_cost"] = System.currentTimeMillis() - session.startTime

                    // 注册ssr管线结束回调
                    val viewClient = SsrLynxViewClient(session, callback)
                    // The client is stored on the session and added to the view before renderSSR
                    // is called.
                    session.viewClient = viewClient
                    it.addLynxViewClient(viewClient)
                    val launchCallback =
                        FeatureSwitchHolder.instance?.isReuseEnabled() == true
                    // With reuse on, the bundle callback runner is launched on the main dispatcher
                    // and the final finish call is skipped. Otherwise finish runs synchronously
                    // after the render.
                    if (launchCallback) {
                        CoroutineScope(Dispatchers.Main).launch {
                            SsrBundleCallbackRunner(session, callback).run()
                        }
                    }

                    // 正常渲染时
                    val t = SparkTracker.timestamp(
                        session.container, TraceStage.PREPARE_ENGINE_LOAD_START
                    )
                    it.renderSSR(bundle.renderResult, hydrationUrl, bundle.initData)
                    ctx?.apply {
                        // loadCost covers the span from the timestamp taken just before renderSSR
                        // to PREPARE_ENGINE_LOAD_END.
                        loadCost =
                            SparkTracker.timestamp(session.container, TraceStage.PREPARE_ENGINE_LOAD_END) - t
                    }
                    session.lifeCycle?.onRender(it)
                    // First-screen status is reported only if the session has not recorded a first
                    // screen yet.
                    if (session.firstScreen == null) {
                        session.reportStatus(FetchStatus.RENDER_FIRST_SCREEN, 0, null)
                    }
                    if (!launchCallback) {
                        session.finish(callback)
                    }
                }
            }
        }
        // Every timing entry is recorded on the container, including after a failure or downgrade.
        val lynxTimings = result.timings
        if (lynxTimings != null) {
            for ((key, value) in lynxTimings.entries) {
                SparkTracker.recordValue(
                    session.container, key, value
                )
            }
        }
    }

}
