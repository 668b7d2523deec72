/*
 * Builds BusinessResult events for a strategy name. Each event gets an insertion-ordered extra map
 * whose entries depend on its kind: the trigger feature, the scene and result code, or the rule
 * and business names of a run result.
 */
package app.ui;

import com.tiktok.strategycenter.TTMStrategyResult;

import java.util.LinkedHashMap;
import java.util.Map;

import X._0Nkk;
import kotlin.Pair;

public final class StrategyEventFactory {
    public static final int DEFAULT_CODE = 0;

    public static BusinessResult createTriggerEvent(String strategyName, DecisionResult2 result, String triggerFeature) {
        Map<String, Object> extra = new LinkedHashMap<>();
        // The trigger event's map holds one entry, "extra", whose value is what _0Nkk.LIZJ returns
        // for the single trigger_feature pair.
        Map<?, ?> mapOf = _0Nkk.LIZJ(new Pair<>("trigger_feature", triggerFeature));
        extra.put("extra", mapOf);
        return new BusinessResult(strategyName, result, extra);
    }

    public static BusinessResult createSceneEvent(String strategyName, PSPScene type, SceneResult result) {
        Map<String, Object> extra = new LinkedHashMap<>();
        extra.put("scene", type);
        // A null result still gets a "code" entry, with a null value; ruleName and bizName below
        // follow the same rule.
        Integer code = result != null ? result.code : null;
        extra.put("code", code);
        return new BusinessResult(strategyName, result, extra);
    }

    public static BusinessResult createResultEvent(String strategyName, TTMStrategyResult result) {
        Map<String, Object> extra = new LinkedHashMap<>();
        String ruleName = result != null ? result.getRuleName() : null;
        extra.put("ruleName", ruleName);
        String bizName = result != null ? result.getBizName() : null;
        extra.put("bizName", bizName);
        return new BusinessResult(strategyName, result, extra);
    }
}
