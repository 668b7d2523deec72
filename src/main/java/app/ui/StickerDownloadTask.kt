/*
 * Downloads the sticker itself with the loader chosen for its resource type. The result is tagged
 * with this task's key, and on success the downloaded local path becomes the sticker path.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.social.sticker.model.StorySocialEventStickerData
import com.ss.android.ugc.aweme.social.sticker.model.base.SocialStickerResourceMetaData

internal class StickerDownloadTask(
    private val processor: StickerResourceProcessor,
    private val data: SocialStickerResourceMetaData,
    private val context: Context,
    private val creationId: String?,
    private val stickerData: StorySocialEventStickerData,
    private val key: TaskKey2
) {
    suspend fun run(): TaskRunResult {
        val section = "StorySocialEventStickerResourceProcessor@c743.buildTaskScheduler\$downloadStickerTask\$1"
        TraceSection.begin(section)
        var state: TaskState4? = null
        val loader = processor.getDownloader(data.type, context)
        val result = loader?.download(data, creationId)?.also {
            it.task = key
            state = it.state
        }
        if (state == TaskState4.SUCCESS) {
            stickerData.metaData.stickerPath = data.localPath
        }

        // With no loader for the type, or no download result, it fails under this task's own key
        // with error code 1.
        val taskResult = result ?: TaskRunResult(key, TaskState4.FAILED, errorCode = 1)
        TraceSection.end(section)
        return taskResult
    }
}
