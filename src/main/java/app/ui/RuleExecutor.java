/*
 * Runs a matched rule's action for an operand; DynamicRuleAction2 looks one up by action type.
 */
package app.ui;

import com.bytedance.pumbaa.hybrid.engine.api.model.RuleModel;

import org.json.JSONException;

public interface RuleExecutor {
    BlockResult execute(Operand operand, RuleModel rule) throws JSONException;
}
