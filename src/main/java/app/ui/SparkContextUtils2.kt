/*
 * Helpers for Spark contexts and bridge methods. One resolves the origin URL of a bridge call, one
 * reads the target_handler query parameter from a context's schema, and others build TemplateData
 * from key-value pairs and register string or template data as KitAbsNode dependencies.
 * attachPairs chains buildTemplateData into attachTemplateData, so pairs whose values are all null
 * register nothing.
 */
package app.ui

import com.bytedance.hybrid.spark.SparkContext
import com.bytedance.mt.protector.impl.UriProtector
import com.zenlafen.tasm.TemplateData
import java.util.LinkedHashMap

object SparkContextUtils2 {

    /**
     * Origin URL of a bridge call: the `originUrl` global prop of a preloaded page when it is
     * usable, otherwise the hybrid context's schema.
     */
    @JvmStatic
    fun resolveOriginUrl(bridgeMethod: BaseBridgeMethod6<*, *>): String? {
        // Returns null when the bridge method has no context or the context has no KitView
        // service.
        val kitView = bridgeMethod.IBridgeSdkContext?.getService(KitView::class.java) ?: return null
        val hybridContext = kitView.getHybridContext()
        val schema = hybridContext.getSchema()
        val originUrl = run {
            var originUrl: String? = null
            // Global props are read only for preloaded pages. A missing, non-string or blank
            // value, or the literal text "null", falls back to the schema.
            if (hybridContext.usePreload) {
                val props = kitView.getGlobalProps()
                val value = if (props != null) props["originUrl"] else null
                if (value is String) {
                    if (!value.isBlank()) {
                        if (value != "null") {
                            originUrl = value
                        }
                    }
                }
            }
            originUrl ?: schema
        }
        return originUrl
    }

    @JvmStatic
    fun getTargetHandler(SparkContext: SparkContext): String? {
        // An unparsable schema gives null instead of a lookup.
        val uri = UriUtils.parseOrNull(SparkContext.getSchema()) ?: return null
        return UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(
            uri,
            "target_handler"
        )
    }

    // Keeps only the pairs with a non-null value; returns null when none is left.
    @JvmStatic
    fun buildTemplateData(vararg pairs: Pair<String, Any?>): TemplateData? {
        val map = LinkedHashMap<String, Any>()
        for ((key, value) in pairs) {
            if (value != null) map.put(key, value)
        }
        if (map.isEmpty()) return null
        // The filtered map is turned into JSON before it is handed to TemplateData.LJII.
        return TemplateData.LJII(JsonMapUtils6.toJson(map))
    }

    @JvmStatic
    fun attachString(SparkContext: SparkContext, value: String?) {
        // Registers the binder even when value is null.
        SparkContext.registerDependency(
            KitAbsNode::class.java,
            StringLabelBinder(value, 0)
        )
    }

    @JvmStatic
    fun attachTemplateData(SparkContext: SparkContext, data: TemplateData?): SparkContext {
        // A null data leaves the context unchanged; the context is returned so calls can be
        // chained.
        if (data != null) SparkContext.registerDependency(KitAbsNode::class.java, TemplateDataBinder(data, 0))
        return SparkContext
    }

    @JvmStatic
    fun attachPairs(SparkContext: SparkContext, vararg pairs: Pair<String, Any?>): SparkContext {
        attachTemplateData(SparkContext, buildTemplateData(*pairs))
        return SparkContext
    }
}
