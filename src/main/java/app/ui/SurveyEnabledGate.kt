/*
 * Reports whether the bottom-button survey is on: only a setting value of 1 enables it, and absent
 * or non-numeric values count as 0.
 */
package app.ui

/**
 * 底部按钮问卷开关
 */
object SurveyEnabledGate {
    private val enabledSetting: DeferredValue2<Int> = LazyFactory2.lazyValue {
        (VideoSettingsProvider.videoVideoSetting.get(KeyValueStore14.SURVEY_ENABLED,
            0) as? Number)?.toInt() ?: 0
    }

    fun isEnabled(): Boolean {
        return enabledSetting.value == 1
    }
}
