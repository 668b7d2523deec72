/*
 * Gathers the props a Lynx view receives for SSR, grouped by PropType. Global props come from
 * container global params, service configuration, runtime unstable props and A/B parameters.
 * System info and runtime info are built directly. Init data merges cached record data, template
 * data and the schema's ssrInitData JSON. Each group then passes through the filter, and the
 * caller's scrollableParams are merged in afterwards without filtering. When caching is on and the
 * container has no hybridParams, a temporary template context is installed for the call and
 * removed before returning.
 */
package app.ui

import android.content.Context
import android.os.Build
import com.bytedance.hybrid.spark.SparkContext
import com.bytedance.lynx.hybrid.param.HybridSchemaParam
import com.bytedance.lynx.hybrid.ssr.ILynxSSRDebugger
import com.bytedance.mt.protector.impl.UriProtector
import com.zenlafen.tasm.LynxEnv
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import org.json.JSONException
import org.json.JSONObject

/**
 * for ssr params injection.
 *
 * - global props.
 */
internal class SsrGlobalPropsBuilder : ParamsProcessor {

    /**
     * Builder of global props.
     */
    override fun buildGlobalProps(
        context: Context,
        scrollableParams: Map<Any?, Any?>,
        filter: PropFilter,
        container: ServiceContainer,
        schemaParam: HybridSchemaParam
    ): Map<Any?, Any?> {
        val injectParams = mutableMapOf<Any?, Any?>()
        // 缓存开启且container未设置hybridParams时，临时注入模板上下文，返回前清理
        var noPageRequest = false
        // The temporary context is installed only when the cache switch is on and nothing is set
        // yet. noPageRequest records that this call installed it, so that only this call clears
        // it.
        if (FeatureSwitchHolder.instance?.isCacheEnabled() == true) {
            if (container.hybridParams == null) {
                noPageRequest = true
                container.hybridParams = LynxTemplateContext(
                    container.getBundleProvider()
                ).apply {
                    this.schemaParam = schemaParam
                }
            }
        }

        val defaultParams = ProviderRegistry.defaultRegistry
        // build container params.
        val containerManager = ContainerManager.get()
        containerManager.initialize(context)
        // Later putAll calls replace equal keys. Runtime unstable props therefore override
        // service-config params, which override container global params.
        containerManager.globalParams?.let { globalProps ->
            injectParams.putAll(globalProps)
        }

        // build params from service configuration from container.
        injectParams.putAll(containerManager.buildParams(context, container))
        // build preload params.
        val usePreload = FeatureSwitchHolder.instance?.isPrefetchEnabled() == true
        val serviceComponents = ComponentManager.getComponentsLazy()
        // build unstable params.
        val runtimeInfo = AppContextHolder.get().getRuntimeInfo()
        // A null runtime info, or null unstable props, adds nothing.
        if (runtimeInfo != null) {
            val globalProps = runtimeInfo.getUnstableProps(
                context, container, usePreload
            )
            if (globalProps != null) {
                injectParams.putAll(globalProps)
            }
        }
        // build params from global config.
        val url = UriProtector.parse(container.getUrl())
        // The runtime is asked for values only when the URL carries an ab_params query value. A
        // null lookup leaves abParams unset.
        val abParamsGroup = UrlParser.getParam(url, "ab_params")
        if (abParamsGroup != null) {
            val abParams = AppContextHolder.get().getRuntimeInfo()
                ?.getABParamsValue(abParamsGroup)
            if (abParams != null) {
                injectParams["abParams"] = abParams
            }
        }

        // GLOBAL_PROPS refers to the same injectParams map rather than a copy. SYSTEM_INFO adds
        // the device's pixel width and height to the fixed entries.
        val targetParams = mutableMapOf<PropType, Map<*, *>>(PropType.GLOBAL_PROPS to injectParams, PropType.SYSTEM_INFO to mutableMapOf<String, Any>(
            "lynxSdkVersion" to LynxEnv.inst().lynxVersion,
            "osVersion" to Build.VERSION.RELEASE,
            "pixelRatio" to context.resources.displayMetrics.density,
            "platform" to "android"
        ).also {
            val (width, height) = DimenPairHelper.getPixelSize(context)
            it["pixelWidth"] = width
            it["pixelHeight"] = height
        })
        val ssrApiVersion = LynxEnv.inst().ssrApiVersion
        targetParams[PropType.RUNTIME_INFO] = mutableMapOf<String, Any>(
            "sparkProtocolVersion" to "1",
            "lynxSSRProtocolVersion" to ssrApiVersion
        )
        // Records the same two protocol versions as load metrics on the container.
        SparkTracker.record(container, LoadMetricKey.SLSR_SPARK_PROTOCOL_VERSION, "1")
        SparkTracker.record(container, LoadMetricKey.SLSR_LYNX_SSR_PROTOCOL_VERSION, ssrApiVersion)
        // Replaces the RUNTIME_INFO map set above with one holding the same keys, reads the SSR
        // API version again, and notifies the optional debugger that global props are built.
        targetParams[PropType.RUNTIME_INFO] = mutableMapOf<String, Any>(
            "sparkProtocolVersion" to "1",
            "lynxSSRProtocolVersion" to LynxEnv.inst().ssrApiVersion
        ).apply {
            pluggableSpi<ILynxSSRDebugger>()?.onGlobalPropsBuilt()
        }

        // inject init data from hybrid params.
        // preset data
        val ssrLynxContext = container.hybridParams as? LynxTemplateContext
        // Cached record data is merged before template data, so the template data wins on a
        // duplicate key. INIT_DATA is created only when some source yields data.
        ssrLynxContext?.also { it ->
            it.cacheRecord?.data?.LJIJI()?.also { data ->
                if (targetParams[PropType.INIT_DATA] == null) {
                    targetParams[PropType.INIT_DATA] = mutableMapOf<Any?, Any?>()
                }
                (targetParams[PropType.INIT_DATA] as MutableMap<Any?, Any?>?)?.putAll(data)
            }
            it.templateData?.LJIJI()?.also { data ->
                if (targetParams[PropType.INIT_DATA] == null) {
                    targetParams[PropType.INIT_DATA] = mutableMapOf<Any?, Any?>()
                }
                (targetParams[PropType.INIT_DATA] as MutableMap<Any?, Any?>?)?.putAll(data)
            }
        }

        // transfer init data.
        val initData = (container as? SparkContext)?.LJJIZ(-1)
            ?: container.hybridParams?.getSchemaParam()
        // The schema param comes from the SparkContext lookup when that returns one, otherwise
        // from hybridParams. Its ssrInitData keys are merged last, so they override cache and
        // template data on equal keys.
        initData?.let {
            val initDataStr = it.ssrInitData
            // Null or blank ssrInitData adds nothing. Any other string is parsed as a JSON object,
            // and a string that is not one adds nothing.
            if (initDataStr.isNullOrBlank()) {
                return@let
            }
            val initDataMap = try {
                JSONObject(initDataStr).toMap()
            } catch (e: JSONException) {
                return@let
            }
            if (targetParams[PropType.INIT_DATA] == null) {
                targetParams[PropType.INIT_DATA] = mutableMapOf<Any?, Any?>()
            }
            (targetParams[PropType.INIT_DATA] as MutableMap<Any?, Any?>?)?.putAll(initDataMap)
        }

        // apply filter.
        val kaayoParams = mutableMapOf<Any?, MutableMap<Any?, Any?>?>()
        // Keeps only the pairs the filter accepts, regrouped by type. A type with no accepted key
        // gets no entry.
        targetParams.forEach { (type, props) ->
            props.forEach { (key, value) ->
                if (filter.accept(type, key as String)) {
                    kaayoParams.getOrPut(type) { mutableMapOf<Any?, Any?>() }?.put(key, value)
                }
            }
        }
        // 在应用filter之后，传入自定义的参数
        (scrollableParams as LinkedHashMap<*, *>).forEach { injectParams ->
            kaayoParams.getOrPut(injectParams.key) { mutableMapOf() }?.putAll(
                injectParams.value as Map<Any?, Any?>
            )
        }

        // Clears hybridParams only if this call installed it, so a context the caller provided
        // stays in place.
        if (noPageRequest) {
            // 清理container中的hybridParams
            container.hybridParams = null
        }
        // Each PropType or caller key maps to its props. For example, if the filter rejects x in
        // GLOBAL_PROPS but scrollableParams holds GLOBAL_PROPS to {x: 1}, the result still has x =
        // 1.
        return kaayoParams
    }


}
