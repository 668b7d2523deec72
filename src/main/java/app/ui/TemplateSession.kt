/*
 * Holds the render state of one template in a container and drives binding, node creation, action
 * routing and value resolution for it. dispatchEvent stores incoming params, merges them with
 * cached global props through mergeGlobalProps and renders renderNode, while perfSession records
 * the bind. acquireRenderNode hands out preloaded elements from the idle scheduler's pools before
 * creating new ones. executeAction resolves dynamic action data against the bound params before
 * routing it to binder. resolveStringMap and resolveProps resolve strings through
 * config.viewBinder with resolverFn, so a view binder must be set before they run.
 */
package app.ui

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.tiktok.myna.render.render.MynaTemplateProtocol
import com.tiktok.myna.render.render.widget.animation.MynaAnimationKeyframe

class TemplateSession(
    val config: MynaContainer,
    var nodeInfo: NodeInfo?
) {
    companion object {
        const val DEFAULT_DEPTH = 0

        /**
         * Looks up a tag listener by container name. Only when one is registered does it give the
         * session a default tagName of "myna_" plus the container name (keeping any existing one)
         * and call onTag. The result is always null.
         */
        @JvmStatic
        fun tagTemplate(session: TemplateSession): Any? {
            val listener = MynaCore.tagListeners()[session.config.containerName] as TemplateTagListener?
            if (listener != null) {
                if (session.tagName == null) {
                    session.tagName = "myna_" + session.config.containerName
                }
                listener.onTag()
            }
            return null
        }
    }

    /**
     * Receives routed actions in executeAction; when null, typed actions are reported as error
     * 4001 instead.
     */
    var binder: ViewBinder? = null
    var sharedParams: Map<String, Any?>? = null
    var extraProps: Map<String, Any?>? = null
    var destroyed = false
    var attached = false
    var templateProtocol: MynaTemplateProtocol? = null
    var parentContext: CardHost? = null
    var renderNode: AnimatedElement<*>? = null
    /**
     * Event of the latest dispatchEvent call, reused by callers that dispatch changed params
     * again.
     */
    var pendingEvent: String? = null
    var eventCount = 0
    var errorCount = 0
    var wasSet = false
    var wasNulled = false
    var mergeCount = 0
    var retryCount = 0
    /**
     * Filled lazily by getAnimationInfo, keyed by animation id.
     */
    var animationCache: HashMap<String, AnimationKeyframePair?>? = null
    var cachedProvider: ScaleContext? = null
    var clickableCount = 0
    /**
     * Global props built on the first mergeGlobalProps call and reused after that, so later
     * changes to extraProps or sharedParams are not picked up while this is set.
     */
    var mergedGlobals: Map<String, Any?>? = null

    // region tagTemplate fields
    var tagName: String? = null

    // endregion

    // region Perf / Params / Lazy delegates

    val perfSession = PerfSession(this)

    /**
     * Params merged with globals by the latest bind; executeAction falls back to it for dynamic
     * actions with empty params, and render error reports carry it.
     */
    var lastParams: Map<String, Any?> = emptyMap()

    var currentParams: Map<String, Any?> = emptyMap()
    /**
     * Replaced only when a bind requests a clean animation, whereas currentParams is replaced on
     * every bind.
     */
    var pendingParams: Map<String, Any?> = emptyMap()

    val lazyActionBus = lazy { ActionBus() }
    val lazyMonitor = lazy { ActionCallback() }
    val lazyVariables = lazy { VariableStore(null) }
    /**
     * Binds this session into the text resolver so that value resolution elsewhere can reach it.
     */
    val resolverFn: (String?) -> String? = { s -> TemplateValueResolver.textResolver(this, s) }
    // endregion

    fun dispatchEvent(event: String?, params: Map<String, Any?>, isCleanAnimation: Boolean): BindDataResult {
        // State is recorded first, so even without a renderNode, pendingEvent and currentParams
        // already hold the new values and NOT_RENDERED is returned. Any exception is logged, sets
        // errorCode 1001 and is reported with lastParams, which still holds the previous bind's
        // merge if the failure came before it was rebuilt. An early return yields the NOT_RENDERED
        // constant, not the stats gathered in finally.
        var error: Throwable? = null
        var errorCode = 0
        var bindStats: Map<String, Any?>? = null
        try {
            // Zeroed so that the clickability check after rendering sees only counts gathered
            // during this render.
            clickableCount = 0
            pendingEvent = event
            if (isCleanAnimation) pendingParams = params
            currentParams = params

            // 1. resolve renderNode
            val uz = renderNode ?: return BindDataResult.NOT_RENDERED

            // 2. 初始化性能监控
            perfSession.stats = BindStats()
            perfSession.stats.bindStartTime = System.currentTimeMillis()
            perfSession.stats.hitPreload = perfSession.session.attached
            perfSession.cleanAnimation = isCleanAnimation

            eventCount++

            // 4. 数据准备
            lastParams = mergeGlobalProps(currentParams)

            // 5. 触发视图刷新
            uz.render(lastParams, RenderOptions(0))

            // 6. 绑定成功后刷新clickable
            val newView = renderNode?.view ?: return BindDataResult.NOT_RENDERED
            // A positive count forces the view clickable; with none, the view is made unclickable
            // only if it has no click listeners, otherwise it is left as is.
            when {
                clickableCount > 0 -> newView.isClickable = true
                !newView.hasOnClickListeners() -> newView.isClickable = false
            }
        } catch (e: Throwable) {
            Logger.logWarning { "dispatchEvent failed: ${e.message}" }
            errorCount++
            val stackTrace = MynaAssert.stackTraceOf(e)
            MynaSdkErrorEvent(MynaErrorType.RENDER_ERROR, 1001, stackTrace, lastParams).report(ErrorContext.from(this))
            error = e
            errorCode = 1001
        } finally {
            // the bind statistics are always finished, also on early return
            bindStats = perfSession.finishBind(error, isCleanAnimation)
        }
        return BindDataResult(errorCode, error, bindStats)
    }

    /**
     * Returns a component for name, preferring a pooled preloaded instance on the first bind of an
     * idle, live container. Both branches follow the same steps with separate pools, flags and
     * counters, and the async one also needs MynaCore.safeInitFlag.
     */
    fun acquireRenderNode(
        name: String?,
        isFirstBind: Boolean,
        isAsync: Boolean,
    ): AnimatedElement<*> {
        if (!isAsync) {
            if (isFirstBind &&
                config.isIdle &&
                !destroyed
            ) {
                // Example: a pool of 3 with maxSize 5 gives last 2, so a background preload starts
                // unless one is already running, and the element at index 2 is taken. An empty
                // pool gives last -1, which still starts a preload, then falls through to fresh
                // creation.
                val scheduler = config.idleScheduler
                val containerName = config.containerName
                val counts = if (name != null) scheduler.preloadEntries[name] else null
                if (counts != null) {
                    val pool = counts.pool
                    val size = pool.size
                    val last = size - 1
                    if (last < counts.maxSize && counts.poolSize > 0) {
                        val preloadSession = scheduler.config.templateSession
                        // The flag keeps a single preload task in flight for this entry.
                        if (!counts.preloading) {
                            counts.preloading = true
                            MynaCore.executor.execute {
                                MynaAssert.withErrorHandler(
                                    containerName = containerName,
                                    templateSession = preloadSession,
                                    block = {
                                        counts.preload()
                                    },
                                )
                            }
                        }
                    }
                    if (size > 0) {
                        val cachedInstance = ListProtector.remove(pool, last) as AnimatedElement<*>?
                        if (cachedInstance != null) {
                            // Pooled elements are rebound to this session before reuse, and both
                            // the total and the cache-hit counters grow.
                            cachedInstance.setNodeConfig(this)
                            val stats = perfSession.stats
                            stats.createViewCount++
                            stats.createViewCacheCount++
                            return cachedInstance
                        }
                    }
                }
            }
            perfSession.stats.createViewCount++
            return ComponentRegistry.createComponent(
                config.containerName,
                this,
                name ?: "",
                false,
            )
        }

        if (isFirstBind &&
            MynaCore.safeInitFlag &&
            config.isIdle &&
            !destroyed
        ) {
            val scheduler = config.idleScheduler
            val containerName = config.containerName
            val counts = if (name != null) scheduler.preloadEntries[name] else null
            if (counts != null) {
                // The async pool is created on first use with capacity asyncPoolSize and stored
                // back on the entry.
                val pool = counts.asyncPool ?: ArrayList<AnimatedElement<*>>(counts.asyncPoolSize).also { counts.asyncPool = it }
                val current = pool.size
                if (counts.asyncPoolSize > 0 && current - 1 < counts.asyncMaxSize) {
                    val session = scheduler.config.templateSession
                    if (!counts.asyncPreloading) {
                        counts.asyncPreloading = true
                        MynaCore.executor.execute {
                            MynaAssert.withErrorHandler(
                                containerName = containerName,
                                templateSession = session,
                                block = {
                                    counts.asyncPreload()
                                },
                            )
                        }
                    }
                }
                if (current > 0) {
                    val cachedElement = ListProtector.remove(pool, current - 1) as AnimatedElement<*>?
                    if (cachedElement != null) {
                        cachedElement.setNodeConfig(this)
                        val stats = perfSession.stats
                        stats.asyncCreateCount++
                        stats.asyncCreateCacheCount++
                        return cachedElement
                    }
                }
            }
        }

        // 2. 标准创建
        perfSession.stats.asyncCreateCount++
        val elementUpdate =
            ComponentRegistry.createComponent(
                config.containerName,
                this,
                name ?: "",
                true,
            )
        // A session destroyed by now still gets the element, but marked destroyed.
        if (destroyed) {
            elementUpdate.markDestroyed()
        }
        return elementUpdate
    }

    /**
     * The bus exists only in debug mode; elsewhere the null result turns each getActionBus()?.post
     * call in this class into a no-op and the lazy bus is never created.
     */
    fun getActionBus(): ActionBus? = if (MynaAssert.isDebugMode()) {
        lazyActionBus.value
    } else {
        null
    }

    fun getMonitor(): ActionCallback? = if (MynaAssert.isDebugMode()) {
        lazyMonitor.value
    } else {
        null
    }

    /**
     * Source data is the explicit paramsMap, else the render node's bound data, else an empty map;
     * dynamic actions fall back to lastParams when that source is empty.
     */
    fun executeAction(
        action: Action,
        view: View?,
        paramsMap: Map<String, Any?>?,
        mergedExtra: Map<String, Any?>?,
    ) {
        System.currentTimeMillis()
        val paramsSource = paramsMap ?: (renderNode?.boundData() ?: emptyMap())

        // 1. Operator Action Resolution
        val actionNode: Action =
            if (action is MynaRenderNode) {
                // Dynamic actions resolve placeholders in their data; a non-map result becomes
                // null and is reported below as 4003, keeping the unresolved action.
                var resolvedData: Map<String, Any?>? = if (action.hasDynamicProp) {
                    // Dynamic path → resolve placeholders
                    val effectiveParams = paramsSource.ifEmpty { lastParams }
                    val actionData = action.data
                    val mergeValuesResult =
                        TemplateValueResolver(actionData, config.viewBinder)
                            .resolveValues(actionData, effectiveParams, 0, resolverFn)
                    (mergeValuesResult as? Map<String, Any?>)?.let { LinkedHashMap(it) }
                } else {
                    action.data
                }

                if (resolvedData == null) {
                    // report and go on with the original action
                    val typeName = action.data?.let { it::class.simpleName } ?: "null"
                    MynaSdkErrorEvent(
                        MynaErrorType.ACTION_ERROR,
                        4003,
                        buildString {
                            append("empty action evaluation error, actionDatatype:")
                            append(typeName)
                        }
                    ).report(ErrorContext.from(this))
                    action
                } else {
                    // Merge extra events if needed
                    if (!mergedExtra.isNullOrEmpty()) {
                        // The top-level map is copied before its "params" entry is replaced by the
                        // merge with mergedExtra.
                        val mergedMap = HashMap(resolvedData)
                        mergedMap["params"] = ValueCasts.mergeMaps(resolvedData["params"] as? Map<String, Any?>, mergedExtra)
                        resolvedData = mergedMap
                    }
                    // A fresh node is built from the resolved data, so later checks use the
                    // resolved type and disable flag.
                    MynaRenderNode.createNode(resolvedData, true)
                }
            } else {
                action
            }

        // 2. Post-resolution checks
        if (actionNode.disable) {
            getActionBus()?.post { monitor -> monitor.onActionDisabled(actionNode) }
            return
        }

        // 3. Global listeners
        System.currentTimeMillis()
        // Container listeners are notified only when a parent context is set.
        if (parentContext != null) {
            if (config.listeners.isNotEmpty()) {
                for (listener in config.listeners) {
                    listener.onClick()
                }
            }
        }

        // 4. Routing Execution
        val actionType = actionNode.type
        // Known types go to binder; when binder is null, error 4001 records the template name,
        // whether this is the container's templateSession, the wasSet and wasNulled flags and
        // window attachment.
        if (actionType.isNotEmpty() && actionType != "__MYNA_UNKNOWN__") {
            getActionBus()?.post { monitor -> monitor.onActionReceived(actionNode) }
            binder?.onAction(parentContext, actionNode, view)

            if (binder == null) {
                val errorMsg = buildString {
                    append("myna_action_handle_null,template name:")
                    append(getTemplateName())
                    append(",isEmpty:")
                    append(this@TemplateSession == config.templateSession)
                    append(",hadSet:")
                    append(wasSet)
                    append(",setNull:")
                    append(wasNulled)
                    append(",isAttach:")
                    append(renderNode?.view?.isAttachedToWindow)
                }
                MynaSdkErrorEvent(
                    MynaErrorType.ACTION_ERROR,
                    4001,
                    errorMsg
                ).report(ErrorContext.from(this))
            }
            return
        }
        // Empty or unknown types are only posted to the debug bus on the executor, carrying the
        // original action rather than the resolved one.
        MynaCore.executor.execute {
            MynaAssert.withErrorHandler(
                containerName = config.containerName,
                templateSession = this,
                block = {
                    getActionBus()?.post { monitor -> monitor.onActionReceived(action) }
                }
            )
        }
    }

    /**
     * Resolves every value as a string expression; null or empty input yields null, and
     * config.viewBinder must be non-null. Capacity size / 0.75 + 1 (6 entries give 9) keeps the
     * map from resizing under the default load factor.
     */
    fun resolveStringMap(
        raw: Map<String, String>?,
        data: Map<String, Any?>?,
    ): Map<String, Any?>? {
        if (raw.isNullOrEmpty()) return null
        val map = HashMap<String, Any?>((raw.size / 0.75f + 1).toInt())
        for ((k, v) in raw) {
            map[k] = config.viewBinder!!.resolveString(v, data, this, resolverFn)
        }
        return map
    }

    /**
     * Copies props, resolving only keys that start with ':'. For example ":text" maps to "text"
     * with its resolved value, while ":size" holding a number is dropped. If both "text" and
     * ":text" exist, whichever comes later in props iteration wins.
     */
    fun resolveProps(
        props: Map<String, Any?>?,
        data: Map<String, Any?>?,
    ): Map<String, Any?>? {
        if (props.isNullOrEmpty()) return null
        val map = HashMap<String, Any?>((props.size / 0.75f + 1).toInt())
        for ((k, v) in props) {
            val colonStripped = k.startsWith(':')
            if (!colonStripped) {
                map[k] = v
                continue
            }
            // keys starting with ':' hold expressions; only string values are kept
            val actualKey = k.substring(1)
            if (v is String) {
                map[actualKey] = config.viewBinder!!.resolveString(v, data, this, resolverFn)
            }
        }
        return map
    }

    /**
     * Returns the start and end keyframes for an animation id together with the style keys of the
     * start frame, cached per id.
     */
    fun getAnimationInfo(id: String?): AnimationKeyframePair? {
        // 1. Input validation
        if (id == null) return null

        // 2. Cache lookup
        val cache = animationCache ?: HashMap<String, AnimationKeyframePair?>().also { animationCache = it }
        var info = cache[id]
        // A stored null also lands here, so ids without animations are looked up again on each
        // call.
        if (info == null) {
            // 3. Cache miss — look up animation data
            val list = renderNode?.data?.animations?.get(id)
            if (list != null && list.isNotEmpty()) {
                val propertyCache = ArrayList<String>()
                var startFrame: MynaAnimationKeyframe? = null
                var endFrame: MynaAnimationKeyframe? = null
                for (keyframe in list) {
                    // Percent is rounded: 0.4 counts as start, 0.5 and 0.9 as end, and any other
                    // rounded value is ignored. A later keyframe with the same rounded value
                    // replaces an earlier one.
                    when (Math.round(keyframe.percent)) {
                        0 -> startFrame = keyframe
                        1 -> endFrame = keyframe
                    }
                }
                // properties animated by the start frame
                val style = startFrame?.style
                if (style != null) {
                    for (key in style.keys) {
                        if (!propertyCache.contains(key)) {
                            propertyCache.add(key)
                        }
                    }
                }
                info = AnimationKeyframePair(startFrame, endFrame, propertyCache)
            }
            // 4. Write through cache
            cache[id] = info
        }
        return info
    }

    /**
     * Takes config.status once and keeps it, so later changes to config.status are not seen.
     */
    fun getCachedProvider(): ScaleContext =
        cachedProvider ?: config.status.also {
            cachedProvider = it
        }

    fun getTemplateName(): String = nodeInfo?.name ?: ""

    fun getTemplateId(): String = nodeInfo?.id ?: ""

    fun getLazyVariables(): VariableStore = lazyVariables.value

    /**
     * Returns a new map of params plus three reserved entries. Globals are cached in
     * mergedGlobals, while variables and action result are read from the variable store on every
     * call.
     */
    fun mergeGlobalProps(params: Map<String, Any?>): Map<String, Any?> {
        val builder = ImmutableMapBuilder<String, Any?>()
        builder.putAll(params)

        // global props are built once and cached
        var globals = mergedGlobals
        if (globals == null) {
            val name = config.containerName
            val context = config.context
            val queryExtra = extraProps
            val sharedEntry = sharedParams
            // must be activity context
            var isActivity = false
            var targetContext: Context? = context
            // Unwraps ContextWrapper layers until an Activity is found or the chain ends.
            while (targetContext != null) {
                if (targetContext is Activity) {
                    isActivity = true
                    break
                }
                if (targetContext !is ContextWrapper) break
                targetContext = targetContext.baseContext
            }
            MynaAssert.assertWithFallback(
                isActivity,
                null,
                { "Not an Activity parent context class:${context?.javaClass}" },
                emptyMap<String, Any?>(),
            )
            // Later sources override earlier ones on equal keys: query params, then extraProps,
            // then sharedParams.
            globals =
                LinkedHashMap<String, Any?>().apply {
                    putAll(MynaCore.buildQueryParams(context, name))
                    queryExtra?.let { putAll(it) }
                    sharedEntry?.let { putAll(it) }
                }
            mergedGlobals = globals
        }

        builder.put("__globalProps", globals)
        builder.put("__variables", getLazyVariables().variables)
        builder.put("__action_result", getLazyVariables().actionResult)

        return builder.build()
    }
}
