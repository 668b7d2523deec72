/*
 * Turns one remote strategy map into a PreloadStrategyChain, returning null when a required part
 * is missing: a non-empty String id, a triggerEvent list with at least one String, and a
 * resourceSelector map whose type list holds at least one String. Optional selector config and
 * executionConfig values are filtered by type, with defaults for each absent execution field. A
 * null props map throws at the first lookup, which loadRemoteStrategies catches.
 */
package app.ui;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 策略解析器 将远程下发的配置映射解析为预加载策略
 */
public final class StrategyParser {
    
    /**
     * @param props 属性映射表，包含策略配置信息
     * @return 解析后的预加载策略 解析失败则返回null
     */
    public static PreloadStrategyChain parse(Map props) {
        // 获取并验证ID字段
        Object idValue = props.get("id");
        if (!(idValue instanceof String)) idValue = null;

        String strategyId = (String) idValue;
        // Only the empty string is rejected, so an id of spaces passes and becomes the key used in
        // PreloadManager2.
        if (strategyId == null || strategyId.length() <= 0) {
            return null;
        }
        
        // 获取并验证触发事件字段
        Object triggerEventValue = props.get("triggerEvent");
        if (!(triggerEventValue instanceof List)) triggerEventValue = null;

        List<?> triggerEventList = (List<?>) triggerEventValue;
        if (triggerEventList == null) return null;

        ArrayList<String> filteredTriggerEvents = new ArrayList();
        // Non-String entries are dropped, so ["load_message", 5] keeps one event, while [5] leaves
        // none and fails below.
        for (Object eventItem : triggerEventList) {
            if (eventItem instanceof String) {
                filteredTriggerEvents.add((String) eventItem);
            }
        }

        if (filteredTriggerEvents.isEmpty()) return null;

        // 获取并验证资源选择器字段
        Object resourceSelectorValue = props.get("resourceSelector");
        if (!(resourceSelectorValue instanceof Map)) resourceSelectorValue = null;

        Map<?, ?> resourceSelectorMap = (Map<?, ?>) resourceSelectorValue;
        // resourceSelector must be a Map even though its config part is optional.
        if (resourceSelectorMap == null) return null;
        
        // 解析资源类型列表
        Object resourceTypeValue = resourceSelectorMap.get("type");
        if (!(resourceTypeValue instanceof List)) resourceTypeValue = null;

        List<?> resourceTypeList = (List<?>) resourceTypeValue;
        if (resourceTypeList == null) return null;

        ArrayList<String> resourceTypes = new ArrayList();
        // Same filtering as the trigger events: a type list with no String entries rejects the
        // whole strategy.
        for (Object typeItem : resourceTypeList) {
            if (typeItem instanceof String) {
                resourceTypes.add((String) typeItem);
            }
        }

        if (resourceTypes.isEmpty()) return null;
        
        // 解析资源选择器配置
        LinkedHashMap<String, Object> selectorConfigMap = new LinkedHashMap();
        Object selectorConfigValue = resourceSelectorMap.get("config");
        if (!(selectorConfigValue instanceof Map)) selectorConfigValue = null;

        Map<?, ?> rawSelectorConfig = (Map<?, ?>) selectorConfigValue;
        if (rawSelectorConfig != null) {
            // Entries keep their source order in the LinkedHashMap; {"size": 3, 7: "x", "tag":
            // null} keeps only size.
            for (Map.Entry<?, ?> entry : rawSelectorConfig.entrySet()) {
                Object key = entry.getKey();
                // 只保留键为字符串且值不为null的项目
                if (key instanceof String && entry.getValue() != null) {
                    selectorConfigMap.put((String)key, entry.getValue());
                }
            }
        }
        
        // 获取并验证执行配置字段
        Object executionConfigValue = props.get("executionConfig");
        // executionConfigMap stays null unless the value is a Map, and every lookup below checks
        // it first, so a missing executionConfig leaves all execution fields at their defaults.
        Map<?, ?> executionConfigMap = null;
        Object executionConfigValueObj = null;
        if (executionConfigValue instanceof Map) {
            executionConfigMap = (Map<?, ?>) executionConfigValue;
            if (executionConfigMap != null) {
                // 获取具体的执行配置值
                executionConfigValueObj = executionConfigMap.get("maxConcurrentTasks");
            }
        }
        
        // 解析各种执行配置参数 使用默认值作为后备
        int maxConcurrentTasks = 3;  // 默认并发任务数
        // Number.intValue truncates, so a Double 2.9 gives 2 tasks, and a Long beyond int range
        // wraps.
        if (executionConfigValueObj instanceof Number) {
            // 如果提供了并发任务数，则使用提供的值
            maxConcurrentTasks = ((Number)executionConfigValueObj).intValue();
        }
        
        // 获取超时配置
        Object timeoutValueObj = (executionConfigMap != null) ? executionConfigMap.get("timeoutMs") : null;
        long timeoutMs = timeoutValueObj instanceof Number ? ((Number)timeoutValueObj).longValue() : 30000L; // 默认30秒超时

        // 获取重试次数配置
        Object retryCountValueObj = (executionConfigMap != null) ? executionConfigMap.get("retryCount") : null;
        int retryCount = retryCountValueObj instanceof Number ? ((Number)retryCountValueObj).intValue() : 2; // 默认2次重试
        
        // 获取优先级配置
        Object priorityValueObj = (executionConfigMap != null) ? executionConfigMap.get("priority") : null;
        int priority = priorityValueObj instanceof Number ? ((Number)priorityValueObj).intValue() : 0; // 默认0的优先级
        
        // 获取日志配置
        Object enableLoggingValueObj = (executionConfigMap != null) ? executionConfigMap.get("enableLogging") : null;
        // Only a real Boolean counts; the string "true" leaves logging off.
        boolean enableLogging = enableLoggingValueObj instanceof Boolean ? ((Boolean)enableLoggingValueObj).booleanValue() : false; // 默认关闭日志

        // 获取每批次最大处理项目数配置
        Object maxItemPerBatchValueObj = (executionConfigMap != null) ? executionConfigMap.get("maxItemPerBatch") : null;
        // maxItemPerBatch is the limit that strategies such as LivePreloadStrategy compare their
        // result size against.
        int maxItemPerBatch = maxItemPerBatchValueObj instanceof Number ? ((Number)maxItemPerBatchValueObj).intValue() : 8; // 默认8的批处理大小
        
        // 创建预加载配置对象
        PreloadConfiguration config = new PreloadConfiguration(maxConcurrentTasks, maxItemPerBatch, retryCount, priority, timeoutMs, enableLogging);
        
        // 获取策略版本信息
        Object versionValue = props.get("version");
        if (!(versionValue instanceof String)) versionValue = null;
        String strategyVersion = (String) versionValue;
        
        // 获取模拟运行标志
        Object isDryRunValue = props.get("isDryRun");
        boolean isDryRun = false;
        // Absent or non-Boolean values leave isDryRun false.
        if (isDryRunValue instanceof Boolean) {
            isDryRun = ((Boolean)isDryRunValue).booleanValue();
        }
        
        // 获取策略来源
        Object sourceValue = props.get("source");
        if (!(sourceValue instanceof String)) sourceValue = null;
        String strategySource = (String) sourceValue;
        
        // 创建并返回完整的策略对象
        return new PreloadStrategyChain(strategyId, isDryRun, filteredTriggerEvents, config, resourceTypes, selectorConfigMap);
    }
    
}
