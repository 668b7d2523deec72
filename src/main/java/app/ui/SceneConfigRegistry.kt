package app.ui

import com.bytedance.android.live.dynamicstrategy.refactor.model.SceneConfig
import com.bytedance.android.live.livedecision.ILiveDecisionService
import com.bytedance.android.livesdk.signal.LiveEpiExpandLifecycleSetting
import kotlin.jvm.internal.AFwS180S0000000_6

object SceneConfigRegistry {
    private val sceneConfigs = mutableListOf<SceneConfig>()
    private val configJson: List<String>? by lazy(AFwS180S0000000_6.`get$arr$`(510) as () -> List<String>?)
    private val lock = Any()

    fun getFeatures(sceneName: String): List<GroupKey> {
        synchronized(lock) {
            val find = sceneConfigs.find { it.sceneName == sceneName }

            return find?.features?.let { ArrayList(it) } ?: listOf()
        }
    }

    fun collectDecisionResults(
        sceneName: String, featureResults: MutableMap<String, String>
    ) {

        if (!LiveEpiExpandLifecycleSetting.getValue()) {
            return
        }

        synchronized(lock) {
            if (sceneConfigs.isEmpty()) {
                val list = configJson
                list?.let {
                    sceneConfigs.addAll(it.mapNotNull { sceneConfig ->
                        EpiLogger.logInfo("sceneConfig = $sceneConfig")
                        try {
                            return@mapNotNull OutreachGsonHolder.gson
                                .fromJson(sceneConfig, SceneConfig::class.java)
                        } catch (e: Exception) {
                            // 解析失败则跳过该配置
                        }
                        return@mapNotNull null
                    })
                }
            }
        }

        getFeatures(sceneName).forEach {
            val featureName = buildString {
                append(it.decisionType)
                append('$')
                append(it.decisionKey)
                append('.')
                append(it.name)
            }
            val featureValue =
                ServiceLocator.get(ILiveDecisionService::class.java).createDecisionResult(
                    DecisionType.fromValue(it.decisionType),
                    it.decisionKey,
                    it.name
                )?.value?.toString() ?: ""
            featureResults[featureName] = featureValue
        }
    }
}
