/*
 * Turns one page API response into a ComponentsResponse and emits it on the flow. It works against
 * shared refs that outlive a single call: the resolved layout, the current page data tree and the
 * last response. When page data already exists, node updates from the response are merged into
 * that tree in place. Otherwise a new tree is built from the response and stored. In both cases
 * attached data is then filled, and the response is recorded in responseRef and emitted.
 */
package app.ui

import com.ss.android.ugc.aweme.slash.data.SlashApiResponse
import java.util.Collections

class SlashDataProcessor<T>(
    val emitter: FlowEmitter<ComponentsResponse>,
    val layoutRef: ValueRef<Map<String, List<String>>?>,
    val layoutCache: LayoutCache,
    val pageDataRef: ValueRef<SlashPageData?>,
    val responseRef: ValueRef<ComponentsResponse?>
) : Consumer2<SlashApiResponse?> {
    override fun accept(apiResponse: SlashApiResponse?) {
        ATrace.beginSection("SlashDataProcessor@f64e.realRequest$1$2")
        SlashCenter.logger().log { "realRequest response=$apiResponse" }
        val slashPage = apiResponse?.page
        // A null or empty page fails the flow with an error and emits nothing; the layout and page
        // data refs stay unchanged.
        if (slashPage == null || slashPage.isEmpty()) {
            emitter.onError(IllegalStateException("resp is null"))
        } else {

            // get the layout from server, if empty then read pre layout.
            if (layoutRef.element == null) {
                // The layout is chosen only while layoutRef is empty, so later responses reuse it.
                // A non-empty server layout wins over the cached one, and the choice is written
                // back to the cache, which receives null when neither exists.
                val layout = slashPage.layout
                layoutRef.element = if (layout != null && !layout.isEmpty()) slashPage.layout else layoutCache.layout
                layoutCache.layout = layoutRef.element
            }

            //策略：有pre数据，尝试增量合并，否则全量替换
            val oldData = pageDataRef.element
            // The existing tree is mutated in place, so pageDataRef keeps pointing at the same
            // object.
            if (oldData != null) {
                SlashCenter.logger().log { "merge page data=${pageDataRef.element}" }

                // 应用节点更新
                val nodes = slashPage.nodes
                if (nodes != null) {
                    for (entry in nodes.entries) {
                        // An attached-data node is not a tree node of its own. It is built
                        // standalone and applied to the model named by its strategy's
                        // targetInstanceId; if that target is not in the tree, the node is
                        // dropped.
                        if (entry.value.type == NodeType2.ATTACHED_DATA.value) {
                            val updateStrategy = entry.value.updateStrategy
                            val targetId = updateStrategy?.targetInstanceId
                            val key = entry.key
                            val targetModel = oldData.treeMap[targetId]?.nodeData
                            if (targetModel != null) {
                                val attachedModel = PageTreeBuilder.buildNode(slashPage, key, null)
                                val strategy = slashPage.nodes?.get(key)?.updateStrategy
                                targetModel.applyUpdate(attachedModel, strategy)
                            }
                            continue
                        }
                        // Only ids already present in the tree are updated; node ids new in this
                        // response are not added in this branch.
                        val existingModel = oldData.treeMap[entry.key]?.nodeData
                        if (existingModel != null) {
                            val freshModel =
                                PageTreeBuilder.buildNode(slashPage, existingModel.instanceId, existingModel.nodeType)
                            // An "unknown" type from the fresh build keeps the existing type.
                            // freshModel then still carries the unknown type, so mergeParams sees
                            // a mismatch and leaves the node unchanged.
                            existingModel.componentType =
                                if (freshModel.componentType.type != "unknown") freshModel.componentType else existingModel.componentType
                            // The existing model's param takes precedence and the fresh one is
                            // used only as a fallback. The chosen param's node updates decide
                            // between append and replace.
                            var param = existingModel.resolveSlashParam()
                            if (param == null) {
                                param = freshModel.resolveSlashParam()
                            }
                            // 判断是增量更新还是全量更新
                            existingModel.mergeParams(freshModel, Collections.singletonList(param))
                        }
                    }
                }

                // Second pass: each item carrying unconsumed attachedDataInfo is applied to its
                // target node.
                for (node in oldData.itemMap.entries) {
                    val attachedDataInfo = node.value.attachedDataInfo
                    val targetId: String?
                    if (attachedDataInfo != null) {
                        if (attachedDataInfo.isConsumed) continue
                        targetId = attachedDataInfo.updateStrategy?.targetInstanceId
                    } else {
                        targetId = null
                    }

                    // 获取树 Node 并委托 applyUpdate
                    val targetModel = oldData.treeMap[targetId]?.nodeData
                    if (targetModel != null) {
                        val incomingModel = node.value
                        targetModel.applyUpdate(incomingModel, incomingModel.attachedDataInfo?.updateStrategy)

                        // 将 attached_data 节点标记为已消费，避免重复应用
                        if (attachedDataInfo != null) attachedDataInfo.isConsumed = true
                    }
                }
            } else {
                // The first response builds the whole tree with the resolved layout. Its
                // attached-data nodes are applied once here, before the tree is published to
                // pageDataRef.
                val freshData = PageTreeBuilder.buildTree(slashPage, layoutRef.element)

                // 应用 attached_data 节点更新
                val freshNodes = slashPage.nodes
                if (freshNodes != null) {
                    for (entry in freshNodes.entries) {
                        if (entry.value.type == NodeType2.ATTACHED_DATA.value) {
                            val updateStrategy = entry.value.updateStrategy
                            val targetId = updateStrategy?.targetInstanceId
                            val key = entry.key
                            val targetModel = freshData.treeMap[targetId]?.nodeData
                            if (targetModel != null) {
                                val attachedModel = PageTreeBuilder.buildNode(slashPage, key, null)
                                val strategy = slashPage.nodes?.get(key)?.updateStrategy
                                targetModel.applyUpdate(attachedModel, strategy)
                            }
                        }
                    }
                }
                pageDataRef.element = freshData
                SlashCenter.logger().log { "new page data=${pageDataRef.element}" }
            }

            // Runs for both branches, after the tree has been merged or built.
            val data = pageDataRef.element
            if (data != null) {
                SlashCenter.logger().log { "fill attached data=${pageDataRef.element}" }

                // 填充 attached_data
                PageTreeBuilder.fillAttachedData(slashPage, data)
            }
            // 构建响应数据
            val response = ComponentsResponse(
                pageDataRef.element,
                false,
                slashPage.pageInfo,
                true,
                slashPage.preloadFlag
            )

            // The response is stored in responseRef before it is emitted.
            response.status_code = slashPage.status_code
            response.status_msg = slashPage.status_msg
            responseRef.element = response
            emitter.onNext(response)
        }
        ATrace.endSection("SlashDataProcessor@f64e.realRequest$1$2")
    }
}
