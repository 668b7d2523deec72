/*
 * Holds the shared decision-trace recorder and two helpers used around standardized component
 * decisions. resolveNextComponents hands the candidates' keys to the node's own protocol filter.
 * The decide method records one trace entry per sibling node, marked as not exposed, failed for
 * low priority, or succeeded.
 */
package app.ui

import com.bytedance.news.common.service.manager.ServiceManager
import com.ss.android.ugc.IFcpTraceRecorderService

/**
 * 标准化决策相关工具类
 */
object StandardizeDecisions {

    /**
     * 决策的 Recorder 实现
     */
    @JvmField
    val traceRecorder: Lazy<IFcpTraceRecorderService?> = lazy {
        // The lookup runs once, on first access to the value. A null result makes every
        // recordDecision call below a no-op.
        ServiceManager.get().getService(IFcpTraceRecorderService::class.java)
    }

    /**
     * 由节点协议对候选节点进行筛选，返回筛选后的节点 key 列表
     */
    @JvmStatic
    fun resolveNextComponents(
        node: ComponentNode2,
        candidates: List<ComponentNode2>,
        rule: FcpPolicyRule?
    ): List<String> {
        LongPressMapUtils.refresh()
        // If the node has no protocol or no cell state provider, or the filter returns null, no
        // components are selected.
        return node.protocol?.cellStateProvider()?.filterNodes(
            candidates.map { it.nodeKey },
            rule
        ) ?: emptyList()
    }

    /**
     * 标准化相关
     *
     * 记录决策结果日志
     */
    @JvmStatic
    fun decide(
        parentNode: ComponentNode2,
        config: ComponentConfig4,
        selection: ComponentSelection?,
        scene: String
    ) {
        // Without a selection, nothing is recorded.
        if (selection == null) return
        val traceRegistry = config.traceRegistry
        // The unexposed list holds every snapshot node whose parent equals parentNode, minus the
        // selection's input components.
        val nextModuleList = config.nodeManager.snapshot().values.filter {
            it.parent == parentNode
        }.minus(selection.inputComponents.toSet())

        // 曝光列表
        nextModuleList.map {
            // Every entry passes the keys of nodesB as the list of successful nodes, whatever its
            // own outcome. Each node is tagged "STANDARD" only when its protocol reports
            // standardized.
            it.nodeKey
        }.let { expList ->
            // 低优先级落选列表
            val succesList = selection.nodesA.map { node -> node.nodeKey }
            // 决策成功列表
            val downList = selection.nodesB.map { node -> node.nodeKey }
            //------------------输出所有未曝光的node cell日志--------------------
            expList.forEach { nodeKey ->
                traceRecorder.value?.recordDecision(
                    traceRegistry,
                    nodeKey,
                    if (config.nodeManager.findProtocol(nodeKey)?.isStandardized() == true) "STANDARD" else "NORMAL",
                    false,
                    "decision failed",
                    false,
                    scene,
                    downList,
                    null
                )
            }
            //------------------输出所有曝光失败的node cell日志--------------------
            succesList.forEach { nodeKey ->
                traceRecorder.value?.recordDecision(
                    traceRegistry,
                    nodeKey,
                    if (config.nodeManager.findProtocol(nodeKey)?.isStandardized() == true) "STANDARD" else "NORMAL",
                    false,
                    "decision failed",
                    true,
                    scene,
                    downList,
                    "low_priority"
                )
            }
            //------------------输出所有曝光成功的node cell日志--------------------
            downList.forEach { nodeKey ->
                traceRecorder.value?.recordDecision(
                    traceRegistry,
                    nodeKey,
                    if (config.nodeManager.findProtocol(nodeKey)?.isStandardized() == true) "STANDARD" else "NORMAL",
                    true,
                    "decision success",
                    true,
                    scene,
                    downList,
                    null
                )
            }
        }
    }

}
