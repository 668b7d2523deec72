/*
 * onPageCommitVisible sets the start time and stores the URL. The finish, resource-error and
 * HTTP-error callbacks report the time elapsed since that start through WebEventReporter, and
 * blank-page detection reports the stored URL. Those three callbacks catch any Throwable and pass
 * it to ErrorReporter, so it does not reach the web view.
 */
package app.ui

import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import com.bytedance.hybrid.spark.SparkContext
import org.json.JSONObject

/**
 * A [WebViewCallbacks] implementation that reports web view load timings, errors and blank pages.
 */
class SparkWebViewMonitor(
    private val section: ItemSection,
    private val sparkContext: SparkContext,
) : WebViewCallbacks {

    /**
     * Stays -1 until onPageCommitVisible sets it; every commit resets it, so each cost is measured
     * from the latest commit.
     */
    private var loadStartTime: Long = -1L
    /**
     * Changed only when onPageCommitVisible gets a non-null URL; onBlankPage reports whichever URL
     * was stored last.
     */
    private var currentUrl: String? = ""

    override fun onPageCommitVisible(webView: WebView?, url: String?) {
        loadStartTime = System.currentTimeMillis()
        url?.let {
            currentUrl = it
            WebEventReporter.reportPage(it, "init", 0L, null, null, null, null, section.reportCallback)
        }
    }

    override fun onPageFinished(webView: WebView?, url: String?) {
        try {
            val resFrom = sparkContext.templateResData.optString("res_from", "")
            // optString falls back to "" when res_from is missing, so anything other than exactly
            // "gecko" gives 0.
            val isGecko = if (resFrom == "gecko") 1 else 0
            url?.let {
                val costMs = System.currentTimeMillis() - loadStartTime
                // Passes 1 in the argument where the error paths pass 0, and passes no status or
                // description.
                WebEventReporter.reportPage(it, "finish", costMs, isGecko, 1, null, null, section.reportCallback)
            }
        } catch (t: Throwable) {
            ErrorReporter.report(t)
        }
    }

    override fun onBlankPage(costMs: Long, isBlank: Boolean) {
        if (isBlank) {
            val blankUrl = currentUrl
            val callback = section.reportCallback
            val params = JSONObject().apply { WebEventReporter.appendCommonFields(this, callback) }
            // The error fields are added after reportStatus is called and before the same object
            // is sent as the pipo event.
            WebEventReporter.reportStatus(-1, blankUrl, params)
            params.put("error_code", "-1")
            params.put("error_msg", "blank")
            params.put("error_type", "blank")
            params.put("retried_times", -1)
            PipoEventReporter.reportEvent("rd_pipo_stellar_web_error", params)
        }
    }

    override fun onReceivedError(web: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        try {
            request?.url?.toString()?.let {
                val costMs = System.currentTimeMillis() - loadStartTime
                val status = error?.errorCode?.toString()
                val desc = error?.description?.toString()
                WebEventReporter.reportPage(it, "finish", costMs, null, 0, status, desc, section.reportCallback)
            }
        } catch (t: Throwable) {
            ErrorReporter.report(t)
        }
    }

    override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
        try {
            request?.url?.toString()?.let {
                val costMs = System.currentTimeMillis() - loadStartTime
                // Here toString is called on a nullable Int: a 404 response gives "404", and a
                // missing response gives the text "null" instead of a null value.
                val status = errorResponse?.statusCode.toString()
                val desc = errorResponse?.reasonPhrase
                WebEventReporter.reportPage(it, "finish", costMs, null, 0, status, desc, section.reportCallback)
            }
        } catch (t: Throwable) {
            ErrorReporter.report(t)
        }
    }
}
