/*
 * Downloads a story video into a freshly named file under the concat path for the given creative
 * info, handing source resolution to MediaSourceResolver. Every failure, including an empty result
 * path, is rethrown as a RuntimeException that wraps the cause.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.CreativeInfo
import com.ss.android.ugc.aweme.creative.model.forward.ForwardVideo
import com.ss.android.ugc.aweme.services.story.forward.ForwardMediaDownloader

internal class StoryVideoDownloader {
    suspend fun downloadStoryVideo(urlList: List<String>, info: CreativeInfo): String {
        val rootPath = ServiceLocator30.get().serviceProvider.getPathService().resolvePath(info, PathScene.CONCAT, "", true)
        // A millisecond timestamp in the name keeps repeated downloads from writing to the same
        // file.
        val fileName = "story_video_" + System.currentTimeMillis() + ".mp4"
        val absolutePath = rootPath + fileName
        val downloadConfig = ForwardMediaDownloader.DownloadConfig(rootPath, fileName, absolutePath, true, -1)
        val downloader = MediaSourceResolver()
        try {
            val forwardVideo = ForwardVideo(urlList, emptyList(), 0, 0, 0)
            val downloadedPath: String = downloader.resolveSource(urlList, downloadConfig, forwardVideo)
            if (downloadedPath.isNotEmpty()) {
                return downloadedPath
            }
            throw RuntimeException("Video download failed: download path is empty")
        } catch (e: Exception) {
            val finalException = e
            throw RuntimeException("Video download failed: ${finalException.message}", finalException)
        }
    }
}
