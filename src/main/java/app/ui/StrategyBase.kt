/*
 * Base for strategy components: it builds a key from the task context's uid, scene and sceneKey,
 * turns configured StrategyAction entries into executable actions, and runs them when a result
 * succeeds. Construction requires taskInfo.context to be non-null, since building the key asserts
 * it. Subclasses supply onStart and onStop and may override onEvent and emitEvent.
 */
package app.ui

import webcast.api.room.StrategyAction

/**
 * 策略实现的基类，所有具体策略应继承并实现生命周期方法
 * @property taskInfo 任务上下文信息
 */
abstract class StrategyBase(val taskInfo: StrategyRunTaskInfo) {

    /**
     * 组件的唯一 key，由 uid、scene 和 sceneKey 组成
     */
    val key = KeyBuilder.buildKey(
            taskInfo.context?.uid?.toString().orEmpty(),
            taskInfo.context!!.scene,
            taskInfo.context!!.sceneKey
    )

    /**
     * 执行组件自身的初始化逻辑
     */
    abstract fun onStart()

    /**
     * 待执行的 action 列表
     */
    val actions = mutableListOf<ExecutableAction>()

    /**
     * 执行当前组件的 action
     * @param strategyResult 引擎结果
     * @param repository 上下文数据仓库
     */
    fun executeActions(strategyResult: LiveTTMStrategyResult, repository: StrategyRepository) {
        // A failed result runs none of the actions.
        if (!strategyResult.success) {
            return
        }
        // Actions are visited in list order. A NativeStrategyCallback runs on the calling thread
        // before this returns, while every other action is submitted to the background executor
        // and not awaited.
        actions.forEach { action ->
            when (action) {
                is NativeStrategyCallback -> {
                    action.execute(taskInfo.context, repository, strategyResult)
                }

                else -> {
                    ExecutorHolder.backgroundExecutor()
                        .submit { action.execute(taskInfo.context, repository, strategyResult) }
                }
            }
        }
    }

    /**
     * 组件停止时的清理逻辑
     */
    abstract fun onStop()

    /**
     * 接收策略事件，默认不做处理
     * @param strategyContext 策略上下文
     * @param event 策略事件对象
     */
    open fun onEvent(strategyContext: LiveTTMStrategyContext, event: StrategyEvent) {

    }

    /**
     * 发射事件，默认实现仅打印日志
     * @param event 策略事件对象
     */
    open fun emitEvent(event: StrategyEvent) {
        Logger.d("LiveTTMStrategyLog", "emitEvent" + ", " + "event = ${event.eventKey}")

    }

    /**
     * 将下发的 StrategyAction 转换为可执行的 action
     * @param actionList
     */
    fun addActions(actionList: MutableList<StrategyAction>?) {
        // Null lists and entries are skipped. One StrategyAction can add several actions, in the
        // order strategies, custom event, feature write, native callback, which is the order
        // executeActions later walks.
        actionList?.forEach { action ->
            action?.let {
                it.triggerStrategies?.run {
                    forEach { strategy ->
                        strategy?.let {
                            val item =
                                LiveDecisionAction(strategy.strategyName)
                            actions.add(item)
                        }
                    }
                }
                it.customEvent?.let { customEvent ->
                    val item = CustomEventAction(customEvent)
                    actions.add(item)
                }
                it.writeFeatureCentor?.let { writeFeatureCentor ->
                    val item = FeatureWriteAction(writeFeatureCentor)
                    actions.add(item)
                }
                if(it.nativeRecall) {
                    val item = NativeStrategyCallback()
                    actions.add(item)
                }
            }
        }
    }

    /**
     * 检查当前组件是否属于指定场景，且 UID 为 0
     * @param scene 场景名称
     * @return 若场景匹配且 UID 为 0 返回 true，否则 false
     */
    fun matchesScene(scene: String): Boolean {
        // A null context fails the scene check, so this returns false; the uid must equal 0 as a
        // Long.
        return taskInfo.context?.scene == scene && taskInfo.context?.uid == INITIAL_VALUE.toLong()
    }

    companion object {
        /**
         * uid 的初始值
         */
        const val INITIAL_VALUE = 0
    }
}
