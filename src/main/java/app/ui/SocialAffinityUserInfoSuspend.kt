/*
 * Queries social-affinity contacts for aid and passes them to callback on the main thread. On
 * failure it logs the error and passes an empty list instead.
 */
package app.ui

import com.ss.android.ugc.aweme.publish.service.PublishGuideDraftServiceImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * getSocialAffinityUserInfo 的协程体：查询结果在主线程回调给 callback；
 * 失败时记录日志，并在主线程回调。
 */
suspend fun PublishGuideDraftServiceImpl.socialAffinityUserInfoSuspend(
    aid: Int,
    callback: (List<PublishSocialUserInfo>) -> Unit,
) {
    TraceLogger.begin("PublishGuideDraftServiceImpl@4ca.getSocialAffinityUserInfo$7")
    runCatching {
        val contactList = querySocialAffinity(aid)
        withContext(Dispatchers.Main) { callback(contactList) }
    }.onFailure {
        ToolsLog.error(ToolsLogTag.DEFAULT, "${logTag} getSocialAffinityUserInfo failed", it)
        // Callers receive an empty list on failure, which looks the same to them as finding no
        // contacts.
        withContext(Dispatchers.Main) { callback(emptyList()) }
    }
    TraceLogger.end("PublishGuideDraftServiceImpl@4ca.getSocialAffinityUserInfo$7")
}
