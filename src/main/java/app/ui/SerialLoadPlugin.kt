/*
 * Tracks the components of a slash page response and loads those marked for async loading one at a
 * time. Component responses rebuild loadStates through ComponentsResponseTask. startAsyncLoads
 * then walks the list in order and starts a timer job for the first async component that has not
 * loaded. A skeleton signal from the ability tree sets skipAsync, which stops new jobs from being
 * launched. detach cancels every job and the scope.
 */
package app.ui

import android.os.Looper
import com.ss.android.ugc.aweme.slash.data.SlashApiResponse
import com.ss.android.ugc.aweme.slash.data.SlashRequestParam
import com.ss.android.ugc.aweme.slash.skeleton.ISlashSkeletonSignalNotify
import java.lang.reflect.Proxy
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Job

class SerialLoadPlugin(
    val abilityHost: SearchTreeEntry,
    val onPageLoaded: (PoiResponseWrapper) -> Unit
) : PoiBaseAssem(), SlashRequestListener {

    val scope: ScopeHolder = CoroutineScopeFactory2.create(
        dispatcher = Dispatchers2.mainDispatcher.plus(CoroutineContextHolder.create())
    )

    /**
     * Set by the skeleton signal; once it is true, startAsyncLoads still marks components LOADING
     * but launches no timer jobs for them.
     */
    var skipAsync: Boolean = false
    var parentJob: Job? = null

    /**
     * Timer jobs keyed by instanceId; a key that is already present blocks a second launch for
     * that instance, and detach cancels every entry.
     */
    val componentJobs = ConcurrentHashMap<String, SlashSerialLoadTimerData>()
    var pageResponse: PoiResponseWrapper? = null
    val loadStates: MutableList<SlashPendingData> = mutableListOf()

    init {
        val skeletonNotify = object : ISlashSkeletonSignalNotify {
            override fun onSkeletonSignal() {
                skipAsync = true
            }
        }
        // With no notifier bound, this listener is bound directly; otherwise it is merged so the
        // existing notifier keeps receiving signals.
        val existing = AbilityRegistry.getAbility(abilityHost, ISlashSkeletonSignalNotify::class.java, null)
        if (existing == null) {
            AbilityRegistry.bindAbility(abilityHost, skeletonNotify, ISlashSkeletonSignalNotify::class.java, null, null)
        } else {
            // 已有实现时，把新的监听合并进同一个动态代理
            try {
                // For a non-proxy object this throws IllegalArgumentException, which reaches the
                // catch just as a proxy with another handler type does.
                val invocationHandler = Proxy.getInvocationHandler(existing)
                if (invocationHandler !is AbilityInvokeHandler<*>) {
                    throw IllegalArgumentException("Proxy instance not create from AbilityInvokeHandler")
                }
                @Suppress("UNCHECKED_CAST")
                val notifyHandler = invocationHandler as AbilityInvokeHandler<ISlashSkeletonSignalNotify>
                notifyHandler.targets.add(skeletonNotify)
            } catch (e: IllegalArgumentException) {
                // Wraps the new listener and the existing object in a fresh proxy and binds it
                // under the same interface key.
                val invokeHandler = AbilityInvokeHandler<ISlashSkeletonSignalNotify>()
                invokeHandler.targets.add(skeletonNotify)
                invokeHandler.targets.add(existing)
                val proxy = Proxy.newProxyInstance(
                    ISlashSkeletonSignalNotify::class.java.classLoader,
                    arrayOf(ISlashSkeletonSignalNotify::class.java),
                    invokeHandler
                ) as ISlashSkeletonSignalNotify
                AbilityRegistry.bindAbility(abilityHost, proxy, ISlashSkeletonSignalNotify::class.java, null, null)
            }
        }
    }

    override fun onComponentsResponse(
        response: PoiResponseWrapper?,
        callback: SlashCallback,
        needsRequest: Boolean,
        type: String?
    ) {
        // The task runs inline on the main looper's thread; from any other thread it is posted to
        // SlashExecutors.mainHandler.
        val task = ComponentsResponseTask(needsRequest, callback, this, response)
        val mainThread = Looper.getMainLooper().thread
        val currentThread = ThreadHooks.currentThread()

        if (mainThread == currentThread) {
            task.run()
        } else {
            ThreadHooks.post(SlashExecutors.mainHandler, task)
        }
    }

    override fun onSuccess(type: String?) {
    }

    override fun onPageLoaded(
        response: PoiResponseWrapper,
        type: String?
    ) {
    }

    override fun onRequestStart(
        param: SlashRequestParam,
        type: String?
    ) {
    }

    override fun onResponseReceived(
        response: SlashApiResponse,
        type: String?
    ) {
    }

    override fun onResponseUpdated(
        response: SlashApiResponse,
        type: String?
    ) {
    }

    override fun onRequestError(
        error: Throwable,
        callback: SlashCallback,
        type: String?
    ) {
    }

    /**
     * 串行推进异步组件：遇到正在加载或刚开始加载的组件即停止。
     */
    fun startAsyncLoads() {
        // Walks from the front of the list. Non-async entries become LOAD_FINISH, finished entries
        // are skipped, and a LOADING entry stops the walk. The first NOT_LOAD async entry becomes
        // LOADING and is the last one touched. For example, [plain, async FINISH, async NOT_LOAD,
        // async NOT_LOAD] becomes [FINISH, FINISH, LOADING, NOT_LOAD].
        loadStates.forEachIndexed { index, state ->
            val config = state.component.componentData?.slashConfig
            if (config == null || config.isAsyncLoad != true
            ) {
                loadStates[index] = SlashPendingData(
                    instanceId = state.instanceId,
                    state = LoadState.LOAD_FINISH,
                    component = state.component
                )
                return@forEachIndexed
            }

            when (state.state) {
                LoadState.LOADING -> return
                LoadState.LOAD_FINISH -> return@forEachIndexed
                LoadState.NOT_LOAD -> {
                    loadStates[index] = SlashPendingData(
                        instanceId = state.instanceId,
                        state = LoadState.LOADING,
                        component = state.component
                    )
                    val component = state.component
                    // The timer launches at most once per instance and never while skipAsync is
                    // set; the entry stays LOADING either way.
                    if (!componentJobs.containsKey(component.instanceId) && !skipAsync) {
                        val componentConfig = component.componentData?.slashConfig
                        if (componentConfig != null && componentConfig.isAsyncLoad == true) {
                            val timerJob = CoroutineLauncher4.launch(scope = scope) {
                                awaitComponentLoad(component, this@SerialLoadPlugin)
                            }

                            componentJobs[component.instanceId] = SlashSerialLoadTimerData(
                                instanceId = component.instanceId,
                                job = timerJob
                            )
                        }
                    }
                    return
                }
            }
        }
    }

    fun updateComponentState(
        instanceId: String,
        newState: LoadState
    ) {
        // Every entry whose component has this instanceId is replaced, and an unknown id changes
        // nothing; this method does not call startAsyncLoads.
        loadStates.forEachIndexed { index, state ->
            if (state.component.instanceId == instanceId) {
                loadStates[index] = SlashPendingData(
                    instanceId = state.instanceId,
                    state = newState,
                    component = state.component
                )
            }
        }
    }

    fun trackLoadEvent(
        reason: LoadEvent,
        info: String?
    ) {
        // Nothing is sent without a host; otherwise fixed key and biz fields plus each host extra
        // as a string go to the local_service_slash_track component.
        val extras = host?.extras
        host?.let {
            val params = linkedMapOf<String, String>()
            TrackParamUtils.putParam("key", "serial_load_component", params)
            TrackParamUtils.putParam("biz", host?.stateHolder?.pageId, params)
            TrackParamUtils.putParam("node_key", info, params)
            TrackParamUtils.putParam("reason", reason.getReason(), params)
            extras?.forEach { (key, value) ->
                TrackParamUtils.putParam(key, value.toString(), params)
            }
            it.requestComponent("local_service_slash_track", params, null)
        }
    }

    /**
     * Clearing host first stops trackLoadEvent from sending; then all timer jobs, the scope and
     * the final-chunk job are cancelled and loadStates is emptied.
     */
    override fun detach() {
        host = null
        componentJobs.forEach { it.value.job.cancel() }
        componentJobs.clear()
        CoroutineScopeFactory2.cancelScope(scope = scope)
        loadStates.clear()
        parentJob?.cancel()
    }
}
