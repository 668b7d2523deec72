/*
 * Handles the response of a template detail request. It reads the first template's video URL and
 * reports the outcome through onSuccess. When the URL is present it builds a TemplateDetail,
 * caches it under cacheKey unless the key already has an entry, and passes it to onDetailLoaded.
 * Otherwise it calls onFailure with a reason. A pair of TraceLogger calls with the same label
 * brackets the work.
 */
package app.ui

import com.ss.android.ugc.aweme.resource.CategoryResp

/**
 * onSuccess receives a report for every response, with success false for a nonzero status or an
 * empty URL.
 */
class TemplateDetailCallback<T>(
    val onSuccess: ((TemplateRequestReport) -> Unit)?,
    val startTime: Long,
    val cacheKey: String,
    val onDetailLoaded: (TemplateDetail) -> Unit,
    val onFailure: ((String, String) -> Unit)?
) : ResultConsumer {
    override fun accept(ret: Any?) {
        TraceLogger.begin("TemplateFetcher@4ce9.requestTemplateDetail${'$'}1")
        // Any result that is not a CategoryResp throws ClassCastException here.
        val resp = ret as CategoryResp
        val statusCode = resp.status_code
        
        var templateUrl: String? = null
        
        if (statusCode == 0) {
            val templates = resp.data?.dataInfos?.template
            // Only the first template is used; later entries are ignored.
            val templateData = templates?.let { ListUtils.getFirst(it) }
            templateUrl = templateData?.videoTemplateExt?.videoInfo?.url
            
            onSuccess?.let { cb ->
                val success = StringParser.isNotEmpty(templateUrl)
                // An empty URL replaces the server message with "template url is empty" in the
                // report.
                cb(TemplateRequestReport(startTime, statusCode, if (StringParser.isNotEmpty(templateUrl)) resp.message else "template url is empty", resp.logId, success))
            }
            
            if (templateData != null && templateUrl != null && StringParser.isNotEmpty(templateUrl)) {
                val detail = TemplateDetail(
                    url = templateUrl,
                    md5 = templateData.md5,
                    provider = templateData.provider,
                    coverUrl = templateData.cover?.url,
                    title = templateData.title,
                    authorName = templateData.videoTemplateExt.authorInfo?.nickName,
                    extra = templateData.extra,
                    nleSummary = templateData.videoTemplateExt.nleSummary,
                    recommendMusic = templateData.videoTemplateExt.recommendMusic
                )
                val cacheHolder = TemplateDetailStore.cacheHolder
                // The first detail stored for a key is kept; later responses still reach
                // onDetailLoaded but leave the cached entry unchanged.
                if (!cacheHolder.effectsByKey.containsKey(cacheKey)) {
                    cacheHolder.effectsByKey[cacheKey] = detail
                }
                onDetailLoaded(detail)
            } else {
                // A missing templateData takes precedence; present data with an empty URL also
                // reports "templateUrl is null".
                onFailure?.let { cb ->
                    cb(if (templateData == null) "templateData is null" else "templateUrl is null", resp.logId ?: "")
                }
            }
        } else {
            onSuccess?.let { cb ->
                cb(
                    TemplateRequestReport(
                        startTime = startTime,
                        code = statusCode,
                        errorMsg = resp.message,
                        logId = resp.logId,
                        success = false
                    )
                )
            }
            onFailure?.let { cb ->
                val msg = resp.message ?: ""
                // A null message or logId is passed as an empty string.
                cb(msg, resp.logId ?: "")
            }
        }
        
        TraceLogger.end("TemplateFetcher@4ce9.requestTemplateDetail${'$'}1")
    }
}
