/*
 * Lazily reads the crowd list from SettingsManager once and caches it for later calls.
 */
package app.ui

object ShareCrowdSettings {
    val shareCrowdsSetting by lazy {
        SettingsManager.instance.getValue(DetailDanmakuBubbleWordsSetting::class.java)
    }
}
