/*
 * Runs rule-based strategies against a map of feature values and picks a result. Rules are sorted
 * by order and their expressions are evaluated through StrategyInvoker. Versions 0 and 1 return
 * the first matching rule's value, and version 2 also honours resultType to attach the rule's
 * result dictionary. When nothing matches, or for any other version, the strategy's default value
 * and default dictionary are returned, flagged as default.
 */
package app.ui

import com.bytedance.android.live.dynamicstrategy.strategy.NormalRuleStrategy
import com.bytedance.android.live.dynamicstrategy.strategy.NormalRuleStrategy.CommonRule
import com.bytedance.android.live.dynamicstrategy.strategy.Strategy

class RuleStrategyExecutor : StrategyHandler2 {
    override fun supports(strategy: Strategy): Boolean {
        return strategy is NormalRuleStrategy
    }

    override fun createResult(
        targetStrategy: Strategy,
        features: Map<String, *>
    ): DecisionResult2 {
        val logs = StringBuilder()
        features.forEach {
            logs.append("key: ${it.key}  value: ${it.value}")
        }
        EpiLogger.logInfo("execute strategy strategy is ${targetStrategy.decisionKey} features = ${logs}")
        // Only reached if supports was skipped; a non-rule strategy falls back to its default
        // value.
        if (targetStrategy !is NormalRuleStrategy) {
            return DecisionResult2(targetStrategy.defaultValue, true)
        }
        // Sorts the strategy's own rule list in place, so later calls see the reordered list. For
        // example, orders 3, 1, 2 are evaluated as 1, 2, 3, and the first match wins.
        targetStrategy.rules.sortWith(compareBy<CommonRule> { it.order })
        targetStrategy.rules.forEach { rule ->
            if (targetStrategy.version == 1.0f ||
                targetStrategy.version == 0.0f
            ) {
                if (effect(targetStrategy.decisionKey, rule, features)) {
                    return DefaultStrategyResult(rule.result_value)
                }
                logRuleMiss("${targetStrategy.decisionKey} rule miss, default value is ${targetStrategy.defaultValue}")
                // Acts as a continue, so a miss here moves on to the next rule.
                return@forEach
            }

            // Any version other than 0, 1 or 2 skips every rule and ends at the default result
            // below.
            if (targetStrategy.version != 2.0f) {
                return@forEach
            }
            if (targetStrategy.resultType == 0) {
                if (effect(targetStrategy.decisionKey, rule, features)) {
                    return DefaultStrategyResult(rule.result_value)
                }
                logRuleMiss("${targetStrategy.decisionKey}rule miss, default value is ${targetStrategy.defaultValue}")
            } else if (targetStrategy.resultType == 1) {
                if (effect(targetStrategy.decisionKey, rule, features)) {
                    return DefaultStrategyResult(rule.result_value, rule.result_dict, false)
                }
                logRuleMiss("${targetStrategy.decisionKey}rule miss, default value is ${targetStrategy.defaultValue}")
            } else if (targetStrategy.resultType == 2) {
                // With resultType 2 the default value is kept and only the matching rule's
                // dictionary is returned. A match with an empty dictionary counts as a miss.
                val resultDict = mutableMapOf<String, String>()
                if (effect(targetStrategy.decisionKey, rule, features)) {
                    resultDict.putAll(rule.result_dict)
                }
                if (resultDict.isNotEmpty()) {
                    return DefaultStrategyResult(targetStrategy.defaultValue, resultDict, true)
                }
                logRuleMiss("${targetStrategy.decisionKey} rule miss, default value is ${targetStrategy.defaultValue}")
            }
        }
        // Reached when no rule matched, or when the rule list was empty.
        logRuleMiss("${targetStrategy.decisionKey} rule miss, default value is ${targetStrategy.defaultValue}")
        return DefaultStrategyResult(
            targetStrategy.defaultValue,
            targetStrategy.defaultResultDict,
            isDefault = true
        )
    }

    private fun effect(key: String, rule: CommonRule, detailDict: Map<String, *>): Boolean {
        // A null or non-Boolean evaluation result counts as no match.
        return StrategyInvoker.eval(key, rule.expression, detailDict) == true
    }

    private fun logRuleMiss(msg: String?) {
        msg?.let {
            EpiLogger.logInfo(it)
        }
    }
}
