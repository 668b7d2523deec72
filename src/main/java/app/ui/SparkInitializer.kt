/*
 * Prepares a SparkContext before its page loads. It may warm up the view factory and
 * ISparkInnerPIA, records perf stages and fills the container tags in LJIIIIZZ(). It builds hybrid
 * params once, then starts preload and pre-decode work as the ResourceFlags select.
 */
package app.ui

import com.bytedance.hybrid.spark.SparkContext
import com.bytedance.hybrid.spark.autoservice.ISparkInnerPIA
import com.bytedance.lynx.hybrid.param.HybridSchemaParam

object SparkInitializer {

    /**
     * 初始化spark
     */
    fun initSpark(context: SparkContext, ro: ResourceFlags = ResourceFlags(), param: HybridSchemaParam? = null) {
        // Warm-up runs only when forceFix is set or the fix_hybrid_init_dead_lock flag is true; a
        // null flag counts as off.
        if (ByteArrayFlags.forceFix || ByteArrayFlags.getFlag("fix_hybrid_init_dead_lock") == true) {
            LynxViewFactory.instance.warmUp()

            ServiceLoaderUtil.load(ISparkInnerPIA::class.java)?.let {
                it.warmup(context, AppContextHolder7.instance().applicationContext)
            }
        }
        val url: String = context.LJIJ()

        SsrTracer.mark(context, PerfStage.START)

        // APP_START is the time from the stored start time until now. The stage is skipped when no
        // start time is stored.
        RegionManager2.instance.startTime?.let { startTime ->
            val duration = System.currentTimeMillis() - startTime
            SsrTracer.track(context, PerfStage.APP_START, duration)
        }

        context.LJIIIIZZ()["spark_container_name"] = "Spark"
        context.LJIIIIZZ()["spark_schema"] = context.LJIJ()
        context.LJIIIIZZ()["spark_container_version"] = "1.7.2"
        // pre_schema is read before lastSchema is overwritten below, so it holds the previous
        // schema. On the first call it is not set.
        PageDepthHelper.lastSchema?.let {
            context.LJIIIIZZ()["pre_schema"] = it
        }

        PageDepthHelper.lastSchema = url

        // prepareEnd is set only when initHybridParams builds new params, so an already
        // initialised context gets only prepareStart.
        SparkUrlUtils.getInfo(context).prepareStart =
            SsrTracer.track(context, PerfStage.PREPARE_INIT_DATA_START, null)

        // 初始化参数
        initHybridParams(context, ro, param)

        // 内存预读
        if (ro.useMemoryPreload) {
            TemplatePreloader.preloadTemplate(context, null, null, isStartPreload = true)
        }

        // SSR 预读
        if (ro.useDiffPreload) {
            TemplatePreloader.preloadSsrData(context, null, null, isStartPreload = true)
        }

        // 预解码
        if (ro.forceUpdate || context.hybridParams?.schemaParam?.enablePreDecodeTemplate == 1) {
            val scope = context.coroutineScope ?: EmptyCoroutineScope
            CoroutineLauncher6.launch(scope) {
                context.preDecodeResource()
            }
        }
    }

    /**
     * 初始化spark的参数
     */
    fun initHybridParams(
        context: SparkContext,
        liteLynxConfig: ResourceFlags,
        param: HybridSchemaParam? = null
    ) {
        // An existing hybridParams makes this a no-op, so any passed param is then ignored.
        if (context.hybridParams == null) {
            val url: String = context.LJIJ()
            // A passed param is used as given. Otherwise one is created from url, LJJIL(), bundle
            // and containerId.
            val schemaParam: HybridSchemaParam =
                param ?: createSparkSchemaParam(url, context.LJJIL(), context.bundle, context.containerId)

            SparkUrlUtils.getInfo(context).prepareEnd =
                SsrTracer.track(context, PerfStage.PREPARE_INIT_DATA_END, null)

            val hybridParams = HybridBundleParams(UriUtils4.parse(url), context)
            hybridParams.legacyScreen = true
            hybridParams.schemaParam = schemaParam
            context.LJJIIJ(url)
            context.liteLynxConfig = liteLynxConfig
            context.hybridParams = hybridParams
        }
    }

    fun newContext(s: String, ro: ResourceFlags): SparkContext {
        val sparkContext = SparkContext()
        sparkContext.LJJIIJ(s)
        initSpark(sparkContext, ro)
        return sparkContext
    }
}
