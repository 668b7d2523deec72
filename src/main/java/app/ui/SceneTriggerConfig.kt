/*
 * Decides per scene whether the new trigger logic applies, based on a lazily loaded complexity
 * config plus a built-in default scene set.
 */
package app.ui

import com.ss.android.ugc.feed.platform.ab.FeedComponentComplexityExpConfig

/**
 * Scene配置管理器
 */
object SceneTriggerConfig {

    /**
     * 系统默认配置
     */
    val defaultComplexityConfig = FeedComponentComplexityExpConfig(
        false,
        mapOf("bottom_banner" to false),
        null,
        null
    )

    /**
     * 系统默认场景列表
     */
    val defaultScenes: Set<String> = setOf(
        "For You"
    )

    /**
     * 场景配置（懒加载）
     */
    val sceneConfigLazy: Lazy<FeedComponentComplexityExpConfig?> = lazy(AssemInitializer())

    /**
     * 判断场景是否使用新降级逻辑
     */
    fun isNewTriggerScene(scene: String?): Boolean {
        val config = sceneConfigLazy.value
        // A null config, a useNewTrigger that is not true, or a null or empty scene yields false.
        // Example: "For You" returns true even when enabledScene is null, but only if
        // useNewTrigger is true.
        if (config != null && config.useNewTrigger == true && !scene.isNullOrEmpty()) {
            val enabledScene = sceneConfigLazy.value?.enabledScene
            return (enabledScene != null && enabledScene.contains(scene)) || defaultScenes.contains(scene)
        }
        return false
    }
}
