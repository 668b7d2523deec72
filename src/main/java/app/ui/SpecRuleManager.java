/*
 * Keeps a rule tree, built from nested config maps, that names the keys to strip from parameter
 * maps per scene. setRules builds the tree once and records the event tech map. applyRules then
 * looks up a scene's node and calls filterByRule, which copies the params while dropping keys
 * marked as leaves. filterByRule recurses into nested maps that have child rules and collects the
 * dotted paths of dropped keys. When anything was dropped, the result is tagged with that list and
 * a rule-result audit event is logged.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public final class SpecRuleManager {
  public static final SpecRuleManager INSTANCE = new SpecRuleManager();

  /**
   * Maps each scene name to its root rule node; null until the first setRules.
   */
  public static Map<String, RuleNode> rules = (Map<String, RuleNode>)null;

  /**
   * Set by every setRules call, whether or not that call built the tree.
   */
  public static boolean rulesReady = false;

  public static Map<String, String> eventRules = (Map<String, String>)null;

  /**
   * The lock stops two racing first calls from building two trees; later calls keep the first tree
   * and ignore ruleConfig.
   */
  public final void setRules(Map<String, ?> ruleConfig, Map<String, String> eventConfig) {
    synchronized (this) {
      if (rules == null) {
        rules = buildRuleTree(ruleConfig);
      }
      rulesReady = true;
    }
    // A non-null eventConfig replaces eventRules on every call and is logged with null params.
    if (eventConfig != null) {
      eventRules = eventConfig;
      LogManagerHolder.event(AuditEventBuilder.buildBizParams("apm_event_management", eventConfig, LogManagerHolder.getCommonParams(), null, SpecStatus.SPEC_STATUS_RULE_PARSE));
    }
  }

  /**
   * A top-level value that is not a map gets an empty node, so its scene passes through with
   * nothing removed. For example, {feed: {uid: true, extra: {token: false}}} gives node feed with
   * leaf uid, plus child extra holding leaf token.
   */
  public static Map<String, RuleNode> buildRuleTree(Map<String, ?> ruleConfig) {
    Map<String, RuleNode> newRulesMap = (Map)new LinkedHashMap();
    for (Map.Entry<String, ?> entry : ruleConfig.entrySet()) {
      Set childLeafKeys = new LinkedHashSet();
      Map childNodeKeyMap = new LinkedHashMap();
      if (entry.getValue() instanceof Map){
        for (Map.Entry ruleEntry:((Map<String,Object>) entry.getValue()).entrySet()){
          // Any Boolean marks a leaf, false as well as true; values of other types are ignored.
          if (ruleEntry.getValue() instanceof Boolean){
            if(ruleEntry.getKey() instanceof String){
              childLeafKeys.add(ruleEntry.getKey());
            }
          }else if ((ruleEntry.getValue() instanceof Map)&&(ruleEntry.getKey() instanceof String)){
            childNodeKeyMap.put(ruleEntry.getKey(),buildRuleNode( (Map<String,?>)ruleEntry.getValue()));
          }
        }
      }
      newRulesMap.put(entry.getKey(),new RuleNode(childLeafKeys,childNodeKeyMap));
    }
    return newRulesMap;
  }

  /**
   * Same leaf and child split as buildRuleTree, applied recursively to each nested level.
   */
  public static RuleNode buildRuleNode(Map<String, ?> ruleConfig) {
    Set<String> childLeafKeys = new LinkedHashSet();
    Map<String,RuleNode> childNodeKeyMap = new LinkedHashMap<>();
    for (Map.Entry ruleEntry:ruleConfig.entrySet()){
      if (ruleEntry.getValue() instanceof Boolean){
        if(ruleEntry.getKey() instanceof String){
          childLeafKeys.add((String)ruleEntry.getKey());
        }
      }else if ((ruleEntry.getValue() instanceof Map)&&(ruleEntry.getKey() instanceof String)){
        childNodeKeyMap.put((String)ruleEntry.getKey(),buildRuleNode( (Map<String,?>)ruleEntry.getValue()));
      }
    }
    return new RuleNode(childLeafKeys,childNodeKeyMap);
  }

  /**
   * removedKeyList must be mutable and should arrive empty, since any entry already present
   * triggers the marker and the event. An unknown scene, or no rules at all, returns originParams
   * itself.
   */
  public static Map<String, Object> applyRules(String scene, Map<String, Object> originParams, Set<String> removedKeyList) throws JSONException {
    if(rules != null){
      RuleNode ruleNode = (RuleNode)rules.get(scene);
      if(ruleNode != null){
        Map<String, Object> filterParams = filterByRule(originParams, ruleNode, removedKeyList, "");
        if(!removedKeyList.isEmpty()){
          // With the example tree and params {uid:1, extra:{token:x, k:2}, t:3}, the result is
          // {extra:{k:2}, t:3} and this string is "[uid,extra.token]".
          String ruleResultDesc = "[" + LookupStub.joinToString(removedKeyList,",",null,null,null,62) + "]";
          filterParams.put("_keys_operate_by_pns_guard", ruleResultDesc);
          JSONObject resultDetail = new JSONObject();
          resultDetail.put("source", "apm");
          resultDetail.put("remove_keys", ruleResultDesc);
          Map<String, String> tech = (Map<String, String>)eventRules;
          if(tech != null){
            LogManagerHolder.event(AuditEventBuilder.buildBizParams("apm_event_management",tech,LogManagerHolder.getCommonParams(),resultDetail,SpecStatus.SPEC_STATUS_RULE_RESULT));
          }
        }
        return filterParams;
      }
    }
    return originParams;
  }

  /**
   * Leaf keys are dropped before child rules are checked, so a key that is both a leaf and a child
   * is removed whole. Nested maps without a child rule are copied by reference, not filtered.
   */
  public static Map<String, Object> filterByRule(Map<String, Object> originParams, RuleNode rule, Set<String> removedKeyList, String sonPrefix) {
    LinkedHashMap<String,Object> filterParams = new LinkedHashMap();
    Set<Map.Entry<String,Object>> entrySet = originParams.entrySet();
    for(Map.Entry<String,Object> entry:entrySet){
      Set<String> leafKeys = rule.leafKeys;
      if(leafKeys.contains(entry.getKey())){
        String removeKeyPrefix = joinKeyPath(sonPrefix,(String)entry.getKey());
        removedKeyList.add(removeKeyPrefix);
      }else {
        if(entry.getValue() instanceof Map && rule.children.containsKey(entry.getKey())){
          RuleNode sonRuleNode = (RuleNode)rule.children.get(entry.getKey());
          if(sonRuleNode != null){
            filterParams.put((String)entry.getKey(),
              filterByRule( (Map<String,Object>) entry.getValue(),
                    sonRuleNode,
                    removedKeyList,
                    joinKeyPath(sonPrefix,(String)entry.getKey()))
            );
          }
        }else {
          filterParams.put(entry.getKey(),entry.getValue());
        }
      }
    }
    return filterParams;
  }

  /**
   * An empty child key returns the parent unchanged, with no trailing dot.
   */
  public static String appendKeyPath(String parentKey, String sonKey) {
    if(sonKey.length() == 0){
      return parentKey;
    }
    return parentKey + "." + sonKey;
  }

  /**
   * An empty parent yields the child key alone, so top-level paths carry no leading dot.
   */
  public static String joinKeyPath(String parentKey, String sonKey) {
    if(parentKey.length() == 0){
      return sonKey;
    }
    return parentKey + "." + sonKey;
  }
}
