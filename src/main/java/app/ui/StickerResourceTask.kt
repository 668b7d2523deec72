/*
 * Downloads one resource of a sticker with the processor's loader for its type and tags the result
 * with this task's key.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.social.sticker.model.base.SocialStickerResourceMetaData

internal class StickerResourceTask(
    private val processor: StickerResourceProcessor,
    private val data: SocialStickerResourceMetaData,
    private val context: Context,
    private val creationId: String?,
    private val parentKey: TaskKey2,
    private val key: TaskKey2
) {
    suspend fun run(): TaskRunResult {
        val section = "StorySocialEventStickerResourceProcessor@c743.buildTaskScheduler\$1\$task\$1"
        TraceSection.begin(section)
        val loader = processor.getDownloader(data.type, context)
        val result = loader?.download(data, creationId)?.also { it.task = key }
            ?: TaskRunResult(parentKey, TaskState4.FAILED, errorCode = 1)
        TraceSection.end(section)
        return result
    }
}
