/*
 * Uploads every media item concurrently, one MediaUploadTask per item, and returns their string
 * results in mediaList order.
 */
package app.ui

import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class SendSerialBlock(
    private val mediaList: List<MediaModel>,
    private val step: VisualPoetUploadStep
) {
    suspend fun run(): List<String> {
        TraceSection.begin("VisualPoetImageUploadStepImpl@591.transform\$2")
        // coroutineScope waits for all uploads; if one fails, the rest are cancelled and the
        // exception leaves run before the closing trace calls.
        val result = coroutineScope {
            TraceSection.begin("VisualPoetImageUploadStepImpl@591.transform\$2\$1")
            val deferreds = mediaList.map { media ->
                async { MediaUploadTask(step, media).run() }
            }
            // Awaiting in list order keeps results aligned with the input, whatever order the
            // uploads finish in.
            val items = deferreds.map { it.await() }
            TraceSection.end("VisualPoetImageUploadStepImpl@591.transform\$2\$1")
            items
        }
        TraceSection.end("VisualPoetImageUploadStepImpl@591.transform\$2")
        return result
    }
}
