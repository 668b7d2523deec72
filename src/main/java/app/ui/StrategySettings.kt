/*
 * Pairs a mutable strategy key with an optional pull-scene config.
 */
package app.ui

import com.bytedance.android.livesdk.livesetting.linkmic.PullSceneConfig

data class StrategySettings(
    var strategyKey: String = "",
    val input: PullSceneConfig? = null
)
