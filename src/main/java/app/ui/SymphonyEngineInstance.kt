/*
 * Wraps one orchestration engine so that every call except getFlowHandle goes through safeInvoke.
 * safeInvoke re-creates a missing engine, skips work when the feature switch is off, times and
 * logs the call, and turns any thrown error into a default value. startEdit, removeState,
 * modifyState and appendState also store the returned flow in flowState, which getFlowHandle reads
 * without touching the engine; endEdit and destroy clear it. A session runs startEdit, then
 * insert, append, modify or remove calls, then endEdit.
 */
package app.ui

import com.bytedance.android.livesdk.comp.linkcore.link_mic_sdk_android.SymphonyEngine
import com.bytedance.android.livesdk.comp.linkcore.link_mic_sdk_android.SymphonyEngineConfig

/**
 * 动作编排引擎实例句柄
 */
class SymphonyEngineInstance(
    val isEnabled: () -> Boolean
) {
    /**
     * 引擎实例
     */
    var symphonyEngine: SymphonyEngine? = null

    /**
     * 流程快照
     */
    var flowState: RootFlowDto? = null

    /**
     * 引擎配置，惰性加载
     */
    val engineConfigLazy = lazy {
        // In the code shown, this is first read inside initEngine, and only when isEnabled returns
        // true.
        SymphonyEngineConfig()
    }

    /**
     * Property initializers and init blocks run in textual order, so engineConfigLazy must stay
     * declared above this block or initEngine would read it before assignment.
     */
    init {
        initEngine(true)
    }

    /**
     * 初始化引擎
     */
    fun initEngine(shouldCalculateVersion: Boolean) {
        SymphonyEngineLogger.log(
            LOG_TAG, "innerInit"
        )
        // The engine is kept in a local and assigned only after the try block, so a disabled
        // switch or a thrown error leaves symphonyEngine null and replaces any earlier instance.
        var tempInstance: SymphonyEngine? = null
        try {
            if (isEnabled()) {
                val startTime = System.currentTimeMillis()
                val result = LinkMicModelConverter.createSymphonyEngine(
                    engineConfigLazy.value
                )

                val endTime = System.currentTimeMillis()
                LinkMicALogger.i(
                    LogTags.of(276, LOG_TAG), "createSymphonyEngine result=$result, timeConsume=${endTime - startTime}"
                )
                tempInstance = result
            } else {
                LinkMicALogger.e(
                    LogTags.of(279, LOG_TAG), "createSymphonyEngine defaultResult=null", null, null
                )
            }
        } catch (e: Throwable) {
            LinkMicALogger.e(
                LogTags.of(283, LOG_TAG), "createSymphonyEngine error=${e.message}", null, null
            )
        }
        symphonyEngine = tempInstance
        // From the constructor this passes true, so a still-null engine makes safeInvoke call
        // initEngine(false) once. That nested call's getVersionCode(false) cannot re-enter, so
        // creation is tried at most twice.
        getVersionCode(shouldCalculateVersion)
    }

    /**
     * 生成一个节点的数据模型
     */
    fun newTaskState(
        next: Long,
        prevId: Long,
        nodeConfigKey: String,
        nodeConfigType: String,
        nodeName: String,
        nodeConfigParams: String
    ): State2? {
        // The engine result goes through State2's snapshot constructor. An engine that is off,
        // missing or failing gives null, and flowState is left unchanged.
        return safeInvoke(
            shouldCalculateVersion = true,
            defaultResult = null,
            tag = "newTaskState",
            SymphonyEngineInvoker2(next, prevId, nodeConfigKey, nodeConfigType, nodeName, nodeConfigParams)
        )?.let { State2(it) }
    }

    /**
     * 生成一个并行节点的数据模型
     */
    fun newParallelState(name: String): State2? {
        return safeInvoke(
            shouldCalculateVersion = true, defaultResult = null, tag = "newParallelState", SymphonyEngineInvoker1(name, null, null, null)
        )?.let { State2(it) }
    }

    /**
     * The new flow is stored in flowState inside the lambda before wrapping, so getFlowHandle then
     * returns the flow without the removed node.
     */
    fun removeState(id: Long): RootFlow? {
        return safeInvoke(
            shouldCalculateVersion = true, defaultResult = null, tag = "removeState"
        ) { this.removeState(id).also { flowState = it } }?.let { RootFlow(it) }
    }

    /**
     * 修改节点数据
     * @param state 节点模型
     * @return 更新后的流程快照
     */
    fun modifyState(state: State2): RootFlow? {
        // Mapping runs inside the lambda, so an error while mapping is also caught and logged and
        // the method returns null.
        val rootFlow = safeInvoke(
            true,
            null,
            "modifyState"
        ) { this.modifyState(PlaybookStateMapper2.toStateModel(state).toDto()).also { flowState = it } }
        if (rootFlow != null) return RootFlow(rootFlow)
        return null
    }

    /**
     * 开始编辑流程，返回流程快照数据
     */
    fun startEdit(appIdentity: String): RootFlow? {
        return safeInvoke(
            shouldCalculateVersion = true, defaultResult = null, tag = "startEdit"
        ) { this.startEdit(appIdentity).also { flowState = it } }?.let { RootFlow(it) }
    }

    /**
     * 结束编辑
     */
    fun endEdit() {
        // flowState is cleared only if the engine call runs and returns; if the engine is off,
        // missing or throws, the old snapshot stays.
        safeInvoke(true, null, "endEdit") {
            this.endEdit()
            flowState = null
        }
    }

    /**
     * 导入流程模板
     */
    fun recoverFlow(flowJson: String): RootFlow? {
        // Unlike startEdit, the imported flow is returned wrapped but is not stored in flowState.
        return safeInvoke(
            shouldCalculateVersion = true, defaultResult = null, tag = "recoverFlow"
        ) { this.recoverFlow(flowJson) }?.let { RootFlow(it) }
    }

    /**
     * 导出流程模板
     */
    fun exportFlow(snapshot: RootFlow): String? {
        // If the engine is unavailable or fails, the result is an empty string, not null.
        return safeInvoke(true, "", "exportFlow") { this.exportFlow(snapshot) }
    }

    /**
     * 插入一个节点到多个流程分支
     */
    fun insertState(prevIds: List<Long>, nextId: Long, newState: State2): RootFlow? {
        // Mapping runs outside safeInvoke here, so an exception from toStateModel reaches the
        // caller instead of being logged.
        val syeModel = PlaybookStateMapper2.toStateModel(newState)
        val rootFlow = safeInvoke(
            true,
            null,
            "insertState",
            InsertStateFunction(prevIds, nextId, syeModel, this)
        )
        if (rootFlow != null) return RootFlow(rootFlow)
        return null
    }

    /**
     * 插入一个节点到某个流程分支
     */
    fun appendState(prevId: Long, newState: State2): RootFlow? {
        // As in insertState, the model is mapped before safeInvoke, while the DTO conversion
        // happens inside the lambda.
        val syeModel = PlaybookStateMapper2.toStateModel(newState)
        return safeInvoke(
            true, null, "appendState"
        ) { this.appendState(prevId, syeModel.toDto()).also { flowState = it } }?.let { RootFlow(it) }
    }

    fun destroy() {
        // Passes false so that a missing engine is not created only to be destroyed.
        safeInvoke(false, null, "destroy") {
            this.destroy()
            flowState = null
        }
    }

    /**
     * 获取当前流程快照
     */
    fun getFlowHandle(): RootFlow? {
        // Returns the last stored snapshot without calling the engine; it is null before startEdit
        // and after a completed endEdit or destroy.
        return flowState?.let { RootFlow(it) }
    }

    /**
     * 获取版本号
     */
    fun getVersionCode(forceUpdate: Boolean): Long {
        // forceUpdate only decides whether a null engine is re-created first; with the engine off
        // or missing the result is 0.
        return safeInvoke(
            shouldCalculateVersion = forceUpdate,
            defaultResult = 0L,
            tag = "getVersionCode"
        ) { this.versionCode }
    }

    /**
     * Re-creation is tried before the switch is read, and the engine is copied into a local so the
     * lambda runs on one instance even if symphonyEngine is reassigned meanwhile. For example,
     * with the switch off and an engine present, defaultResult is returned and the lambda never
     * runs.
     */
    fun <T> safeInvoke(
        shouldCalculateVersion: Boolean, defaultResult: T, tag: String, lambda: SymphonyEngine.() -> T
    ): T {
        try {
            // 判断引擎实例是否为空，如果为空，则尝试初始化
            if (symphonyEngine == null && shouldCalculateVersion) {
                initEngine(false)
            }
            val localEngine = symphonyEngine
            // 判断动作编排引擎是否启用
            val isEngineEnabled = isEnabled()
            if (!isEngineEnabled || localEngine == null) {
                LinkMicALogger.e(
                    LogTags.of(259, LOG_TAG), "safeSymphonyEngineInvoke function=$tag, defaultResult=$defaultResult, localInstance=$localEngine, isSymphonyEngineEnable=$isEngineEnabled", null, null
                )
                return defaultResult
            }
            val startTime = System.currentTimeMillis()
            // Any Throwable from the lambda, Errors included, is caught below, logged with the
            // tag, and replaced by defaultResult.
            val result = lambda(localEngine)
            val endTime = System.currentTimeMillis()
            LinkMicALogger.i(
                LogTags.of(256, LOG_TAG), "safeSymphonyEngineInvokeForReal function=$tag, result=$result, timeConsume=${endTime - startTime}"
            )
            return result
        } catch (e: Throwable) {
            LinkMicALogger.e(
                LogTags.of(263, LOG_TAG), "safeSymphonyEngineInvoke function=$tag, error=${e.message}", null, null
            )
        }
        return defaultResult
    }

    companion object {

        const val LOG_TAG = "SymphonyEngineInstance"

        /**
         * JvmField exposes this to Java as a plain static field shared by all instances.
         */
        @JvmField
        var cachedVersionCode: Long = 0

        /**
         * Built once on first access and shared by every instance; Kotlin's lazy synchronizes that
         * first build by default.
         */
        val configLazy by lazy {
            SymphonyEngineSettings()
        }
    }
}
