/*
 * Handles the result of loading a strategy scene. On success it caches the scene in the registry
 * under its name. For social_search_config it also runs the scene and rebuilds
 * SharePanelConfigs.strategies from the result.
 */
package app.ui

import com.tiktok.strategycenterengine.manager.TTMStrategyCenterManager
import com.tiktok.ttm.TTMParamData

class StrategyLoadCallback(
    val strategyCache: SceneRegistry,
    val sceneName: String
) : BaseEventHandler<PSPScene>() {
    override fun onResult(result: PSPScene?, code: CallResult?) {
        if (result != null && code == CallResult.TTMStateCodeSuccess) {
            // 将场景缓存到集中式管理器
            strategyCache.scenes[sceneName] = result

            // 执行场景并处理结果
            if (sceneName == "social_search_config") {
                strategyCache.getScene(sceneName)?.let { scene ->
                    SharePanelConfigs.strategies = LinkedHashMap(SharePanelConfigs.defaultStrategies)
                    val emptyParams: Map<String,Any> = emptyMap()
                    val ttmResultMap = TTMStrategyCenterManager.runScene(scene, TTMParamData(emptyParams))

                    // A null run result leaves only the defaults. Entries whose value is not a map
                    // are left out.
                    ttmResultMap?.let { map ->
                        // 使用 Kotlin 扩展函数进行转换
                        val strategyMap: Map<String, Map<String, Any>> = map.mapValues { (_, v) ->
                            v?.value as? Map<String, Any?>
                        }.filterValues { it != null } as Map<String, Map<String, Any>>

                        // 更新缓存
                        strategyMap.forEach { (k, v) ->
                            SharePanelConfigs.strategies.put(k, v)
                        }
                    }
                }
            }
        }
    }
}
