/*
 * Copies a whitelisted subset of string parameters from a map into one of two builders. isAllowed
 * passes a fixed set of search and ranking keys, and passes "search_third_item_id" only while
 * ThirdItemIdSetting is enabled. Both add methods first filter into a LinkedHashMap, which keeps
 * the source map's iteration order. They then put only entries whose values pass
 * StringChecks.isNotEmpty.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class SearchParamFilter {
    public static final void addFilteredEventParams(final ParamsBuilder paramsBuilder, final Map map) {
        // A null map adds nothing.
        if (map != null) {
            final LinkedHashMap linkedHashMap = new LinkedHashMap();
            for (final Map.Entry entry : (Set<Map.Entry>)map.entrySet()) {
                // Keys and values are cast to String, so a map with other key or value types
                // throws ClassCastException.
                if (isAllowed((String)entry.getKey())) {
                    linkedHashMap.put(entry.getKey(), entry.getValue());
                }
            }
            for (final Map.Entry entry2 : (Set<Map.Entry>)linkedHashMap.entrySet()) {
                // For example, {"search_id":"42","foo":"x"} puts only search_id, because foo is
                // not allowed.
                if (StringChecks.isNotEmpty((String)entry2.getValue())) {
                    paramsBuilder.putString((String)entry2.getKey(), (String)entry2.getValue());
                }
            }
        }
    }
    public static final boolean isAllowed(final String str) {
        if (str != null) {
            switch (str) {
                case "search_third_item_id":
                    // This key is checked on every call, so toggling the setting changes the
                    // result without reloading anything.
                    return ThirdItemIdSetting.isEnabled();
                case "search_result_id":
                case "search_type":
                case "search_rank":
                case "search_keyword":
                case "search_enter_position":
                case "search_id":
                case "rank":
                case "process_id":
                case "list_item_id":
                case "last_from_group_id":
                case "is_search_scene":
                case "is_inner":
                case "inner_search_id":
                case "group_id":
                case "end_to_end_search_session_id":
                case "token_type":
                    return true;
                default:
                    return false;
            }
        }
        // A null key is never allowed.
        return false;
    }
    /**
     * Same filtering as addFilteredEventParams, but it writes to a JsonParamsBuilder2.
     */
    public static final void addFilteredParams(final JsonParamsBuilder2 jsonParamsBuilder2, final Map map) {
        if (map != null) {
            final LinkedHashMap linkedHashMap = new LinkedHashMap();
            for (final Map.Entry entry : (Set<Map.Entry>)map.entrySet()) {
                if (isAllowed((String)entry.getKey())) {
                    linkedHashMap.put(entry.getKey(), entry.getValue());
                }
            }
            for (final Map.Entry entry2 : (Set<Map.Entry>)linkedHashMap.entrySet()) {
                if (StringChecks.isNotEmpty((String)entry2.getValue())) {
                    jsonParamsBuilder2.putString((String)entry2.getKey(), (String)entry2.getValue());
                }
            }
        }
    }
}
