/*
 * Rewrites the query parameters of a mall landing Uri and its source Uri according to remotely
 * delivered rules. matchAndApply picks the first matching rule and collects replacements and
 * removals into maps and lists. applyQueryOperate handles flat parameters, and applyDeepKeys edits
 * JSON nested inside one landing parameter; both use convertValue2 to type the configured value.
 * New Uris are built only after every operation is collected. Missing config, unmatched rules,
 * missing deep keys and removed keys are reported through the prefetch tracker.
 */
package app.ui

import android.net.Uri
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.ss.android.ugc.aweme.ecommerce.ug.popup.libra.EcUgMallSchemaParamsConfigSettings
import com.ss.android.ugc.aweme.ecommerce.ug.popup.libra.EcUgMallSchemaParamsQueryModel
import java.util.concurrent.CancellationException

/**
 * 按下发的配置改写商城落地页 Uri 与原始 Uri 的查询参数。
 */
object SchemaParamsResolver {
    private const val DEFAULT_INT = 0

    /**
     * 匹配 Schema 参数配置并应用参数操作（替换 / 删除）。
     *
     * 逻辑：
     * 1. 遍历已下发的配置列表，找到 host / path / query 均与 landingUri 一致的第一条规则；
     * 2. deepKeyChain 以 ec_ug_landing_page_schema 开头且有下一层 Key 时，使用 [applyDeepKeys] 对该参数中的 JSON 嵌套字段执行增 / 删 / 改；
     *    只有这一层时直接改写 landingUri 的参数；deepKeyChain 为空时改写 srcUri 的参数；
     * 3. 先替换参数值，再删除配置要求移除的 Key；
     * 4. 未匹配到配置或有 Key 被移除时，通过 [EcUgMallSchemaPrefetchTracker.reportUnmatched] 上报。
     *
     * @param srcUri      原始跳转传入的 Uri。
     * @param landingUri  落地页 Uri。
     * @param uuid        UUID 类型参数使用的取值。
     * @param source      上报时一并携带的信息。
     * @return  first 为处理后的原始 Uri，second 为处理后的落地页 Uri。
     */
     fun matchAndApply(
        srcUri: Uri,
        landingUri: Uri,
        uuid: String,
        source: String
    ): UriPair {
        // The inputs double as fallbacks: they are returned unchanged when no config or rule
        // applies, or when a rebuild yields null.
        var currentSrc = srcUri
        var currentLanding = landingUri
        val configs = EcUgMallSchemaParamsConfigSettings.configKey.value ?: run {
            EcUgMallSchemaPrefetchTracker.reportUnmatched(
                landingUri.toString(),
                source,
                "no match config",
                null
            )
            return UriPair(srcUri, landingUri)
        }
        // Rules are checked in list order and the first match wins. The host must match exactly, a
        // blank path matches any path, and a null query list matches any query.
        val matched = configs.find { config ->
            landingUri.host == config.equalLandingPageHost &&
                    (config.equalLandingPagePath.isNullOrBlank() || landingUri.path == config.equalLandingPagePath) &&
                    config.equalLandingPageQuery?.all { queryParam ->
                        val key = queryParam.key ?: return@all false
                        // Every configured query entry must equal the landing Uri's value for its
                        // key; an entry without a key makes the rule fail.
                        getQueryParam(landingUri, key) == queryParam.value
                    } ?: true
        } ?: run {
            EcUgMallSchemaPrefetchTracker.reportUnmatched(
                landingUri.toString(),
                source,
                "no match config",
                null
            )
            return UriPair(srcUri, landingUri)
        }
        // Collects every key removed from either Uri or from nested JSON, so they can be reported
        // once at the end.
        val allInvalidQueryKeys = ArrayList<String>()
        matched.operateParamsFromMall?.let { operateParams ->
            val targetParamsMap = mutableMapOf<String, String>()
            val removedKeys = mutableListOf<String>()
            val deepRemovedKeys = mutableListOf<String>()
            val srcParamsMap = mutableMapOf<String, String>()
            val srcRemovedKeys = mutableListOf<String>()
            operateParams.forEach { queryParams ->
                val deepKeyChain = queryParams.deepKeyChain
                // A null chain targets the source Uri. A non-null chain whose first key is
                // anything other than ec_ug_landing_page_schema, including an empty chain, is
                // skipped entirely.
                if (deepKeyChain == null) {
                    queryParams.params?.forEach { queryParamsInner ->
                        queryParamsInner.key?.let {
                            applyQueryOperate(
                                srcUri,
                                it,
                                convertValue2(queryParamsInner.value, queryParamsInner.valueType, uuid)?.toString(),
                                queryParamsInner.operateType,
                                srcParamsMap,
                                srcRemovedKeys,
                            )
                        }
                    }
                } else if (deepKeyChain.firstOrNull() == "ec_ug_landing_page_schema") {
                    // Example: the chain [ec_ug_landing_page_schema, extra, inner] parses the
                    // landing parameter extra as JSON and edits the object under its inner key,
                    // while [ec_ug_landing_page_schema, extra] edits the parsed extra object
                    // itself.
                    if (deepKeyChain.size > 1) {
                        val deepTargetKey = deepKeyChain.getOrNull(1)
                        // A blank target key ends this entry with no change.
                        if (deepTargetKey.isNullOrBlank()) return@forEach
                        // Missing or malformed JSON becomes null instead of aborting the whole
                        // match.
                        var jsonParam = try {
                            JsonMapper.fromJson(getQueryParam(landingUri, deepTargetKey))
                        } catch (e: Exception) {
                            null
                        }
                        if (jsonParam == null) {
                            if (queryParams.ignoreDeepKeyNull != true) {
                                EcUgMallSchemaPrefetchTracker.reportUnmatched(
                                    landingUri.toString(),
                                    source,
                                    "deep key null",
                                    listOf(deepTargetKey)
                                )
                            }
                            // An empty object stands in, so that add operations still take effect
                            // and the parameter is written with them.
                            jsonParam = JsonObject()
                        }
                        // Index 1 points at the target key, the chain level whose object is
                        // jsonParam.
                        applyDeepKeys(
                            jsonParam,
                            deepKeyChain,
                            1,
                            queryParams.params,
                            uuid,
                            deepRemovedKeys,
                            landingUri.toString(),
                            source,
                            queryParams.ignoreDeepKeyNull == true
                        )
                        // The edited JSON replaces the whole parameter as a string, even when
                        // nothing changed; if serialisation gives null, the parameter is left as
                        // it was.
                        JsonMapper.toJson(jsonParam)?.let {
                            targetParamsMap[deepTargetKey] = it
                        }
                        return@forEach
                    }
                    // With only the first key in the chain, the operations apply to the landing
                    // Uri's parameters directly.
                    queryParams.params?.forEach { queryParamsInner ->
                        queryParamsInner.key?.let {
                            applyQueryOperate(
                                landingUri,
                                it,
                                convertValue2(queryParamsInner.value, queryParamsInner.valueType, uuid)?.toString(),
                                queryParamsInner.operateType,
                                targetParamsMap,
                                removedKeys,
                            )
                        }
                    }
                }
            }
            // Replacements are applied before removals; if either step returns null, the earlier
            // Uri is kept.
            currentLanding = landingUri.replaceQueryParams(targetParamsMap)?.removeQueryParams2(removedKeys) ?: currentLanding
            currentSrc = srcUri.replaceQueryParams(srcParamsMap)?.removeQueryParams2(srcRemovedKeys) ?: currentSrc
            // Source and nested removals are merged so that all removed keys are reported together
            // as unexpected.
            removedKeys.addAll(srcRemovedKeys)
            removedKeys.addAll(deepRemovedKeys)
            allInvalidQueryKeys.addAll(removedKeys)
        }
        if (allInvalidQueryKeys.isNotEmpty()) {
            EcUgMallSchemaPrefetchTracker.reportUnmatched(
                landingUri.toString(),
                source,
                "unexpected keys",
                allInvalidQueryKeys
            )
        }
        return UriPair(currentSrc, currentLanding)
    }
    /**
     * Records one operation without touching the Uri. REPLACE sets the value, and REMOVE records
     * the key only if the Uri has it. Any other type, including null, adds the value only when the
     * Uri lacks the key. A null value, such as a failed conversion, adds nothing. Presence is
     * checked on the original Uri, not on earlier entries.
     */
    private fun applyQueryOperate(
        uri: Uri,
        key: String,
        value: String?,
        operateType: Int?,
        paramsMap: MutableMap<String, String>,
        removedQueryKeys: MutableList<String>
        ) {
            when (operateType) {
                OperateType.REPLACE.value -> {
                    value?.let { paramsMap[key] = it }
                }
                OperateType.REMOVE.value -> {
                    if (uri.queryValue(key) != null) {
                        removedQueryKeys.add(key)
                    }
                }
                else -> {
                    if (uri.queryValue(key) == null) {
                        value?.let { paramsMap[key] = it }
                    }
                }
            }
    }
    /**
     * Walks the chain from index through nested objects, editing them in place, and applies the
     * operations at the last key; root is returned in every case.
     */
    private fun applyDeepKeys(
        root: JsonObject,
        keyChain: List<String>,
        index: Int,
        queryParamsList: List<EcUgMallSchemaParamsQueryModel>?,
        uuid: String,
        removedQueryKeys: MutableList<String>,
        landingUrl: String,
        source: String,
        ignoreDeepKeyNull: Boolean
    ): JsonObject
    {
        try {
            // At the last index, the operations run on this object. Unlike the flat case, values
            // are stored as JSON trees, so an INT value 5 stays the number 5 rather than the
            // string "5".
            if (index == keyChain.size - 1) {
                queryParamsList?.forEach { queryParams ->
                    queryParams.key?.let {
                        val op = convertValue2(queryParams.value, queryParams.valueType, uuid)
                        when(queryParams.operateType){
                            OperateType.REPLACE.value ->{
                                op?.let {new->
                                    root.add(it,GsonProtectorUtils.toJsonTree(GsonHelper2.getGson(),new ))
                                }
                            }
                            OperateType.REMOVE.value ->{
                                if (root.has(it)) {
                                    // Removed keys are recorded so that the caller can report
                                    // them.
                                    removedQueryKeys.add(it)
                                    root.remove(it)
                                }
                            }
                            else -> {
                                // The default operation only adds a missing key; an existing key
                                // keeps its value.
                                if (root.has(it)) return@let
                                op?.let {new->
                                    root.add(it,GsonProtectorUtils.toJsonTree(GsonHelper2.getGson(),new ))
                                }
                            }
                        }
                    }
                }
                return root
            }
            // Otherwise the walk descends one level: the next key names the child inside this
            // object.
            val nextKey = keyChain.getOrNull(index + 1)
            val element = nextKey?.let { root.get(it) }
            if (nextKey != null && element != null) {
                // 字符串形式的子节点先解析成 JSON，处理完再以字符串写回
                var wasString = true
                // A string child is parsed as JSON, and any other element is used as it is;
                // wasString records which form to write back.
                val parsed: JsonElement? = if (element is JsonPrimitive && element.isString) {
                    JsonMapper.fromJson(element.asString)
                } else {
                    wasString = false
                    element
                }
                var child: JsonObject? = null
                // Only an object child is edited. A string that parses to something else, or a
                // non-object element, leaves this level unchanged and unreported.
                if (parsed is JsonObject) {
                    child = parsed
                    applyDeepKeys(
                        parsed,
                        keyChain,
                        index + 1,
                        queryParamsList,
                        uuid,
                        removedQueryKeys,
                        landingUrl,
                        source,
                        ignoreDeepKeyNull
                    )
                }
                // The child is written back in the same form it came in, as text if it was a
                // string. A node that is not a JSON object is left as it was.
                if (child != null) {
                    if (wasString) root.addProperty(nextKey, JsonMapper.toJson(child)) else root.add(nextKey, child)
                }
                return root
            }
            // Reached when the next key is missing from this object; nothing is edited, and the
            // miss is reported unless the rule ignores missing deep keys.
            if (!ignoreDeepKeyNull) EcUgMallSchemaPrefetchTracker.reportUnmatched(
                landingUrl,
                source,
                "deep key null",
                listOf(nextKey.orEmpty())
            )
            return root
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            ErrorReporter22.reportError(e)
            return root
        }
    }
    /**
     * Gives null for a null value, an unknown type or a failed conversion. For example, INT "12"
     * gives 12 and INT "abc" gives null, while DOUBLE "3" gives 3.0, so the flat path writes
     * "3.0".
     */
    private fun convertValue2(value: Any?, type: String?, uuid: String): Any? {
        return try {
        when {
            value == null -> null
            type == ParamValueType.INT.type -> value.toString().toIntOrNull()
            type == ParamValueType.LONG.type -> value.toString().toLongOrNull()
            type == ParamValueType.DOUBLE.type -> value.toString().toDoubleOrNull()
            type == ParamValueType.STRING.type -> value.toString()
            // Only the strings "1" and "true" count as true, and any other string gives false;
            // values that are neither strings nor booleans give null.
            type == ParamValueType.BOOLEAN.type -> when (value) {
                is String -> value == "1" || value == "true"
                is Boolean -> value
                else -> null
            }
            // ARRAY and JSON are cast and give null on a mismatch, while OBJECT passes any value
            // through.
            type == ParamValueType.ARRAY.type -> value as? List<*>
            type == ParamValueType.OBJECT.type -> value
            type == ParamValueType.JSON.type -> value as? JsonElement
            // UUID ignores the configured value and uses the caller's uuid.
            type == ParamValueType.UUID.type -> uuid
            else -> null
        }} catch (e: Exception) {
            null
        }
    }
}
