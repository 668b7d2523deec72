/*
 * Owns the runtime card holder and its schema, and decides which schema to load. release reports
 * the card's ready slot as 0, releases the card and clears both fields. resolveSchema returns the
 * chosen schema paired with a label naming its source.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.mall.mixhome.diversion.libra.EcMixMallInitConfigSettings

class RuntimeCardController(
    val session: MallSession,
) {

    var card: CardContainer? = null
    var cardSchema: String? = null

    fun release() {
        runCatchingSafe {
            activeControllers--
            session.pageStructure.onChildReady("mix_mall_runtime_card_ready", 0, ReadySource.NATIVE, emptyMap())
            card?.release()
            card = null
            cardSchema = null
        }
    }

    companion object {
        @JvmField
        @Volatile
        var activeControllers: Int = 0

        @JvmStatic
        fun resolveSchema(
            schema: String?,
            region: String?,
            params: Map<String, Any?>?
        ): Pair<String, String> {
            val settings = EcMixMallInitConfigSettings.INSTANCE
            var realSchema: String
            var from: String
            // Outside "sea" (or with the BFF switch on) the schema and source come from the request.
            if (region != null && region != "sea" || settings.runtimeCardBffSwitch == 1) {
                // Reached when region is non-null and not "sea", or when the switch is 1. Because
                // && binds first, a null region gets here only through the switch. For example,
                // region "us", schema "a" and item_data.from "feed" give ("a", "feed").
                from = (params?.get("item_data") as? Map<*, *>)?.get("from") as? String ?: ""
                realSchema = schema ?: ""
                DsaLogger.info()
            } else {
                realSchema = ""
                from = ""
            }
            // An empty result falls back to settings and is labelled "settings" even when the
            // settings schema is empty too.
            if (realSchema.isEmpty()) {
                val settingsSchema = settings.runtimeCardSchema ?: ""
                DsaLogger.info()
                from = "settings"
                realSchema = settingsSchema
            }
            // The built-in fallback applies only to a null or "sea" region. Elsewhere an empty
            // schema is returned with from "settings".
            if (realSchema.isEmpty() && (region == null || region == "sea")) {
                DsaLogger.info()
                from = "sea_backup"
                realSchema =
                    "sslocal://lynxview?url=https%3A%2F%2Fcdn.example%2Fobj%2Fsource%2Ffe%2Flive%2Fecom_hybrid_mall%2Fglobal_runtime%2Fruntime%2Ftemplate.sea.js&use_spark=2&__live_platform__=webcast&target_handler=webcast&business_from=ecom&enable_code_cache=1&enable_pre_decode=1&spark_perf_biz=ec_mmk_preload&use_forest=1"
            }
            return realSchema to from
        }
    }
}
