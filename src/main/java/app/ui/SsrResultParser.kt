/*
 * Turns SSR data delivered with a search result into bytes for Lynx, and builds the query string
 * and hydration check used around it. decodeSsrSource reads flags from the info's extra string
 * through parseExtra. It then decodes the source as Base64 or hex and may zstd-decompress it,
 * yielding a config with null data on any failure. buildQueryString collects the enabled prop
 * groups named in the passthrough config from SsrConfigHolder and writes each as JSON in a
 * key=value query. isHydrationOk reads the fallback reason stored in a view's SsrSession.
 */
package app.ui

import android.content.Context
import android.net.Uri
import android.util.Base64
import com.bytedance.compression.zstd.ZstdDecompress
import com.bytedance.hybrid.spark.SparkContext
import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.local_test.LocalTestApi
import com.ss.android.ugc.aweme.search.lynx.core.config.SearchSsrPassthroughConfig
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.LynxSSRInfo
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SSRResult
import java.util.LinkedHashMap
import java.util.Locale
import org.json.JSONObject

object SsrResultParser {

    /**
     * Never throws: missing info, result or source, and any decode error, all produce a config
     * holding null.
     */
    fun decodeSsrSource(info: LynxSSRInfo?): LynxSSRConfig {
        val ssrResult: SSRResult? = info?.ssrResult
        return if (info == null || ssrResult == null || ssrResult.ssrSource == null) {
            LynxSSRConfig(null)
        } else {
            try {
                val extra: Map<String, String> = parseExtra(info.extra)
                // Base64 is used only when extra sets encode=base64; any other value, including a
                // missing one, selects hex.
                val decodeB64: ByteArray? = if (extra["encode"] == "base64") {
                    Base64.decode(info.ssrResult?.ssrSource, 2)
                } else {
                    // hex text, two characters per byte
                    val hex: String? = info.ssrResult?.ssrSource?.uppercase(Locale.ROOT)
                    if (hex != null && hex != "") {
                        // Uppercasing lets lower-case digits match, and the integer division drops
                        // an odd final character, e.g. 1fA gives one byte.
                        val length: Int = hex.length / 2
                        val chars: CharArray = hex.toCharArray()
                        val bytes: ByteArray = ByteArray(length)
                        for (i in 0 until length) {
                            val pos: Int = i * 2
                            // Each byte is the first digit's index shifted four bits, combined
                            // with the second digit's index, e.g. 1F gives 16 + 15 = 31.
                            val high: Int = "0123456789ABCDEF".indexOf(chars[pos]).toByte().toInt() shl 4
                            bytes[i] = ("0123456789ABCDEF".indexOf(chars[pos + 1]).toByte().toInt() or high).toByte()
                        }
                        bytes
                    } else {
                        null
                    }
                }
                // Decompression applies only when the flag is exactly 1; a decompression exception
                // yields a null config rather than the still-compressed bytes.
                if (extra["enable_zstd_compress"] == "1") {
                    val zstdCompress: ByteArray? = try {
                        ZstdDecompress.decompress(decodeB64)
                    } catch (e: Exception) {
                        null
                    }
                    LynxSSRConfig(zstdCompress)
                } else {
                    LynxSSRConfig(decodeB64)
                }
            } catch (th: Throwable) {
                LynxSSRConfig(null)
            }
        }
    }

    fun buildQueryString(): String {
        // Reading value triggers the lazy on first use.
        val ssrConfig: SearchSsrPassthroughConfig = SsrConfigHolder.configProvider.value
        // Each prop group is paired with its enable list from the config, and the pairs go to
        // PropTypeFilter.
        val paramsMap: Map<PropType, List<String>?> = mapOf(
            Pair<PropType, List<String>?>(PropType.GLOBAL_PROPS, ssrConfig.globalPropsEnableList),
            Pair<PropType, List<String>?>(PropType.RUNTIME_INFO, ssrConfig.runtimeInfoEnableList),
            Pair<PropType, List<String>?>(PropType.SYSTEM_INFO, ssrConfig.systemInfoEnableList)
        )
        val context: Context? = AppContextHolder.context
        val sparkContext: SparkContext = SparkContext()
        val liteLynxConfig: ResLoadOptions = ResLoadOptions()
        liteLynxConfig.enableCache = true
        sparkContext.liteLynxConfig = liteLynxConfig
        // Lynx is initialised on demand before props are gathered, when SsrSwitch reports it has
        // not been.
        if (!SsrSwitch.initialized) {
            HybridLynxInitializer.initLynx(null)
        }
        val paramsProcessor: ParamsProcessor? = ParamsProcessor.instance
        // Props are gathered from an empty input map, so only the filtered groups appear; a
        // missing processor gives an empty map and a query holding at most the cluster part.
        val props: Map<*, *> = paramsProcessor?.process(
            context,
            LinkedHashMap<String, Any?>(),
            PropTypeFilter(paramsMap),
            sparkContext,
            sparkContext.LJJIZ(-1)
        )
            ?: LinkedHashMap<Any?, Any?>()
        // The !! requires a registered LocalTestApi service; with the debug switch on, channel
        // online maps to cluster=default and any other channel maps to cluster=test.
        val clusterChannel: String = if ((ServiceManager.get().getService(LocalTestApi::class.java) as LocalTestApi?)!!.getSearchDebugSwitch() == true) {
            "&cluster=" + (if (ChannelParser.getChannel() == "online") "default" else "test")
        } else {
            ""
        }
        val builder: StringBuilder = StringBuilder(300)
        val size: Int = props.size
        // Entries are joined as key=JSON with & between them, e.g. two groups give
        // A={...}&B={...}; the cluster part starts with its own & and is appended last.
        props.entries.forEachIndexed { index, entry ->
            builder.append("${entry.key}=" + JSONObject(entry.value as Map<String?, Any?>))
            if (index + 1 < size) {
                builder.append("&")
            }
        }
        return builder.append(clusterChannel).toString()
    }

    /**
     * Reads three flags from a query-style string such as encode=base64&enable_zstd_compress=1;
     * null or empty input yields an empty map.
     */
    fun parseExtra(s: String?): Map<String, String> {
        return if (s == null || s.isEmpty()) {
            emptyMap()
        } else {
            val parse: Uri = Uri.Builder().encodedQuery(s).build()
            // A lookup that yields null is turned into the text null by the string template, which
            // matches neither 1 nor base64, so the defaults apply.
            val str: String = "${UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(
                parse,
                "enable_zstd_compress"
            )}"
            mapOf(
                Pair<String, String>("enable_zstd_compress", str),
                Pair<String, String>(
                    "encode", "${UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(
                        parse,
                        "encode"
                    )}"
                ),
                Pair<String, String>(
                    "hydrateUrl", "${UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(
                        parse,
                        "hydrateUrl"
                    )}"
                )
            )
        }
    }

    /**
     * Returns false only when a session records a fallback reason other than HYDRATION_SUCCESS; no
     * view, no session or no reason all count as success.
     */
    fun isHydrationOk(kitView: KitView?): Boolean {
        if (kitView == null) return true
        val semanticSearchSchemaModel: SsrSession? = kitView.hybridContext.getService(SsrSession::class.java)
        val status: FetchStatus? = semanticSearchSchemaModel?.fallbackReason
        if (status != null && status != FetchStatus.HYDRATION_SUCCESS) {
            return false
        }
        return true
    }
}
