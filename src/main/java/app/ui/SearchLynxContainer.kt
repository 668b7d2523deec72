/*
 * Shows search content in a Lynx kit view when search is enabled, and otherwise hands loading to
 * BaseLoader. At construction it tries to reuse the preloaded view stored under the current search
 * key in LynxPreloadCache's default map, and it creates a new view only when no usable one is
 * cached. load either re-attaches the view for the same schema or, for the last patch, takes the
 * cache entry for the schema. It then renders from that entry, waits for it, or falls back to a
 * newly created kit view. Each cache lookup runs checkThemeChanged first, so a theme switch clears
 * stale views before the lookup.
 */
package app.ui

import android.content.Context
import android.text.TextUtils
import android.view.View
import com.bytedance.hybrid.spark.SparkContext
import com.zenlafen.tasm.LynxView
import com.zenlafen.tasm.LynxViewClient
import com.ss.android.ugc.aweme.discover.mixfeed.DynamicPatch
import com.ss.android.ugc.aweme.search.performance.metrics.SearchMiddleMonitor
import com.ss.android.ugc.aweme.search.source.neo.ISearchContextAbility
import spark.lynx.view.LiteLynxView

/** 用 Lynx 作为容器的 BaseLoader 实现 */
class SearchLynxContainer(pageType: SearchPageType, context: Context, sparkContext: SparkContext)
    : BaseLoader(null, context, null, pageType, sparkContext)
{
    /**
     * Used only for views built here. A reused cached view keeps its own hybrid context.
     */
    val hybridContextLazy: Lazy<KitHybridContext> = lazyNone { KitHybridContext() }
    /**
     * Holds either the reused cached view or one created here. It is null when search is disabled
     * or the schema param is missing.
     */
    var kitView: KitView? = null

    val hybridContext: KitHybridContext
        get() = hybridContextLazy.value

    init
    {
        if (SearchSwitchChecker.isSearchEnabled())
        {
            SearchMiddleMonitor.loadLynx()
            val searchId = SearchServiceDelegate.service.getSearchKey()
            // Without a search key, neither the theme check nor the cache lookup runs, and a new
            // view is created.
            val searchLynxViewCacheCombo = if (searchId == null) null else {
                LynxPreloadCache.checkThemeChanged(
                    SearchContextHolder.getHostActivity()?.let { ThemeHelper.getThemeName(it) } ?: ""
                )
                LynxPreloadCache.defaultCacheMap()[searchId]
            }
            val liteLynxView = searchLynxViewCacheCombo?.liteLynxView
            val initStatus = searchLynxViewCacheCombo?.initStatus
            // A FAILED entry blocks reuse only when the config flag equals 1. Otherwise a failed
            // preloaded view can still be reused if it has not been released.
            val preloadTaskFailedAfterRetried = initStatus == PreloadState.FAILED &&
                PreloadConfigHolder.retryConfig.value.enableFixLoadFailedCondition == 1
            // 命中未被释放的预加载缓存时直接复用缓存中的容器，不再新建
            if (liteLynxView != null && !preloadTaskFailedAfterRetried && EnableFlagProvider.enabled.value &&
                !EntityCardRenderer.isReleased(liteLynxView)) {
                kitView = liteLynxView
                "has lynxView cache, do not create, kitView:${kitView?.asView()?.hashCode() ?: 0}"
            } else {
                val hybridSchemaParam = hybridContext.hybridParams?.getSchemaParam()
                if (hybridSchemaParam != null) {
                    val hybridParams = hybridContext.hybridParams
                    if (hybridParams is HybridBundleParams) {
                        // The creation callback binds the bundle params to the new kit once it
                        // exists.
                        hybridParams.kitCreatedCallback = { SearchLynxHelper.bindParams(hybridParams) }
                    }
                    SearchLynxHelper.prepare(hybridContext)
                    kitView = LynxViewFactory.create(
                        hybridSchemaParam,
                        hybridContext,
                        context,
                        lifeCycle
                    )
                    SearchMiddleMonitor.addLynxTimingListener(kitView as LiteLynxView?)
                } else {
                    "hybridSchemaParam is null".reportError()
                }
            }
            (kitView as LynxView?)?.setEnableUIFlush(true)
            // 注入 SearchSparkTab
            SparkLauncher.registerTab(GeneralSearchTab())
            SparkLauncher.registerTab(VerticalSearchTab())
        }
    }

    /**
     * Falls back to fallbackView when no kit view exists.
     */
    override fun contentView(): View? = kitView?.asView() ?: fallbackView

    override fun load(
        dynamicPatch: DynamicPatch,
        map: Map<String, Any?>,
        last: Boolean,
        forceNew: Boolean,
        dismissCurPop: Boolean,
        lynxViewClient: LynxViewClient
    )
    {
        if (SearchSwitchChecker.isSearchEnabled())
        {
            // For the same schema, the existing view is brought to the foreground and re-attached
            // instead of being reloaded.
            if (SearchLynxHelper.isSameSchema(dynamicPatch, lastPatch, dismissCurPop))
            {
                when (val view = contentView())
                {
                    is LynxView -> view.onEnterForeground()
                }
                kitView?.let { kitViewAttacher?.attach(it) }
                return
            }

            // When the gate is off, state is reset and any pending load is dropped before the new
            // patch is applied.
            if (!ToggleConfig.pairedBooleanGate())
            {
                reset()
                pendingLoad = null
            }
            val templateDataProvider = { TemplateDataHelper.forPatch(map, this, forceNew, dynamicPatch, last) }
            lastPatch = dynamicPatch
            armiesHolder.setPatch(dynamicPatch)

            // Without a lifeCycle handler nothing loads, and the method returns without calling
            // super.
            val handler = lifeCycle
            if (handler != null) {
                val currentKitView = kitView
                val currentHybridContext = hybridContext
                // Only the last patch goes through the preload cache. Other patches load straight
                // into the current view below.
                if (last) {
                    "loadFromCacheLite start spark load, kitview hashcode:${currentKitView?.asView()?.hashCode()}, dynamicContainer.kitView:${kitView?.asView()?.hashCode()}"

                    val latestKitView = kitView
                    // A released view ends this load after a destroyed-container event is
                    // reported.
                    if (latestKitView is View && EntityCardRenderer.isReleased(latestKitView))
                    {
                        EventReporter().apply {
                            put("type", "spark_container_destroyed")
                            put("schema", dynamicPatch.schema)
                            send()
                        }
                        return
                    }

                    // bulletSchema takes priority. A null or empty schema becomes "", and that
                    // value is written back into the patch.
                    var schema = dynamicPatch.bulletSchema ?: dynamicPatch.schema
                    if (TextUtils.isEmpty(schema)) {
                        schema = ""
                    }
                    dynamicPatch.schema = schema
                    val finalSchema = schema.orEmpty()

                    // Assigned after the handler is built. The handler reads it only when its
                    // callback fires.
                    var cacheCombo: SparkLiteCacheCombo? = null
                    val preloadHandler = object : AbsKitHandler() {
                        override fun onLoadSuccess(view: KitView) {
                            EntityCardRenderer.renderFromCache(
                                this@SearchLynxContainer, cacheCombo, handler, dynamicPatch, templateDataProvider()
                            )
                        }

                        override fun onLoadFailed(view: KitView, errorMessage: String?) {
                            EntityCardRenderer.loadKitView(
                                context,
                                EntityCardRenderer.createFallbackKitView(
                                    context, schema, currentKitView, this@SearchLynxContainer, handler
                                ),
                                currentHybridContext,
                                templateDataProvider,
                                lynxViewClient
                            )
                        }
                    }
                    LynxPreloadCache.checkThemeChanged(
                        SearchContextHolder.getHostActivity()?.let { ThemeHelper.getThemeName(it) } ?: ""
                    )
                    // remove takes the entry out so that a single consumer uses it. The VIP map is
                    // checked before the default map.
                    val liteCacheCombo = LynxPreloadCache.vipCacheMap().remove(finalSchema)
                        ?: LynxPreloadCache.defaultCacheMap().remove(finalSchema)
                    // Registers only a cacheable, still-loading entry, so the success callback in
                    // LynxPreloadCache calls preloadHandler, which then renders from cacheCombo.
                    if (SchemaUtils.isCacheable(finalSchema) && liteCacheCombo != null &&
                        liteCacheCombo.initStatus == PreloadState.LOADING) {
                        LynxPreloadCache.pendingListeners[liteCacheCombo.liteLynxView] = preloadHandler
                    }
                    "fetch cache of $finalSchema and result is $liteCacheCombo status:${liteCacheCombo?.initStatus} "
                    cacheCombo = liteCacheCombo
                    // FINISHED renders from the cache now. LOADING returns and waits for the
                    // callback. FAILED or a missing entry falls through to the fallback view
                    // below.
                    when (liteCacheCombo?.initStatus)
                    {
                        PreloadState.FINISHED -> {
                            SearchMiddleMonitor.recordPreloadFinish(PreloadFinishSource.FROM_ALREADY_FINISH)
                            EntityCardRenderer.renderFromCache(this, cacheCombo, handler, dynamicPatch, templateDataProvider())
                            return
                        }
                        PreloadState.FAILED,
                        null -> {
                        }
                        // 预加载尚未完成，由 preloadHandler 回调继续加载
                        PreloadState.LOADING -> return
                    }
                    // A fallback kit view is created for the schema and loaded with the current
                    // hybrid context.
                    EntityCardRenderer.loadKitView(
                        context,
                        EntityCardRenderer.createFallbackKitView(context, finalSchema, currentKitView, this, handler),
                        currentHybridContext,
                        templateDataProvider,
                        lynxViewClient
                    )
                    return
                }
                EntityCardRenderer.loadKitView(context, currentKitView, currentHybridContext, templateDataProvider, lynxViewClient)
            }
            return
        }
        super.load(
            dynamicPatch, map,
            last,
            forceNew,
            dismissCurPop,
            lynxViewClient
        )
    }

    /**
     * Shares this container's search context ability with the target view. Nothing happens when
     * there is no kit view or no ability.
     */
    fun shareSearchContextAbility(target: LiteLynxView)
    {
        val ability = kitView?.getHybridContext()?.getAbility(ISearchContextAbility::class.java)
        if (ability != null) {
            target.getHybridContext().putAbility(ISearchContextAbility::class.java, ability)
        }
    }
}
