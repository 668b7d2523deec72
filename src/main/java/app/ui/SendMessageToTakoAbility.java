/*
 * Handles the sendMessageToTako template event by turning its params into one requestMessageList
 * call on the IMessageAbility registered for the template context. It reads query, sendType and
 * extraParamMap through resolveParam and convertParamValue. From these it builds a string map of
 * extra request params plus fixed is_resend and message_type entries. Non-null entries of
 * extraRequestParamsMap are copied with their original values, and common params from
 * ITakoContextAbility are attached when that ability exists. Each call gets a fresh random UUID
 * string. Nothing is sent when the message ability is missing or the query is empty.
 */
package app.ui;

import android.util.ArrayMap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.tako.botpage.vm.ability.IMessageAbility;
import com.ss.android.ugc.aweme.tako.signal.ITakoContextAbility;

import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * sendMessageToTako 能力实现
 */
public final class SendMessageToTakoAbility implements NimbleEventHandler {

    @Override
    public String getName() {
        return "sendMessageToTako";
    }

    @Override
    public void handle(@Nullable Map<String, ?> params,
                       @NonNull NimbleTemplateHost host,
                       @Nullable Map<String, ?> cachedFieldsSnapshot,
                       @Nullable NimItemData fallback) {
        IMessageAbility msgAbility = AbilityRegistry.getAbility(host.getTemplateContext(), IMessageAbility.class, null);
        // Without a message ability nothing can be sent, so the event is dropped before any param
        // is read.
        if (msgAbility == null) return;
        Object queryValue = convertParamValue(
                resolveParam(host, params, "query"), String.class, new QueryStringTypeToken());
        String query = queryValue instanceof String ? (String) queryValue : null;
        // sendType 缺失或类型不符时为 0
        Object sendTypeValue = convertParamValue(
                resolveParam(host, params, "sendType"), Integer.class, new IntegerTypeToken());
        int sendType = sendTypeValue instanceof Integer ? (Integer) sendTypeValue : 0;

        // sendType has already been converted by this point, but an empty or missing query still
        // sends nothing.
        if (query == null || query.length() == 0) return;

        // 构建 extraParams
        Object rawMap = convertParamValue(
                resolveParam(host, params, "extraParamMap"), Map.class, new MapTypeToken12());
        // Map targets pass through convertParamValue unconverted, so this is a Map only if host
        // resolution itself produced one.
        Map<?, ?> extraMap = rawMap instanceof Map ? (Map<?, ?>) rawMap : null;
        // A missing map becomes an empty ArrayMap, so the copy loop below needs no null check and
        // runs zero times.
        if (extraMap == null) extraMap = new ArrayMap<>();
        Map<String, String> sourceExtraParams = new LinkedHashMap<>();
        for (Map.Entry<?, ?> entry : extraMap.entrySet()) {
            // String.valueOf turns a null key or value into the text "null". Keys that stringify
            // alike collide: for example, keys 1 and "1" both become "1", and the later entry
            // wins.
            sourceExtraParams.put(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
        }
        // The copy is made before the fixed entries are added, so is_resend and message_type
        // overwrite any same-named keys from extraParamMap.
        Map<String, String> extraRequestParams = new LinkedHashMap<>(sourceExtraParams);
        extraRequestParams.put("is_resend", "0");
        extraRequestParams.put("message_type", "text");

        // 收集 params 中 extraRequestParamsMap 的非空项
        Object rawRequestMap = params != null ? params.get("extraRequestParamsMap") : null;
        // Unlike the other params, extraRequestParamsMap is read directly from params rather than
        // through resolveParam, and its values keep their original types.
        Map<String, Object> merged = new LinkedHashMap<>();
        if (rawRequestMap instanceof Map<?, ?>) {
            Map<?, ?> pm = (Map<?, ?>) rawRequestMap;
            for (Map.Entry<?, ?> e : pm.entrySet()) {
                // Entries with null values are skipped, and keys are stringified.
                if (e.getValue() != null) {
                    merged.put(String.valueOf(e.getKey()), e.getValue());
                }
            }
        }
        // 获取公共参数
        ITakoContextAbility ctxAbility = AbilityRegistry.getAbility(host.getTemplateContext(), ITakoContextAbility.class, null);
        // commonParams is null when no ITakoContextAbility is registered; the request is still
        // sent.
        var commonParams = ctxAbility != null ? ctxAbility.getCommonParams() : null;

        // Arguments are positional: query, true, EnterSource.CUSTOM, common params, the string
        // extras and the raw merged map, then sendType and a new UUID string placed among null,
        // empty-string and zero values. Moving any of them changes which parameter receives it.
        msgAbility.requestMessageList(
                query,
                true,
                EnterSource.CUSTOM,
                commonParams,
                extraRequestParams,
                merged,
                null,
                null,
                "",
                0,
                null,
                0,
                sendType,
                null,
                null,
                UUID.randomUUID().toString(),
                null,
                null
        );
    }

    /** 读取参数：字符串值经模板上下文解析，其他类型视为缺失 */
    private static Object resolveParam(NimbleTemplateHost host, Map<String, ?> params, String key) {
        // A null params map yields null for every key.
        Object raw = params != null ? params.get(key) : null;
        // Only String raw values are resolved through the host; any other type is treated as
        // absent.
        return raw instanceof String ? host.resolveValue(raw) : null;
    }

    /** 将参数值转换为目标类型，无法转换时原样返回 */
    private static Object convertParamValue(Object value, Class<?> type, TypeToken<?> listTypeToken) {
        if (type == Double.class) {
            return ValueConverter.toDouble(value);
        } else if (type == Float.class) {
            return ValueConverter.toFloat(value);
        } else if (type == Integer.class) {
            // sendType is converted here, and the result is whatever ValueConverter.toInteger
            // returns.
            return ValueConverter.toInteger(value);
        } else if (type == Long.class) {
            return ValueConverter.toLong(value);
        } else if (type == String.class) {
            // query is converted here, and a null value stays null.
            return value != null ? value.toString() : null;
        } else if (type != String.class && type != Map.class) {
            // A Map headed for a non-Map type is converted by serializing it to JSON and parsing
            // that JSON back into the target type.
            if (value instanceof Map && !Map.class.isAssignableFrom(type)) {
                try {
                    Gson gson = GsonProvider.getGson();
                    return gson.fromJson(gson.toJson(value), type);
                } catch (Exception e) {
                    ExceptionReporter.report(e);
                }
            } else if (value instanceof List) {
                try {
                    Type listType = listTypeToken.getType();
                    if (List.class.isAssignableFrom(type)) {
                        Gson gson = GsonProvider.getGson();
                        return gson.fromJson(gson.toJson(value), listType);
                    }
                } catch (Exception e) {
                    // Failures are reported and not rethrown, so execution falls through to return
                    // the original value.
                    ExceptionReporter.report(e);
                }
            } else if (value instanceof String && List.class.isAssignableFrom(type)) {
                return ParseUtils.parseList((String) value);
            }
        }
        // Any value no branch converted comes back as it was, and callers then check its type.
        return value;
    }
}
