/*
 * Rewrites route schema strings so that their trackParams query parameter carries tracking data
 * merged from two sources. routeWithParams picks the path by route type. Types 5 and 6 go through
 * buildWebcastSchema, and type 100 goes through appendTrackParams. Both paths read the existing
 * trackParams value from the schema and pass it to mergeTrackParams with the caller's TrackParams,
 * then write the result back as the last trackParams parameter. Any exception while building falls
 * back to the unchanged input schema.
 */
package app.ui

import android.net.Uri
import android.text.TextUtils
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.bytedance.mt.protector.impl.UriProtector
import com.google.gson.s
import com.ss.android.ugc.aweme.ecommercelive.common.infra.framework.base.TrackParams
import org.json.JSONObject

object SmartRouteBuilder {

    /**
     * 合并埋点参数（保持缓存覆盖逻辑）：
     * - 优先使用缓存：仅当缓存字段为空时使用当前 trackParams
     * - rec 来源、isFromLiveAuthorBag、traffic_source_list、list_item_id、sourceModule 以当前 trackParams 为准
     */
    fun mergeTrackParams(
        cachedTrackParamsJson: String?,
        currentTrackParams: TrackParams,
        commerceCache: Map<String, String>?
    ): String {
        // A parse failure caught here, or a result that is not a TrackParams, yields an empty
        // TrackParams, so every cache-first field below falls back to the current value.
        val merged: TrackParams = try {
            val gson = JsonUtils3.getGson()
            // 根据配置选择反序列化使用的 Type
            val type = if (GsonSettings.getSettings()?.useKotlinReflectType == true) {
                JavaTypes.toJavaType(TypeResolver.typeOf(TrackParams::class.java))
            } else {
                // Used when settings are null or useKotlinReflectType is not true.
                TrackParamsTypeToken().type
            }
            GsonProtectorUtils.fromJson<Any?>(gson, cachedTrackParamsJson, type) as? TrackParams
        } catch (e: s) {
            null
        } ?: TrackParams()

        // Each field in this run keeps the cached value if it is non-null. For example, cached
        // author_id "A" with current "B" stays "A", and a cached null becomes "B".
        merged.anchor_show_type = merged.anchor_show_type ?: currentTrackParams.anchor_show_type
        merged.author_id = merged.author_id ?: currentTrackParams.author_id
        merged.request_id = merged.request_id ?: currentTrackParams.request_id
        merged.product_id = merged.product_id ?: currentTrackParams.product_id
        merged.enter_from_merge = merged.enter_from_merge ?: currentTrackParams.enter_from_merge
        merged.enter_from_info = merged.enter_from_info ?: currentTrackParams.enter_from_info
        merged.product_source = merged.product_source ?: currentTrackParams.product_source
        merged.source_from = merged.source_from ?: currentTrackParams.source_from
        merged.source = merged.source ?: currentTrackParams.source
        merged.source_content_id = merged.source_content_id ?: currentTrackParams.source_content_id
        merged.action_type = merged.action_type ?: currentTrackParams.action_type
        merged.source_page_type = merged.source_page_type ?: currentTrackParams.source_page_type
        merged.source_previous_page = merged.source_previous_page ?: currentTrackParams.source_previous_page
        merged.follow_status = merged.follow_status ?: currentTrackParams.follow_status
        merged.entrance_form = merged.entrance_form ?: currentTrackParams.entrance_form
        merged.is_ad = merged.is_ad ?: currentTrackParams.is_ad
        merged.ad_id = merged.ad_id ?: currentTrackParams.ad_id
        merged.creative_id = merged.creative_id ?: currentTrackParams.creative_id
        merged.effect_ad_extra = merged.effect_ad_extra ?: currentTrackParams.effect_ad_extra

        // 当前 rec_content_id 非空时，以当前 rec 来源为准
        if (!TextUtils.isEmpty(currentTrackParams.rec_content_id)) {
            // The id and the type are copied as a pair, so a null current rec_content_type
            // replaces a cached one. When the current id is empty, the cached pair stays and is
            // not filled from current.
            merged.rec_content_id = currentTrackParams.rec_content_id
            merged.rec_content_type = currentTrackParams.rec_content_type
        }

        // Always taken from current, even when the cache holds a different value.
        merged.isFromLiveAuthorBag = currentTrackParams.isFromLiveAuthorBag
        // The search and session ids go back to the cache-first rule.
        merged.search_id = merged.search_id ?: currentTrackParams.search_id
        merged.search_result_id = merged.search_result_id ?: currentTrackParams.search_result_id
        merged.track_id = merged.track_id ?: currentTrackParams.track_id
        merged.rec_session_id = merged.rec_session_id ?: currentTrackParams.rec_session_id

        // 覆盖最新值
        merged.traffic_source_list = currentTrackParams.traffic_source_list
        // Overwritten unconditionally, so a null current value clears a cached one.
        merged.list_item_id = currentTrackParams.list_item_id
        merged.sourceModule = currentTrackParams.sourceModule

        // When commerceCache is null, this string is returned as is.
        val mergedTrackParamsString = JsonUtils3.toJson(merged)
        // Every cache entry is put at the top level of the JSON as a string, replacing any key of
        // the same name. For example, entry ("product_id", "9") overrides the merged product_id.
        // If this fails, the error is reported and the plain merged string is returned. A success
        // returns from mergeTrackParams directly.
        commerceCache?.let { cache ->
            runCatching {
                val json = JSONObject(mergedTrackParamsString)
                cache.forEach { (k, v) -> json.put(k, v) }
                json.jsonToString()
            }.onFailure { e ->
                e.report()
            }.getOrNull()?.let { return it }
        }
        return mergedTrackParamsString
    }

