/*
 * Covers the video-post side. downloadVideo returns a local file for a video, first from a cache
 * keyed by file hash and otherwise by downloading it. It times the step, reports it when tracking
 * parameters are given, and shows a toast on failure. It returns Pair(success, path).
 * sendVideoGenMessage then opens the edit page with that path, video-generation tags and ids taken
 * from params.
 */
package app.ui

import android.content.Context
import android.view.View
import com.ss.android.ugc.tiktok.lite.R

// 跳转到视频编辑界面
fun sendVideoGenMessage(context: Context,
                        fileUrl: String?,
                        messageId: String?,
                        params: Map<String, String?>?,
                        sourceTags: List<String>?
) {
    //提供进入编辑页面参数
    val images = listOf(fileUrl)
    //设置标签
    val tags = listOf("TikTokTako")
    // Caller tags come before the fixed tag. For example, ["a", "b"] becomes ["a", "b",
    // "TikTokTako"], and null gives ["TikTokTako"].
    val publishInfo = TakoPublishInfo((sourceTags?.toMutableList()?: emptyList()) + tags, 3)
    // If params or bot_id is missing, the bundle gets the string "null".
    val bundles = mapOf("tako_bot_id" to params?.get("bot_id").toString(), "tako_feedbar_type" to "video_gen",)
    val intentDatas = mapOf(
        "tako_bot_id" to params?.get("bot_id"),
        "tako_process_id" to params?.get("process_id"),
        "tako_sub_process_id" to params?.get("sub_process_id"),
        "tako_message_id" to messageId,
        "tako_situation" to "video_generation"
    )
    VideoEditRouter.openEditPage(context, images, publishInfo, bundles, intentDatas, null,true)
}

/**
 * 下载视频到本地，返回下载结果及本地视频路径
 */
suspend fun downloadVideo(context: Context?, view: View, fileHash: String?, url: String?, params: Map<String, String?>?): Pair<Boolean, String?> {
    // Starts as success and is cleared when the download reports status 2 or the final path is
    // empty.
    var result = true
    C2paManifestUtils.tryInitPlugin(false)
    if (!ImagePostingOptimize.isEnabled()) BotToast.showViewResToast(view, R.string.cs1)
    val downloadStartTime = System.currentTimeMillis()
    var downloadType = 1 //下载类型：1，走下载逻辑 2，走缓存逻辑
    val cacheFile: String? = CoroutineLauncher6.withContext(CoroutineDispatchers.ioDispatcher){ CacheFilePathLambda(fileHash, context = context) }
    // A non-empty cached path skips the network download entirely.
    var localFilePath: String? = if (StringParser.isNotEmpty(cacheFile)) cacheFile else {
        var downloadRet: VideoPostDownloadJob.Result = CoroutineLauncher6.withContext(CoroutineDispatchers.ioDispatcher){ VideoPostDownloadJob(url, fileHash) }
        if (downloadRet.status == 2) { //下载失败
            result = false
        }
        downloadRet.filePath
    }
    // Uses the same cacheFile check as above, so type 2 is set only on a cache hit.
    if (StringParser.isNotEmpty(cacheFile)) downloadType = 2
    val downloadPostTime = System.currentTimeMillis()
    // The cache lookup is included in the timing. For example, a start of 1000 and an end of 1450
    // give 450, which is sent as both download_time and total_time.
    val durationTime = downloadPostTime - downloadStartTime
    //发送下载打点
    if (params != null) {
        // plus lets these four entries override any keys of the same name already in params.
        val mobParams = params.plus(mutableMapOf("download_type" to downloadType.toString(), "download_time" to durationTime.toString(), "total_time" to durationTime.toString(), "type" to "post"))
        TikbotMobReporter.reportDownloadPicture(mobParams, result)
    }
    // This check runs after the report, so a download with an empty path is reported with the
    // earlier result but still returns false.
    if (localFilePath.isNullOrEmpty()) result = false
    if (!result) BotToast.showViewResToast(view, R.string.tgt, R.raw.icon_x_mark_circle_fill, R.attr.a0r)
    return Pair(result, localFilePath)
}
