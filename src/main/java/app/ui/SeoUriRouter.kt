/*
 * Maps an incoming uri whose first path segment is shop onto the app's own scheme, keeping the
 * remaining path and all query parameters. Any other uri, or one that throws during conversion, is
 * reported as having no route and is sent to the main page schema instead.
 */
package app.ui

import android.net.Uri
import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.aweme.ecommerce.ug.outofapp.seo.settings.EcSeoDiversionConfigSettings

object SeoUriRouter {
    private const val OUT_OF_APP_SCHEMA = "snssdk473824"

    fun buildMainSchema(): String = "$OUT_OF_APP_SCHEMA://main"

    fun toSchema(uri: Uri): String {
        val config = EcSeoDiversionConfigSettings.getConfig()
        val errorInfo = mutableMapOf<String, String>()
        errorInfo["config"] = config.toString()

        val firstSegment = uri.pathSegments.getOrNull(0)
        if (firstSegment != "shop") {
            errorInfo["error_info"] = "Invalid Uri"
            reportNoRoute(uri)
            return buildMainSchema()
        }

        return try {
            val authority = uri.pathSegments.getOrNull(0) as String
            val path = uri.pathSegments.drop(1).joinToString("/")
            val builder = Uri.Builder()
                .scheme(OUT_OF_APP_SCHEMA)
                .authority(authority)
                .path(path)

            // A null set of parameter names leaves the built uri with no query.
            UriProtector.getQueryParameterNames(uri)?.forEach { name ->
                builder.appendQueryParameter(
                    name,
                    UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, name)
                )
            }

            builder.build().toString()
        } catch (e: Exception) {
            errorInfo["error_info"] = "Uri parse exception: " + (e.message ?: "Empty exception message")
            reportNoRoute(uri)
            buildMainSchema()
        }
    }

    fun reportNoRoute(uri: Uri) {
        // Marks the event as not intercepted, with empty schemas and zero duration, and takes the
        // page type from the current source.
        SeoEventTracker.track(
            result = 0,
            waitResult = "check_seo",
            status = "no_route",
            isIntercept = 0,
            schema = "",
            normalizedSchema = "",
            duration = 0f,
            pageType = SeoUriUtils.currentSource(),
            uri = uri.toString()
        )
    }
}
