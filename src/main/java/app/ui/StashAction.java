/*
 * Saves selected field values from a privacy event into a shared, size-limited cache, so that a
 * later ReportAction4 can pick them up. The cache id is the string form of the event value under
 * the name in "stash_key". When "merge_stash_key" is configured, the map stored under the id taken
 * from the context is popped and extended first, which lets fields from successive stashes
 * accumulate. Engine fields come from action params and other fields from the event context.
 */
package app.ui;

import com.bytedance.pumbaa.pipeline.PrivacyEvent;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;

import kotlin.text.a0;

import org.json.JSONArray;

/**
 * 字段缓存
 *
 * <p>用法：在给定的缓存唯一key下，更新指定字段
 *
 * <p>参数：
 * "fields" 缓存字段
 * "stash_key"  从event中获取值，该值作为stash缓存中的唯一id
 * "additional_report_fields" 额外缓存字段
 * "merge_stash_key" 指定从context中获取key值，用来获取该key下上一次的缓存数据
 */
public final class StashAction extends AbstractPrivacyAction {

    public static final StashAction INSTANCE = new StashAction();

    /**
     * Created on the first execute with PrivacyConfig's stashCacheLimit, and registered with
     * StashCacheLimitListener as its remove listener. ReportAction4 reads this field directly and
     * fails while it is still null.
     */
    public static EvictingCache2<String, Map<String, ConfigValue4>> cache;

    @Override
    public String name() {
        return "stash";
    }

    @Override
    public boolean execute(ActionRequest request) {
        // 从运行时数据中获取key，以此key作为唯一键建立cache
        String stashKey = (String) request.getActionConfig().getParams().get("stash_key");
        PrivacyEvent event = request.getEvent();
        ConfigValue4 stashKeyValue = event.query(stashKey);
        Object stashKeyObj = stashKeyValue == null ? null : stashKeyValue.getValue();
        String key = stashKeyObj == null ? null : stashKeyObj.toString();
        // A missing or rejected id fails the action before the cache is touched.
        if (key == null || a0.LJJJ(key)) {
            errorMessage = "value of stash_key is null or blank!";
            return false;
        }
        // Double-checked under this instance's lock, so that concurrent first runs build a single
        // cache.
        if (cache == null) {
            synchronized (this) {
                if (cache == null) {
                    cache = new EvictingCache2<>(PrivacyConfig.getConfig().stashCacheLimit);
                    cache.setOnRemoveListener(new StashCacheLimitListener());
                }
            }
        }
        EvictingCache2<String, Map<String, ConfigValue4>> lruCache = cache;
        //stash fields
        Map<String, ConfigValue4> stashData;
        if (request.getActionConfig().getParams().containsKey("merge_stash_key")) {
            String mergeStashKey = (String) request.getActionConfig().getParams().get("merge_stash_key");
            // A configured key with a null value becomes "", which is then queried on the context
            // like any other name.
            if (mergeStashKey == null) {
                mergeStashKey = "";
            }
            ConfigValue4 mergeKeyValue = event.contextInfo().query(mergeStashKey);
            // String.valueOf turns a missing context value into the text "null", and that text is
            // used as the cache id.
            String cacheKey = String.valueOf(mergeKeyValue != null ? mergeKeyValue.getValue() : null);

            synchronized (lruCache) {
                stashData = lruCache.pop(cacheKey);
                // If nothing is stored under that id, the stash starts from an empty map, so
                // merging is optional and not an error.
                if (stashData == null) {
                    stashData = new LinkedHashMap<>();
                }
            }
        } else {
            stashData = new LinkedHashMap<>();
        }

        HashSet<String> fieldSet = new LinkedHashSet<>();
        Object fields = request.getActionConfig().getParams().get("fields");
        // Only JSONArray configs are read here, whereas ReportAction4 also accepts a List.
        if (fields instanceof JSONArray) {
            int length = ((JSONArray) fields).length();
            for (int i = 0; i < length; i++) {
                String value = ((JSONArray) fields).optString(i);
                fieldSet.add(value);
            }
        }
        Object addition = request.getActionConfig().getParams().get("additional_report_fields");
        if (addition instanceof JSONArray) {
            int length = ((JSONArray) addition).length();
            for (int i = 0; i < length; i++) {
                String value = ((JSONArray) addition).optString(i);
                fieldSet.add(value);
            }
        }
        for (String field : fieldSet) {
            FieldDefine fieldDefine = FieldRegistry.INSTANCE.lookup(event.triggerBiz(), field);
            ReportScope scope = fieldDefine != null ? fieldDefine.getScope() : null;
            // Fields absent from the context are skipped, so a value from the merged earlier map
            // stays in place.
            if (scope == ReportScope.Engine) {
                stashData.put(field, new ParamValue(fieldDefine.getType(), request.getActionConfig().getParams().get(field)));
            } else {
                ConfigValue4 value = event.contextInfo().query(field);
                if (value != null) {
                    stashData.put(field, new ParamValue(value.getType(), value.getValue()));
                }
            }
        }
        synchronized (lruCache) {
            // Replaces any map already stored under this id. For example, if merge_stash_key
            // resolves to A and stash_key to B, A's fields plus the new ones end up under B.
            lruCache.put(key, stashData);
        }
        return true;
    }
}
