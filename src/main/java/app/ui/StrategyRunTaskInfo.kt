/*
 * Bundles one strategy run: its operation type, server config, context and optional package.
 */
package app.ui

import webcast.api.room.BizStrategy

data class StrategyRunTaskInfo(
    val optType: Int,
    val strategyConfig: BizStrategy,
    val strategyContext: LiveTTMStrategyContext,
    val packageInfo: StrategyPackage?
) {
    companion object {
        const val DEFAULT_OPT_TYPE = 0
    }
}
