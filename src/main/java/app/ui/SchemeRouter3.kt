/*
 * Routes an incoming url to an in-app destination and reports whether it was taken. handleScheme
 * checks, in order, the tako settings page, a management web page wrapped in a webview url, and
 * two image-edit uris, opening the first match; any other non-empty, parseable url is launched
 * through Spark. When checkOnly is true, a matched route returns false without opening anything,
 * while the Spark fallback does not read checkOnly.
 */
package app.ui

import android.content.Context
import com.bytedance.hybrid.spark.SparkContext
import com.bytedance.mt.protector.impl.UriProtector
import java.net.URLDecoder

object SchemeRouter3 {

    @JvmStatic
    fun handleScheme(
        context: Context,
        url: String?,
        params: Map<String, Any?>,
        referer: String?,
        timestamp: Long,
        checkOnly: Boolean
    ): Boolean {
        if (url.isNullOrEmpty()) return false
        val uri = UriProtector.parse(url) ?: return false

        // The settings page opens only when the setting equals 1; otherwise a tako settings url
        // falls through to the later checks.
        if ("tako" == uri.host && "/settings" == uri.path) {
            // 检查是否开启 tako settings
            if ((TakoSettings.settingLazy.value as Number).toInt() == 1) {
                if (checkOnly) return false

                // 打开设置页
                val intentType = uri.getQueryParameter("intent_type")
                TakoEnterRouter.openSettings(
                    context,
                    mapOf("intent_type" to intentType),
                    params
                )
                return true
            }
        }

        // 检查是否是管理页面
        val webviewHost = uri.host
        if ("webview" == webviewHost) {
            val urlParam = uri.getQueryParameter("url")
            if (!urlParam.isNullOrEmpty()) {
                val parsedUri = UriProtector.parse(urlParam)
                // Host and path are URL-decoded before the exact comparisons, so an encoded host
                // in the url parameter still matches; the scheme must be exactly https.
                if (parsedUri != null &&
                    "https" == parsedUri.scheme &&
                    "inapp.tiktokv.com" == URLDecoder.decode(parsedUri.host, "UTF-8") &&
                    "/web-inapp/search-web-inapp/tako-management" == URLDecoder.decode(parsedUri.path, "UTF-8")
                ) {
                    if (checkOnly) return false

                    val managementParams = LinkedHashMap<String, Any?>()
                    // Only these three keys are forwarded, and a missing or null value becomes an
                    // empty string, so params without enter_from yield enter_from = "".
                    managementParams["enter_from"] = params["enter_from"] ?: ""
                    managementParams["enter_method"] = params["enter_method"] ?: ""
                    managementParams["process_id"] = params["process_id"] ?: ""

                    TakoWebHelper.openManagementPage(context, managementParams)
                    return true
                }
            }
        }

        // 检查是否是图片编辑相关 scheme
        if (TakoImageEditRouter.isImageCreateUri(uri)) {
            if (checkOnly) return false
            TakoImageEditRouter.openImageCreateFromUri(context, uri)
            return true
        }

        if (TakoImageEditRouter.isImageTemplateUri(uri)) {
            if (checkOnly) return false
            // When template_id is absent from the query, null is passed on.
            val templateId = uri.getQueryParameter("template_id")
            TakoImageEditRouter.openImageEditWithTemplate(context, templateId)
            return true
        }

        // Spark 打开
        val sparkContext = SparkContext()
        sparkContext.LJJLIIIJL(url)
        sparkContext.LJJLIIIIJ(SparkListener(timestamp, referer, params))
        val launcher = SparkLauncher2(context, sparkContext)
        launcher.launch()
        return true
    }

    @JvmStatic
    fun isAwemeScheme(url: String?): Boolean {
        // Null, empty or unparseable urls give a null uri and so return false.
        val uri = url?.takeIf { it.isNotEmpty() }?.let { UriProtector.parse(it) }
        return "aweme" == uri?.scheme
    }
}
