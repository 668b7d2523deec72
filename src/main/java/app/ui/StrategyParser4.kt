/*
 * Turns strategy JSON into a typed Strategy. An explicit "weight" or "rule" type parses straight
 * into WeightRuleStrategy or NormalRuleStrategy. An empty type parses a CommonRuleStrategy first
 * and builds the concrete type from its own type field. Every failure path returns null: JSON
 * errors are passed to errorCallback, strategies with an empty name are rejected, and unknown
 * types are dropped. Anything else thrown is logged together with the raw string.
 */
package app.ui

import android.text.TextUtils
import com.bytedance.android.live.dynamicstrategy.strategy.CommonRuleStrategy
import com.bytedance.android.live.dynamicstrategy.strategy.NormalRuleStrategy
import com.bytedance.android.live.dynamicstrategy.strategy.NormalRuleStrategy.CommonRule
import com.bytedance.android.live.dynamicstrategy.strategy.Strategy
import com.bytedance.android.live.dynamicstrategy.strategy.WeightRuleStrategy
import com.bytedance.android.live.dynamicstrategy.strategy.WeightRuleStrategy.WeightRule

class StrategyParser4(errorCallback: DefaultStrategyCallback?) : StrategyParser3 {
    private val errorCallback: StrategyCallback? = errorCallback

    override fun parseStrategy(strategyStr: String, type: String): Strategy? {
        return try {
            // With no type supplied, the type is read from the JSON itself.
            if (TextUtils.isEmpty(type)) {
                return parseCommon(strategyStr)
            }
            return when (type) {
                "weight" -> {
                    val strategy = try {
                        // A null parse returns null without calling errorCallback.
                        StrategyJson.parser.fromJson(strategyStr, WeightRuleStrategy::class.java)
                            ?: return null
                    } catch (e: Exception) {
                        errorCallback?.onFailed(e.toString())
                        return null
                    }
                    // A nameless strategy is rejected even though it parsed.
                    if (strategy.name.isEmpty()) {
                        return null
                    }
                    strategy
                }
                "rule" -> {
                    val strategy = try {
                        StrategyJson.parser.fromJson(strategyStr, NormalRuleStrategy::class.java)
                            ?: return null
                    } catch (e: Exception) {
                        errorCallback?.onFailed(e.toString())
                        return null
                    }
                    if (strategy.name.isEmpty()) {
                        return null
                    }
                    strategy
                }
                else -> null
            }
        } catch (e: Exception) {
            // Catches exceptions escaping the inner handlers, such as one thrown by errorCallback
            // itself.
            EpiLogger.logInfo("parse strategy error, strategyStr = $strategyStr")
            return null
        }
    }

    private fun parseCommon(strategyStr: String): Strategy? {
        val commonStrategy =
            try {
                StrategyJson.parser.fromJson(strategyStr, CommonRuleStrategy::class.java)
            } catch (e: Exception) {
                errorCallback?.onFailed(e.toString())
                null
            }?.takeIf {
                it.name.isNotEmpty() && it.type.isNotEmpty()
            }
                ?: return null
        return when (commonStrategy.type) {
            "weight" -> {
                // The weight strategy copies scores and maps each rule to expression, weight and
                // score. It does not copy conditionFactors.
                WeightRuleStrategy().apply {
                    this.name = commonStrategy.name
                    this.type = commonStrategy.type
                    this.relativeFactors = commonStrategy.relativeFactors
                    this.defaultValue = commonStrategy.defaultValue
                    this.version = commonStrategy.version
                    this.decisionKey = commonStrategy.decisionKey
                    this.rules = commonStrategy.rules.map {
                        WeightRule(
                            it.expression,
                            it.weight,
                            it.score
                        )
                    }
                    this.scores = commonStrategy.scores
                }
            }
            "rule" -> {
                // The rule strategy additionally copies conditionFactors and maps each rule to id,
                // expression, order, result value and result dictionary. Scores are not copied.
                NormalRuleStrategy().apply {
                    this.name = commonStrategy.name
                    this.type = commonStrategy.type
                    this.relativeFactors = commonStrategy.relativeFactors
                    this.conditionFactors = commonStrategy.conditionFactors
                    this.defaultValue = commonStrategy.defaultValue
                    this.version = commonStrategy.version
                    this.decisionKey = commonStrategy.decisionKey
                    this.rules = commonStrategy.rules.map {
                        CommonRule(
                            it.rule_id,
                            it.expression,
                            it.order,
                            it.result_value,
                            it.result_dict
                        )
                    }
                }
            }
            else -> null
        }
    }
}