    /**
     * 统一入口：
     * - 类型 5、6：重建 URL 并合并 trackParams
     * - 类型 100：追加合并后的 trackParams
     * - 其他类型：原样返回
     */
    fun routeWithParams(
        routeType: Int,
        schema: String,
        currentTrackParams: TrackParams,
        sourceBtm: String,
        commerceCache: Map<String, String>?,
        parentGoodsListPageFilter: String?,
        passBackDataStr: String?
    ): String {
        // Types 5 and 6 always pass a fullscreen flag of "false".
        return when (routeType) {
            5,
            6 -> buildWebcastSchema(
                sourceSchema = schema,
                currentTrackParams = currentTrackParams,
                commerceCache = commerceCache,
                sourceBtm = sourceBtm,
                fullscreenFlag = false.toString(),
                extraFilterParam = parentGoodsListPageFilter,
                passBackDataStr = passBackDataStr
            )
            // Types other than 5, 6 and 100 are returned without parsing.
            100 -> appendTrackParams(schema, currentTrackParams, commerceCache)
            else -> schema
        }
    }

    fun appendTrackParams(
        sourceSchema: String,
        currentTrackParams: TrackParams,
        commerceCache: Map<String, String>?
    ): String {
        // buildUpon keeps the scheme, authority, path and fragment of the source. Only the query
        // is rebuilt.
        return try {
            val source = UriProtector.parse(sourceSchema)
            val currentTrackParamsString =
                UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(
                    source,
                    "trackParams"
                )
            val mergeTrackParams = mergeTrackParams(currentTrackParamsString, currentTrackParams, commerceCache)
            // Clearing and re-adding the query drops the old trackParams. All values of a repeated
            // parameter are kept, in the order getQueryParameters returns them.
            val builder = source.buildUpon().clearQuery()
            UriProtector.getQueryParameterNames(source).forEach { name ->
                if (name != "trackParams") {
                    source.getQueryParameters(name).forEach { builder.appendQueryParameter(name, it) }
                }
            }
            // The merged value is always appended last, even if the source had no trackParams.
            builder.appendQueryParameter("trackParams", mergeTrackParams)
                .build().toString()
        } catch (e: Exception) {
            sourceSchema
        }
    }

    private fun buildWebcastSchema(
        sourceSchema: String,
        currentTrackParams: TrackParams,
        commerceCache: Map<String, String>?,
        sourceBtm: String,
        fullscreenFlag: String,
        extraFilterParam: String?,
        passBackDataStr: String?
    ): String {
        // Unlike appendTrackParams, a new builder is used, and its authority is the host alone.
        // Any port or user info in the source is therefore not carried over, and no fragment is
        // set.
        return try {
            val source = UriProtector.parse(sourceSchema)
            val builder = Uri.Builder()
                .scheme(source.scheme)
                .authority(source.host)
                .path(source.path)
            UriProtector.getQueryParameterNames(source).forEach {
                // One value per name is read through the same getter used for trackParams, rather
                // than the getQueryParameters list.
                if (it != "trackParams") {
                    builder.appendQueryParameter(
                        it,
                        UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(
                            source,
                            it
                        )
                    )
                }
            }
            // A missing trackParams gives mergeTrackParams a null cache, so the merge starts from
            // an empty TrackParams.
            val trackParamsStr = mergeTrackParams(
                cachedTrackParamsJson = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(
                    source,
                    "trackParams"
                ),
                currentTrackParams = currentTrackParams,
                commerceCache = commerceCache
            )
            builder.appendQueryParameter("trackParams", trackParamsStr)
            // Added after trackParams and before fullScreen, which keeps this parameter order in
            // the output.
            builder.appendSourceBtmToken(sourceBtm)
            builder.appendQueryParameter("fullScreen", fullscreenFlag)
            // A null filter or passback string omits its parameter, while an empty string is still
            // appended.
            extraFilterParam?.let { builder.appendQueryParameter("pdp_cache_key", it) }
            passBackDataStr?.let { builder.appendQueryParameter("container_params", it) }
            builder.build().toString()
        } catch (e: Exception) {
            // Any exception while parsing or building returns the original schema string.
            sourceSchema
        }
    }
}
