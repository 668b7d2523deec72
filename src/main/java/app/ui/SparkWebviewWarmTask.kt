/*
 * Pre-warms a Spark hybrid webview on a blank page for an IabWebviewPrewarmTask and decides when
 * it may run. prepare builds a PreWarmAdSparkHybridContext with services and hooks, stores it on
 * the parent task and hands it to LynxPreloader. state returns DONE once the parent holds a
 * context. Otherwise it walks a chain of gates: the feature-center flag, user portrait thresholds,
 * waiting for webview creation, a cold-start delay and a low-end device rule. Several gates report
 * a reason string through the parent's statusReporter when they return PENDING.
 */
package app.ui

import android.net.Uri
import com.ss.android.ugc.aweme.commercialize.hybrid.api.web.context.PreWarmAdSparkHybridContext
import com.ss.android.ugc.aweme.ad.preload.prewarm.LandPageWarmExperiment
import com.ss.android.ugc.aweme.web.experiment.AdSparkWebViewLoadNewConfig

internal class SparkWebviewWarmTask(private val task: IabWebviewPrewarmTask) : PreWarmTask {

    /**
     * Builds on the parent tag, for example "IABPreWarm_webview_3p_webview" for a third-party
     * task.
     */
    override val tag: String = "${task.tag}_webview"

    override val type = task.type

    override fun prepare(context: PreWarmContext): String {
        val sparkTask = task
        val about = "about:blank"
        // The blank page is encoded into the url query parameter of an aweme webview route before
        // the preheat conversion.
        val url = "aweme://webview/?url=${Uri.encode(about)}".adLandingPreheatUrl
        // Third-party tasks force the PURE runtime and first-party tasks the DEFAULT one.
        val forceRuntimeType = if (sparkTask.isThirdWeb) {
            HybridRuntimeType.PURE
        } else {
            HybridRuntimeType.DEFAULT
        }

        val sparkContext = PreWarmAdSparkHybridContext().apply {
            bid = "tt_hybrid_commerce"
            setUrl(url)
            val uri = SparkUrlUtils.parseUri(this.url)
            // The runtime type is forced only if the converted URL still has a webview host and a
            // url parameter equal to the blank page. getQueryParameter returns the decoded value,
            // so it compares against plain "about:blank".
            if (uri.host?.contains("webview") == true && uri.getQueryParameter("url") == about) {
                forceHybridRuntimeTypeInBlankPage = forceRuntimeType
            }
            putParam("spark_perf_biz", sparkTask.bizName)
            // One handler instance is both returned by the provider and registered as the
            // KitAbsNode service, so both lookups share it.
            val realKitInitParamHandler =
                RealKitInitParamHandler(this@apply, InitSpecialScene.PRE_WARM)
            setRealKitInitParamHandler { realKitInitParamHandler }
            registerService(KitAbsNode::class.java, realKitInitParamHandler)
            setLifecycleHook(SparkLifecycleHook(sparkTask))

            // The load listener is attached and registered only while the new load config flag is
            // on.
            if (AdSparkWebViewLoadNewConfig.enabledFlag.value) {
                val loadListener = PreWarmLoadListener()
                setLoadListener(loadListener)
                registerService(PreWarmLoadListener::class.java, loadListener)
            }

            val statusProvider = ViewStatusProvider()
            setStatusProvider(statusProvider)
            registerService(ViewStatusProvider::class.java, statusProvider)
        }

        // Once this is set, state returns DONE on every later check, whatever the preload outcome.
        task.sparkContext = sparkContext

        LynxPreloader.preloadSpark(
            url,
            sparkTask.bizName,
            sparkContext,
            useNewSparkChain = true
        )

        return tag
    }

