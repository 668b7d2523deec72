/*
 * Builds a graph of strategy nodes from per-node configuration and runs each incoming feature
 * event through it, then turns the last node result's command map into dispatched commands. The
 * constructor picks an engine from the setting config and creates one node per supported type,
 * keyed by config key, with a NodeStats per node name. It clears enabled when a required node
 * cannot register or no node config was given. handleEvent walks the graph from the node keyed
 * "start", feeding each node's output event to the nodes named in its paths, and stops at the
 * first hard failure. Only when the walk ends with code 0 and sessionHolder is set does it hand
 * recognized commands to the session's CommandCenter. Progress and failures go out as JSON through
 * EventReporter11 and the feature flag marker, with reporting exceptions swallowed.
 */
package app.ui;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.android.livesdk.media.ttlhadaptive.engine.StrategyNodeConfig;
import com.bytedance.android.livesdk.media.ttlhadaptive.engine.StrategySettingConfig;
import com.bytedance.android.starship.engine.strategy.IStarShipStrategy;
import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class StrategyCenter2 {

    /**
     * Set from outside the constructor; handleEvent dispatches commands only while it is non-null.
     */
    public SessionHolder sessionHolder;
    public StrategyEngine engine;
    /**
     * Nodes are keyed by their config entry key, but handleEvent looks successors up by node name.
     * A node is therefore reachable only when its key equals its getName(). This map is null when
     * no node config was supplied.
     */
    public final Map<String, RuleAction> nodes;
    public final StrategySettingConfig strategyConfig;
    /**
     * Per-node success and failure counters keyed by node name, with one entry for each node built
     * in the constructor.
     */
    public final Map<String, NodeStats> nodeStats = new HashMap<>();
    /**
     * Number of nodes in the current walk whose input map had at most one entry. It is reset at
     * the start of each handleEvent and included in failure reports.
     */
    public int featureNullCount = 0;
    /**
     * No code in this class sets this back to true, so once cleared every later handleEvent call
     * returns immediately.
     */
    public boolean enabled = true;

    private static final String START_NODE = "start";

    public StrategyCenter2(StrategySettingConfig config, Map<String, StrategyNodeConfig> nodeConfig, Context context, IStarShipStrategy starShipStrategy) {
        Map<String, RuleAction> nodeMap;
        this.strategyConfig = config;
        // The real engine is used only when the config exists and enableStarShipEngine is 1. A
        // null config or any other value gives the no-op engine, which every node is then built
        // with.
        if (config != null && config.enableStarShipEngine == 1) {
            TtmStrategyEngineImpl starShipEngine = new TtmStrategyEngineImpl(context);
            this.engine = starShipEngine;
            StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("setStrategyStarShipService. IStarShipStrategy is null: ").append(starShipStrategy == null));
            starShipEngine.starShipStrategy = starShipStrategy;
        } else {
            this.engine = new NoOpTtmStrategyEngine(context);
        }
        if (nodeConfig == null) {
            nodeMap = null;
        } else {
            this.nodeStats.clear();
            // Shared report for nodes of unknown type. Each one overwrites the same
            // wrong_rule_name key, so only the last unknown type reaches the
            // TTLHStrategyCenterInit report sent after the loop.
            JSONObject jSONObject = new JSONObject();
            nodeMap = new HashMap<>();
            for (Map.Entry<String, StrategyNodeConfig> entry : nodeConfig.entrySet()) {
                StrategyNodeConfig value = entry.getValue();
                RuleAction ruleAction;
                int i = value.type;
                if (i == 4) {
                    ExpStrategyNode expStrategyNode = new ExpStrategyNode(value, this.engine);
                    ruleAction = expStrategyNode;
                    try {
                        // z is true when the node either relies on the engine or has no local
                        // expression. Combined with the next test, it flags two cases:
                        // engine-backed but not ready, or local without an expression. An
                        // engine-backed ready node, or a local node with an expression, passes.
                        boolean z = expStrategyNode.usesStarShip() || expStrategyNode.expression == null;
                        // The expression node could not be registered
                        if ((!expStrategyNode.usesStarShip() || !expStrategyNode.starShipReady) && z) {
                            // z2 says the failed node may be skipped instead of disabling the
                            // center. It needs enableIgnoreExpNil set to 1, skipIfNil set, and a
                            // name other than gateway_strategy, which can never be skipped.
                            // handleEvent repeats this exact test to skip the node during the
                            // walk.
                            boolean z2 = this.strategyConfig != null && this.strategyConfig.enableIgnoreExpNil == 1 && expStrategyNode.skipIfNil && !expStrategyNode.getName().equals("gateway_strategy");
                            JSONObject jSONObject2 = new JSONObject();
                            jSONObject2.put("process", "exp_register");
                            jSONObject2.put("success", 0);
                            String starShipInfo = "";
                            if (this.strategyConfig != null) {
                                starShipInfo = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("enableStarShip=").append(this.strategyConfig.enableStarShip));
                            }
                            jSONObject2.put("method_name", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("Exp buildStrategyGraph:").append(starShipInfo)));
                            jSONObject2.put("wrong_rule_name", expStrategyNode.getName());
                            jSONObject2.put("wrong_param_name", "b_data");
                            jSONObject2.put("b_data", value.b_data);
                            jSONObject2.put("message", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("enableSkippedIfNil:").append(z2)));
                            EventReporter11.reportProcess(jSONObject2);
                            if (!z2) {
                                this.enabled = false;
                            }
                        }
                    } catch (Exception e) {
                    }
                } else if (i == 3) {
                    CepStrategyNode cepStrategyNode = new CepStrategyNode(value, this.engine);
                    ruleAction = cepStrategyNode;
                    try {
                        // Unlike expression nodes, an unregistered Cep node always disables the
                        // center. The report blames name when the name is empty and b_data
                        // otherwise.
                        if (!cepStrategyNode.registered) {
                            JSONObject jSONObject3 = new JSONObject();
                            jSONObject3.put("process", "cep_register");
                            jSONObject3.put("success", 0);
                            String LIZIZ = "";
                            if (this.strategyConfig != null) {
                                LIZIZ = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("").append("enableStarShip=").append(this.strategyConfig.enableStarShip));
                            }
                            if (TextUtils.isEmpty(ruleAction.getName())) {
                                jSONObject3.put("wrong_param_name", "name");
                                LIZIZ = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(LIZIZ).append(";null param: name"));
                            } else {
                                jSONObject3.put("wrong_param_name", "b_data");
                                LIZIZ = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(LIZIZ).append(";null param: b_data"));
                            }
                            jSONObject3.put("wrong_rule_name", ruleAction.getName());
                            jSONObject3.put("method_name", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("Cep buildStrategyGraph:").append(LIZIZ)));
                            jSONObject3.put("b_data", value.b_data);
                            EventReporter11.reportProcess(jSONObject3);
                            this.enabled = false;
                        }
                    } catch (Exception e2) {
                    }
                } else if (i == 1) {
                    ruleAction = new PassthroughStrategyNode(value);
                } else if (i == 2) {
                    ruleAction = new SimpleStrategyNode(value);
                } else {
                    // Unsupported types are reported and skipped, so they get neither a map entry
                    // nor a NodeStats.
                    try {
                        jSONObject.put("wrong_rule_name", i);
                    } catch (Exception e3) {
                    }
                    continue;
                }
                nodeMap.put(entry.getKey(), ruleAction);
                // A second node with the same name replaces the first one's NodeStats.
                this.nodeStats.put(ruleAction.getName(), new NodeStats(ruleAction.getName()));
            }
            try {
                jSONObject.put("api", "TTLHStrategyCenterInit");
                EventReporter11.reportApi(jSONObject);
            } catch (Exception e4) {
            }
        }
        this.nodes = nodeMap;
        // With no node config, the center reports a failed center_initialize and disables itself.
        // Otherwise final_init is reported as a success, even if some node disabled the center
        // above.
        if (this.nodes == null) {
            try {
                JSONObject jSONObject4 = new JSONObject();
                jSONObject4.put("process", "center_initialize");
                jSONObject4.put("success", 0);
                jSONObject4.put("method_name", "TTLHStrategyCenter");
                EventReporter11.reportProcess(jSONObject4);
                this.enabled = false;
            } catch (Exception e5) {
            }
        } else {
            try {
                JSONObject jSONObject5 = new JSONObject();
                jSONObject5.put("process", "final_init");
                jSONObject5.put("success", 1);
                EventReporter11.reportProcess(jSONObject5);
            } catch (Exception e6) {
            }
        }
    }

    /**
     * Runs one feature event through the graph. The map must not be null, since isEmpty is called
     * on it; an empty map is reported and ignored. The result kept after the loop is whatever the
     * last executed node returned, so its errCode decides success and its command map supplies the
     * commands.
     */
    public final void handleEvent(Map<String, Object> map) {
        if (!this.enabled) {
            return;
        }
        if (this.nodes == null) {
            return;
        }
        if (map.isEmpty()) {
            reportMessage("input event is null");
            return;
        }
        this.featureNullCount = 0;
        // The start node is found by its config key, but the queue entry uses its name, so the two
        // must match for the first dequeue to find it.
        RuleAction ruleAction = this.nodes.get(START_NODE);
        if (ruleAction == null) {
            StringBuilder newBuilder = StringBuilderUtils.newBuilder();
            newBuilder.append("start node is null,node cache count is ").append(this.nodes.size());
            reportMessage(StringBuilderUtils.build(newBuilder));
            reportFailure(this.nodes.size(), "start_null", "");
            return;
        }
        RuleResult ruleResult = new RuleResult();
        ruleResult.errCode = 0;
        ruleResult.ruleEvent = map;
        // hashSet holds the names already run in this walk, used for loop detection below. Each
        // queue entry pairs a node name with the event map that node should receive.
        HashSet hashSet = new HashSet();
        LinkedList linkedList = new LinkedList();
        linkedList.offer(new AbstractMap.SimpleEntry(ruleAction.getName(), map));
        // Breadth-first walk over the strategy graph, starting at the start node
        while (!linkedList.isEmpty()) {
            AbstractMap.SimpleEntry simpleEntry = (AbstractMap.SimpleEntry) linkedList.poll();
            String str = (String) simpleEntry.getKey();
            Map map2 = (Map) simpleEntry.getValue();
            RuleAction ruleAction2 = this.nodes.get(str);
            NodeStats nodeStats = this.nodeStats.get(str);
            if (ruleAction2 != null) {
                if (map2 != null) {
                    if (ruleAction2 instanceof ExpStrategyNode) {
                        ExpStrategyNode expStrategyNode = (ExpStrategyNode) ruleAction2;
                        // Same test as the constructor's registration check. A node that failed to
                        // register and qualifies for skipping is passed over without running,
                        // recording stats or enqueuing successors, and ruleResult keeps its
                        // previous value.
                        if ((expStrategyNode.usesStarShip() || expStrategyNode.expression == null) && (!expStrategyNode.usesStarShip() || !expStrategyNode.starShipReady)) {
                            if (this.strategyConfig != null && this.strategyConfig.enableIgnoreExpNil == 1 && expStrategyNode.skipIfNil && !expStrategyNode.getName().equals("gateway_strategy")) {
                                continue;
                            }
                        }
                    }
                    String LIZIZ = ruleAction2.getName();
                    // Reaching an already-run node ends the walk with -7, except for end and
                    // gateway_strategy, which may be reached from several branches. Example: start
                    // -> a -> b -> a stops at the second visit to a.
                    if (hashSet.contains(LIZIZ) && !"end".equals(ruleAction2.getName()) && !"gateway_strategy".equals(ruleAction2.getName())) {
                        ruleResult.errCode = -7;
                        recordStep(nodeStats, -7);
                        break;
                    }
                    hashSet.add(ruleAction2.getName());
                    // An input of zero or one entry counts as a feature-null step for failure
                    // reports.
                    if (map2.size() <= 1) {
                        this.featureNullCount++;
                    }
                    ruleResult = ruleAction2.execute(map2);
                    if (ruleResult != null) {
                        if (ruleResult.error == null) {
                            // A nonzero code without an exception stops this branch without
                            // enqueuing successors: -6 is recorded as a failed step, any other
                            // code as a success. The walk continues with the queue, but if no
                            // later node runs, the final check sees the nonzero code and reports
                            // failure.
                            if (ruleResult.errCode != 0) {
                                if (ruleResult.errCode == -6) {
                                    recordStep(nodeStats, -6);
                                    continue;
                                }
                                if (nodeStats != null) {
                                    nodeStats.successCount++;
                                }
                                continue;
                            }
                            if (!START_NODE.equals(ruleAction2.getName())) {
                                StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("handleEvent strategy_name: ").append(ruleAction2.getName()).append(", is_suc: ").append(ruleResult.errCode == 0).append(", path: ").append(ruleResult.paths).append(", next_event: ").append(ruleResult.ruleEvent));
                            }
                            List<String> list = ruleResult.paths;
                            // A result with code 0 and no paths is a dead end. Cep nodes also
                            // report the whole node map, and every node type except
                            // SimpleStrategyNode reports missing_rule.
                            if (list == null || list.isEmpty()) {
                                if (ruleAction2 instanceof CepStrategyNode) {
                                    StringBuilder newBuilder2 = StringBuilderUtils.newBuilder();
                                    newBuilder2.append("No cep rule were matched for this event, cep rules:").append(this.nodes);
                                    reportMessage(StringBuilderUtils.build(newBuilder2));
                                }
                                if (!(ruleAction2 instanceof SimpleStrategyNode)) {
                                    reportFailure(this.nodes.size(), "missing_rule", ruleAction2.getName());
                                }
                            }
                            List<String> list2 = ruleResult.paths;
                            if (list2 != null && !list2.isEmpty() && ruleResult.ruleEvent != null) {
                                // Unless keepEvent is set, the incoming event's entries are merged
                                // into the output and win on key clashes; for example, output
                                // {a=1} and input {a=2, b=3} give {a=2, b=3}. Every successor is
                                // queued with this same map instance.
                                if (!ruleResult.keepEvent) {
                                    ruleResult.ruleEvent.putAll(map2);
                                }
                                for (String str2 : ruleResult.paths) {
                                    linkedList.offer(new AbstractMap.SimpleEntry(str2, ruleResult.ruleEvent));
                                }
                            }
                            if (nodeStats != null) {
                                nodeStats.successCount++;
                            }
                            continue;
                        }
                    } else {
                        ruleResult = new RuleResult();
                    }
                    // Reached when execute returned null or a result carrying an exception. The
                    // code is forced to -1, the failing node and its input are reported, and the
                    // walk stops.
                    ruleResult.errCode = -1;
                    int i = ruleResult.errCode;
                    String LIZIZ2 = ruleAction2.getName();
                    try {
                        JSONObject jSONObject = new JSONObject();
                        jSONObject.put("api", "handleEvent");
                        jSONObject.put("failed_rule_name", LIZIZ2);
                        jSONObject.put("error_code", i);
                        jSONObject.put("input_params", map2);
                        jSONObject.put("api", "handleEvent");
                        EventReporter11.reportApi(jSONObject);
                    } catch (Exception e) {
                    }
                    recordStep(nodeStats, -1);
                    break;
                }
            } else {
                try {
                    JSONObject jSONObject2 = new JSONObject();
                    jSONObject2.put("api", "handleEvent");
                    jSONObject2.put("missing_rule_name", str);
                    jSONObject2.put("api", "handleEvent");
                    EventReporter11.reportApi(jSONObject2);
                } catch (Exception e2) {
                }
                reportFailure(this.nodes.size(), "missing_node", str);
            }
            // Reached for a name with no node, or a queue entry whose event map is null. The walk
            // stops with -1 unless enableSkipNullNode is 1. In that case it carries on, and the -1
            // stays only if no later node runs and replaces ruleResult.
            ruleResult.errCode = -1;
            recordStep(nodeStats, -1);
            if (this.strategyConfig == null || this.strategyConfig.enableSkipNullNode != 1) {
                break;
            }
        }
        // Any nonzero final code, including -6 and -7, is reported as -1, and no command is
        // dispatched.
        if (ruleResult.errCode != 0) {
            ruleResult.errCode = -1;
            try {
                JSONObject jSONObject3 = new JSONObject();
                jSONObject3.put("api", "ttlh_adaptive_rule_search");
                jSONObject3.put("is_succeed", 0);
                jSONObject3.put("error_code", -1);
                EventReporter11.reportApi(jSONObject3);
                return;
            } catch (Exception e3) {
                return;
            }
        }
        try {
            JSONObject jSONObject4 = new JSONObject();
            jSONObject4.put("api", "ttlh_adaptive_rule_search");
            jSONObject4.put("is_succeed", 1);
            jSONObject4.put("error_code", 0);
            EventReporter11.reportApi(jSONObject4);
        } catch (Exception e4) {
        }
        // Commands come from the last node result's command map and are dispatched only when
        // sessionHolder is set and the map holds an ArrayList under adaptive_results. A non-null
        // map without that list is reported as missing_field; a null map is ignored.
        if (this.sessionHolder != null) {
            Map<String, Object> map3 = ruleResult.command;
            CommandCenter commandCenter = this.sessionHolder.session.commandCenter;
            if (map3 != null) {
                Object obj = map3.get("adaptive_results");
                if (obj != null && (obj instanceof ArrayList)) {
                    String str3 = "";
                    for (Object next : (ArrayList) obj) {
                        // Each element is handled inside its own try, so an exception from one
                        // element, such as a failed cast to RoomInfoAppender, skips only that
                        // element.
                        try {
                            if (next instanceof HashMap) {
                                HashMap hashMap = (HashMap) next;
                                // The scene is taken from feature.scene of the first element that
                                // provides one and then kept for the rest. Earlier elements are
                                // resolved with an empty scene, so they use the non-game lookup.
                                if (TextUtils.isEmpty(str3)) {
                                    Object obj2 = hashMap.get("feature");
                                    if (obj2 != null && (obj2 instanceof HashMap)) {
                                        HashMap hashMap2 = (HashMap) obj2;
                                        Object obj3 = hashMap2.get("scene");
                                        if (obj3 != null) {
                                            str3 = obj3.toString();
                                        } else {
                                            str3 = "";
                                        }
                                    } else {
                                        str3 = "";
                                    }
                                }
                                String commandName = String.valueOf(hashMap.get("command"));
                                // Game live and dual-device scenes use fromGameString; every other
                                // scene uses fromString. String.valueOf turns a missing command
                                // into the text "null", which matches neither and yields null.
                                CommandType commandType = LiveScene.GAME_LIVE.getName().equals(str3) || LiveScene.GAME_DUAL_DEVICE.getName().equals(str3) ? CommandType.fromGameString(commandName) : CommandType.fromString(commandName);
                                if (commandType == null) {
                                    JSONObject jSONObject5 = new JSONObject(hashMap);
                                    // Unknown commands are only logged to room info, and only when
                                    // execute is present and not negative. optInt returns -1 when
                                    // the key is absent or cannot be read as a number.
                                    if (jSONObject5.optInt("execute", -1) >= 0) {
                                        FeatureFlagMarker featureFlagMarker = AdaptiveHub.INSTANCE.featureFlagMarker;
                                        if (featureFlagMarker != null) {
                                            ((RoomInfoAppender) featureFlagMarker).appendRoomInfo("ttlh_adaptive_rule_execute", jSONObject5);
                                        }
                                    }
                                } else if (hashMap.get("success") == null || CastIntegerProtector.parseInt(hashMap.get("success").toString()) != 0) {
                                    Object obj4 = hashMap.get("to_params");
                                    if (obj4 != null && (obj4 instanceof HashMap)) {
                                        commandCenter.dispatchCommand(commandType, (HashMap) obj4, hashMap, str3);
                                    }
                                } else {
                                    JSONObject jSONObject6 = new JSONObject(hashMap);
                                    if (jSONObject6.optInt("execute", -1) >= 0) {
                                        FeatureFlagMarker featureFlagMarker2 = AdaptiveHub.INSTANCE.featureFlagMarker;
                                        if (featureFlagMarker2 != null) {
                                            ((RoomInfoAppender) featureFlagMarker2).appendRoomInfo("ttlh_adaptive_rule_execute", jSONObject6);
                                        }
                                    }
                                }
                            }
                        } catch (Exception e5) {
                        }
                    }
                    // Whatever pendingCommands holds is moved into commands in one step after the
                    // whole list has been handled, and then the pending map is emptied.
                    if (!commandCenter.pendingCommands.isEmpty()) {
                        commandCenter.commands.putAll(commandCenter.pendingCommands);
                        commandCenter.pendingCommands.clear();
                    }
                } else {
                    try {
                        JSONObject jSONObject7 = new JSONObject();
                        jSONObject7.put("api", "executeCommand");
                        jSONObject7.put("missing_field", "adaptive_results");
                        jSONObject7.put("command", map3);
                        EventReporter11.reportApi(jSONObject7);
                    } catch (Exception e6) {
                    }
                }
            }
        }
    }

    /**
     * Sends a free-text message under the handleEvent api; reporting errors are swallowed.
     */
    public static void reportMessage(String str) {
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("api", "handleEvent");
            jSONObject.put("message", str);
            EventReporter11.reportApi(jSONObject);
        } catch (Exception e) {
        }
    }

    /**
     * Counts one failed step for a node and keeps its code in errorCodes. A null NodeStats, as for
     * a name with no node, is ignored.
     */
    public static void recordStep(NodeStats nodeStats, int i) {
        if (nodeStats != null) {
            nodeStats.failCount++;
            nodeStats.errorCodes.add(Integer.valueOf(i));
        }
    }

    /**
     * Logs a framework failure to room info with the failing stage str, the node count i, the rule
     * name str2 when non-empty, and the current featureNullCount. Nothing is sent when
     * featureFlagMarker is null.
     */
    public final void reportFailure(int i, String str, String str2) {
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("action", "fail");
            jSONObject.put("failed_process", str);
            jSONObject.put("node_cnt", i);
            if (!TextUtils.isEmpty(str2)) {
                jSONObject.put("missing_rule_name", str2);
            }
            jSONObject.put("feature_null_count", this.featureNullCount);
            FeatureFlagMarker featureFlagMarker = AdaptiveHub.INSTANCE.featureFlagMarker;
            if (featureFlagMarker != null) {
                ((RoomInfoAppender) featureFlagMarker).appendRoomInfo("ttlh_adaptive_framework_execute", jSONObject);
            }
        } catch (Exception e) {
        }
    }
}
