/*
 * Applies server-pushed decisions to locally registered strategy items. createStrategy declares a
 * strategy whose only relative factor is the server-reach key. addListener then reads that
 * factor's EpiDecision out of a MapCondition result and drops it once it is older than
 * expirationSeconds. Each decision entry is parsed from JSON into a ServerDataV2Structure. If the
 * feature-center migration setting is on, the entry is also dispatched to the decision service and
 * reported as an event. The value is then parsed by the registry item for its key and applied only
 * when the local strategy yields a default or no result.
 */
package app.ui

import com.bytedance.android.live.dynamicstrategy.strategy.Strategy
import com.bytedance.android.live.livedecision.ILiveDecisionService
import com.bytedance.android.livesdk.livesetting.roomfunction.LiveEpiFeatureMigrateToFeatureCenterSetting
import com.bytedance.android.livesdk.model.message.EpiDecision
import com.bytedance.android.livesdkapi.depend.model.live.match.ServerDataV2Structure

class ServerDecisionListener(
    private val expirationSeconds: Long,
    private val registry: StrategyRegistry,
    private val callback: StrategyCallback?
) : StrategyHandler {
    override fun addListener(result: DecisionResult2) {
        // Applies each unexpired server decision to the strategy item registered for its key
        if (result is MapCondition) {
            // Results other than MapCondition, and values other than EpiDecision, are ignored.
            val serverData = result.values[ServerReachFactorKey.getKey()]
            if (serverData !is EpiDecision) {
                return
            }
            // ts is in seconds, so the clock is divided by 1000. For example, ts 1000, now 1030
            // and expiration 30 gives 30 >= 30, so the decision is treated as timed out.
            if (Clock.currentTimeMillis() / 1000 - serverData.ts >= expirationSeconds) {
                callback?.onApplied(
                    msg = "timeout，ts: ${serverData.ts}  expiration: $expirationSeconds" +
                            " currentTime: ${Clock.currentTimeMillis() / 1000}"
                )
                return
            }
            val serverDataV2s = serverData.dataV2 //decisionKey and decisionValue.
            serverDataV2s.forEach {
                val serverDataV2: ServerDataV2Structure
                try {
                    // A null parse skips the entry silently, while a thrown exception is reported
                    // to the registry callback and the loop goes on to the next entry.
                    serverDataV2 = JsonUtils.fromJson(ServerDataV2Structure::class.java, it.value)
                        ?: return@forEach
                } catch (e: Exception) {
                    registry.callback?.onFailed(e.toString())
                    return@forEach
                }

                if (serverDataV2.value == null) {
                    return@forEach
                }
                if (LiveEpiFeatureMigrateToFeatureCenterSetting.getValue()) {
                    // Anchor channels dispatch with anchor scope and all others with room scope.
                    // The same scope is recorded in the event.
                    val scope = if (registry.channel.isAnchor())
                        FeatureScope.ANCHOR else FeatureScope.ROOM
                    val manager = ServiceManager.service(ILiveDecisionService::class.java)
                    manager.dispatchDecisionEvent(
                        scope,
                        it.key,
                        serverDataV2.value!!,
                        DecisionGroup.SERVER_DECISION_GROUP.groupName,
                        false
                    )
                    BackgroundExecutor.execute(StrategyEvent(it.key, EventSource.SERVER,
                        mutableMapOf(
                            "decision_value" to serverDataV2.value,
                            "decision_life_cycle" to scope,
                            "source" to serverDataV2.source,
                            "rule_name" to serverDataV2.decisionName,
                            "decision_id" to serverDataV2.decisionId,
                        )
                    ))
                }
                val strategyItem = registry.items[it.key]
                if (strategyItem != null) {
                    // Uses the item's own handler to convert the raw value string into its typed
                    // message.
                    val parseResult = strategyItem.handler.parse(serverDataV2.value!!)
                    if (parseResult == null) {
                        strategyItem.callback?.onApplied()
                        return@forEach
                    }
                    // Inside let, it is the evaluation result. A server value is applied only if
                    // the local decision is default, or if evaluate returns null.
                    if (strategyItem.isValid(parseResult) && strategyItem.manager.evaluate(strategyItem.strategyKey())?.let { it.isDefault }
                            ?: run { true }) {
                        strategyItem.apply(parseResult, registry.channel)
                        // Recorded only after apply succeeds, so currentValue tracks the last
                        // applied server value.
                        strategyItem.currentValue = parseResult
                    } else {
                        strategyItem.callback?.onApplied(msg = "${strategyItem.javaClass} value validity check failed, current value is $parseResult")
                    }
                } else {
                    // Keys with no registered item are reported as failures along with their raw
                    // JSON.
                    registry.callback?.onFailed(msg = "key: ${it.key}  value: ${it.value}")
                }
            }
        }
    }

    override fun removeListener(result: DecisionResult2) {
    }

    override fun createStrategy(): Strategy {
        return ServerReachStrategy().apply {
            this.name = "server_reach_strategy"
            this.decisionKey = "server_reach_strategy"
            this.relativeFactors = listOf(ServerReachFactorKey.getKey())
        }
    }

    override fun onDestroy() {
    }

}