    /**
     * Gates are checked in order and the first decisive one wins, so reordering changes which
     * reason is reported.
     */
    override fun state(context: PreWarmContext): TaskState {
        if (task.sparkContext != null) {
            // 已经启动检查，直接返回DONE
            return TaskState.DONE
        }
        // 没有启动检查，直接看fc是否允许
        if (!context.featureCenterSupportPreWarm) {
            return TaskState.PENDING
        }
        // portraitConfig is used only when a portrait tag is set and it is not the commerce tag.
        val portraitConfigList =
            LandPageWarmExperiment.current().portraitConfig
        if (LandPageWarmExperiment.current().portraitTag.isNotEmpty()) {
            // The commerce check needs the 14-day count to exceed hybridCommerce14d. With a
            // threshold of 3, a count of 3 stays PENDING and a count of 4 passes.
            if (LandPageWarmExperiment.current().portraitTag?.contains("commerce_portrait") == true) {
                // portraitTag按照商业化单独处理，走14D天特判
                val commerce14dCount =
                    PortraitManager.instance().getIntValue(0, "android_tt_hybrid_commerce_14d")
                if (commerce14dCount <= LandPageWarmExperiment.current().hybridCommerce14d) {
                    task.statusReporter.invoke("not_meet_portrait_commerce")
                    return TaskState.PENDING
                }
            } else if (portraitConfigList != null) {
                // Every enabled check must pass, and with none enabled canRun stays true. Counts
                // must be strictly above their thresholds and durations strictly below. For
                // example, coldStartCnt7d 5 with a value of 5 fails.
                var canRun: Boolean = true
                if (portraitConfigList.useColdStartCnt7d) {
                    val coldStartCount7dValue =
                        PortraitManager.instance().getIntValue(0, "android_webview_cold_start_count_7d")
                    val isMeet = coldStartCount7dValue > portraitConfigList.coldStartCnt7d
                    canRun = canRun && isMeet
                }
                if (portraitConfigList.useColdStartCnt14d) {
                    val coldStartCount14dValue =
                        PortraitManager.instance().getIntValue(
                            0,
                            "android_webview_cold_start_count_14d"
                        )
                    val isMeet = coldStartCount14dValue > portraitConfigList.coldStartCnt14d
                    canRun = canRun && isMeet
                }
                if (portraitConfigList.useColdEnterDur7dPct10) {
                    val enterPct107dValue =
                        PortraitManager.instance().getLongValue("android_enter_duration_pct10_7d")
                    val isMeet = enterPct107dValue < portraitConfigList.coldEnterDur7dPct10
                    canRun = canRun && isMeet
                }
                if (portraitConfigList.useColdEnterDur7dPct20) {
                    val enterPct207dValue =
                        PortraitManager.instance().getLongValue("android_enter_duration_pct20_7d")
                    val isMeet = enterPct207dValue < portraitConfigList.coldEnterDur7dPct20
                    canRun = canRun && isMeet
                }
                if (portraitConfigList.useColdEnterDur7dPct50) {
                    val enterPct507dValue =
                        PortraitManager.instance().getLongValue("android_enter_duration_pct50_7d")
                    val isMeet = enterPct507dValue < portraitConfigList.coldEnterDur7dPct50
                    canRun = canRun && isMeet
                }
                if (portraitConfigList.useColdEnterDur14dPct10) {
                    val enterPct1014dValue =
                        PortraitManager.instance().getLongValue("android_enter_duration_pct10_14d")
                    val isMeet = enterPct1014dValue < portraitConfigList.coldEnterDur14dPct10
                    canRun = canRun && isMeet
                }
                if (portraitConfigList.useColdEnterDur14dPct20) {
                    val enterPct2014dValue =
                        PortraitManager.instance().getLongValue("android_enter_duration_pct20_14d")
                    val isMeet = enterPct2014dValue < portraitConfigList.coldEnterDur14dPct20
                    canRun = canRun && isMeet
                }
                if (portraitConfigList.useColdEnterDur14dPct50) {
                    val enterPct5014dValue =
                        PortraitManager.instance().getLongValue("android_enter_duration_pct50_14d")
                    val isMeet = enterPct5014dValue < portraitConfigList.coldEnterDur14dPct50
                    canRun = canRun && isMeet
                }
                // One reason string covers whichever portrait checks failed.
                if (canRun.not()) {
                    task.statusReporter.invoke("not_meet_portrait")
                    return TaskState.PENDING
                }
            }

        }
        // Holds the task while the experiment asks to wait for webview creation and the warmup
        // tool is not enabled.
        if (LandPageWarmExperiment.current()
                .waitForWebviewCreate
            && !WebViewWarmupTool.isWarmupEnabled()
        ) {
            task.statusReporter.invoke("wait_webview_create")
            return TaskState.PENDING
        }
        // With a positive delay this branch decides alone: a forced pre-warm or a ready cold start
        // gives READY. The low-end rule below is then never reached.
        if (LandPageWarmExperiment.getDelayMillis() > 0L) {
            return when {
                context.forcePreWarmWebView -> {
                    TaskState.READY
                }
                AdFeatureCollector.isColdStartReady() -> {
                    TaskState.READY
                }
                else -> {
                    TaskState.PENDING
                }
            }
        }
        // 仅在低端机上预热时检测
        if (LandPageWarmExperiment.current().onlyPreWarmInAdAwemeLowEnd) {
            return when {
                !(AdFeatureCollector.getDeviceLevel() == DeviceLevel.LOW_END &&
                        LandPageWarmExperiment.current().onlyPreWarmInAdAwemeLowEnd) -> {
                    TaskState.READY
                }
                AdFeatureCollector.isColdStartReady() -> {
                    TaskState.READY
                }
                else -> {
                    TaskState.PENDING
                }
            }
        }
        // No gate blocked the task, so it may run now.
        return TaskState.READY
    }
}
